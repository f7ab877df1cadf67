// Stand-in for glide-transformations (jp.wasabeef) with the Context constructors: only the members this app calls.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide 3 transformation: the bitmap inset by margin px with the chosen corners rounded by radius px
 * (transparent outside), same size as the source.
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public enum CornerType {
        ALL(15), TOP_LEFT(1), TOP_RIGHT(2), BOTTOM_LEFT(4), BOTTOM_RIGHT(8),
        TOP(3), BOTTOM(12), LEFT(5), RIGHT(10);

        /** Bits: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right. */
        final int corners;

        CornerType(int corners) {
            this.corners = corners;
        }
    }

    private final BitmapPool pool;
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this(Glide.get(context).getBitmapPool(), radius, margin, cornerType);
    }

    public RoundedCornersTransformation(BitmapPool pool, int radius, int margin, CornerType cornerType) {
        this.pool = pool;
        this.radius = Math.max(0, radius);
        this.margin = Math.max(0, margin);
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(out);
        float l = margin, t = margin, r = w - margin, b = h - margin;
        float rad = Math.min(radius, Math.min(r - l, b - t) / 2f);
        if (r <= l || b <= t) return BitmapResource.obtain(out, pool);
        canvas.drawRoundRect(new RectF(l, t, r, b), rad, rad, paint);
        // Square off the corners that are not rounded.
        int c = cornerType.corners;
        if ((c & 1) == 0) canvas.drawRect(l, t, l + rad, t + rad, paint);
        if ((c & 2) == 0) canvas.drawRect(r - rad, t, r, t + rad, paint);
        if ((c & 4) == 0) canvas.drawRect(l, b - rad, l + rad, b, paint);
        if ((c & 8) == 0) canvas.drawRect(r - rad, b - rad, r, b, paint);
        return BitmapResource.obtain(out, pool);
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType.name() + ")";
    }
}
