// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** A bitmap sent as a JPEG file part (compressed once, on first use). */
public class BitmapBinary extends BasicBinary {
    private final Bitmap bitmap;
    private byte[] jpeg;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        super(fileName, "image/jpeg");
        if (bitmap == null) throw new IllegalArgumentException("bitmap == null");
        this.bitmap = bitmap;
    }

    private synchronized byte[] bytes() {
        if (jpeg == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg = out.toByteArray();
        }
        return jpeg;
    }

    @Override
    public long getLength() {
        return bytes().length;
    }

    @Override
    protected InputStream getInputStream() {
        return new ByteArrayInputStream(bytes());
    }
}
