/*
 * Shows a screen that loads one image from a fixed URL in two ways. Glide loads it for display,
 * and an AsyncTask downloads the same file into the bitmap field so it can be saved. Tapping
 * tvZhuce writes that bitmap to the gallery through ImgUtils and shows a toast with the outcome,
 * and the back area closes the screen. When MyApplication.flag is -1 at creation, the activity
 * first sends the user back to MainActivity.
 */
package com.pelrorio.youtu.register.activity;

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

import io.vov.vitamio.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChooseNewClassActivity extends Activity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(net.qiye.gaotu.R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(net.qiye.gaotu.R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(net.qiye.gaotu.R.id.tv_title)
    TextView tvTitle;
    @BindView(net.qiye.gaotu.R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(net.qiye.gaotu.R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(net.qiye.gaotu.R.id.line_bottom)
    View lineBottom;
    @BindView(net.qiye.gaotu.R.id.rl_start_one)
    RelativeLayout rlStartOne;
    @BindView(net.qiye.gaotu.R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(net.qiye.gaotu.R.id.iv_erweima_img)
    ImageView ivErweimaImg;

    /**
     * Null until Task finishes; a failed download also leaves it null, because GetImageInputStream
     * returns null on any error.
     */
    Bitmap bitmap;

    /**
     * Receives the message with what set to 291 that Task posts once its download has completed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.qiye.gaotu.R.layout.activity_choose_new_class);
        ButterKnife.bind(this);
        if (MyApplication.flag == -1) {
            protectApp();
        }
        initView();

    }

    private void initView() {
        tvTitle.setText("选择班级");
        rlBackButton.setVisibility(View.VISIBLE);

        String url = "http://cdn.example/wx_logo.png";

        // The background download and the Glide load are independent, so the displayed image and
        // the saved bitmap can finish at different times.
        new Task().execute(url);
        // Glide shows the placeholder while loading and the fallback mipmap on failure;
        // DiskCacheStrategy.ALL caches the downloaded data on disk.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(net.qiye.gaotu.R.mipmap.ic_default_image_200).error(net.qiye.gaotu.R.mipmap.activity_menu_choose)
                .into(ivErweimaImg);

    }

    protected void protectApp() {
        // 回到MainActivity，并清除其上的activity
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() also removes this activity, so it does not stay in the back stack above
        // MainActivity.
        finish();
    }

    public void sysNotice(String str) {
        MyToast.getToast(this).systemNotice(str);
    }

    @OnClick({net.qiye.gaotu.R.id.tv_zhuce, net.qiye.gaotu.R.id.rl_back_button})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by the binder, so the id decides which action runs.
        switch (view.getId()) {
            case net.qiye.gaotu.R.id.tv_zhuce:
                // 保存到手机
                Boolean isOk = ImgUtils.saveImageToGallery(this, bitmap);
                if (isOk) {
                    sysNotice("二维码保存成功");
                } else {
                    sysNotice("二维码保存失败");
                }
                break;
            case net.qiye.gaotu.R.id.rl_back_button:
                finish();
                break;
        }
    }

    //根据Url链接下载图片
    public Bitmap GetImageInputStream(String imageurl) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase is bounded at 6000 ms; no read timeout is set, so a stalled
            // transfer waits on the default.
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so the method
            // can return null without an exception.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            // Any failure (bad URL, network error) is only printed, leaving bitmap null for the
            // caller.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * doInBackground runs off the main thread and writes the outer activity's bitmap field;
     * onPostExecute then runs on the main thread.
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
            Message message = new Message();
            message.what = 291;
            handler.sendMessage(message);
        }

    }
}
