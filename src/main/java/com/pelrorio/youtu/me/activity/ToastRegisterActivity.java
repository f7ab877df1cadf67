/*
 * Shows a registration screen with a QR image fetched from a fixed URL and lets the user save that
 * image to the gallery. onCreate binds the views and may redirect to MainActivity. initView then
 * starts two independent fetches of the same URL: Glide displays it in ivErweimaImg, while Task
 * downloads it on a worker thread into the bitmap field. Clicking tvZhuce passes that field to
 * ImgUtils.saveImageToGallery and reports the outcome with a toast, and the back row just
 * finishes.
 */
package com.pelrorio.youtu.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.ImgUtils;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.main.activity.MainActivity;

import net.qiye.gaotu.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ToastRegisterActivity extends Activity {

    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.line_bottom)
    View lineBottom;

    @BindView(R.id.rl_start_one)
    RelativeLayout rlStartOne;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.iv_erweima_img)
    ImageView ivErweimaImg;

    Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toast_register);
        ButterKnife.bind(this);
        // protectApp starts MainActivity and finishes this activity, but onCreate carries on, so
        // initView still runs afterwards.
        if (MyApplication.flag == -1) {
            protectApp();
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("新用户注册");
        rlBackButton.setVisibility(View.VISIBLE);

        String url = "http://images.example/wx_logo.png";

        //二维码网络请求支持保存图片
        new Task().execute(url);
        // Glide caches both the source and the transformed image on disk, shows the placeholder
        // while loading and shows the error drawable if the load fails; this display never fills
        // the bitmap field.
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_image_200)
                .error(R.mipmap.activity_menu_choose)
                .into(ivErweimaImg);
    }


    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    break;
            }
        }
    };



    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so that
        // instance is brought forward instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_zhuce, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuce:
                // bitmap stays null until Task has finished, and also if the download failed, so
                // what is passed here depends on when the user clicks.
                Boolean isOk = ImgUtils.saveImageToGallery(this, bitmap);
                if (isOk) {
                    sysNotice("二维码保存成功");
                } else {
                    sysNotice("二维码保存失败");
                }
                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    public void sysNotice(String s) {
        MyToast.getToast(this).systemNotice(s);
    }

    /**
     * doInBackground runs off the main thread and writes the activity's bitmap field directly;
     * onPostExecute then runs on the main thread and posts message 291 to handler.
     */
    class Task extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler.sendMessage(msg);
        }

    }



    /**
     * Opens a connection, decodes the response body into a Bitmap and disconnects in finally
     * whenever a connection was opened. Any exception is printed and gives null, for example a
     * malformed URL, a connect taking longer than 6000 ms, or an I/O error. BitmapFactory also
     * returns null when the bytes are not a decodable image.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); // 超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); // 设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

}
