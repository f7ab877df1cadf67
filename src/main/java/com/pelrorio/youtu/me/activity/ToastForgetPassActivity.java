/*
 * Shows a header and an image loaded from a fixed URL, and lets the user save that image to the
 * gallery. onCreate binds the views. When MyApplication.flag is -1 it also sends the user back to
 * MainActivity and finishes, though initView still runs in the same call. initView loads the same
 * URL twice: Glide fills ivErweima for display, and Task downloads it on a background thread into
 * the bitmap field that the save click uses. onViewClicked handles both the back layout and
 * tvZhaohuimima, and sysNotice shows the save result as a toast.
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

import io.vov.vitamio.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 二维码
 */

public class ToastForgetPassActivity extends Activity {
    /**
     * The only binding that uses the imported R class. All the others use net.qiye.gaotu.R.
     */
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
    @BindView(net.qiye.gaotu.R.id.rl_start_two)
    RelativeLayout rlStartTwo;
    @BindView(net.qiye.gaotu.R.id.tv_zhaohuimima)
    TextView tvZhaohuimima;
    @BindView(net.qiye.gaotu.R.id.iv_erweima)
    ImageView ivErweima;
    /**
     * Written by Task on its background thread and read by the save click. It is null until the
     * download finishes, and stays null if the download fails.
     */
    Bitmap bitmap ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.qiye.gaotu.R.layout.activity_toast_forget_pass);
        ButterKnife.bind(this);

        if (MyApplication.flag == -1) {
            protectApp();
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("找回密码");
        rlBackButton.setVisibility(View.VISIBLE);
         // This download feeds bitmap for saving. Glide below loads the same URL separately for
         // display, with its own disk cache, placeholder and error image.
         new Task().execute("http://images.example/wx_logo.png");
        Glide.with(this).load("http://images.example/wx_logo.png").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(net.qiye.gaotu.R.mipmap.ic_default_image_200).error(net.qiye.gaotu.R.mipmap.activity_menu_choose).into(ivErweima);

    }

    protected void protectApp() {
        Intent intent = new Intent(this,MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick({net.qiye.gaotu.R.id.rl_back_button, net.qiye.gaotu.R.id.tv_zhaohuimima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case net.qiye.gaotu.R.id.rl_back_button:
                finish();
                break;
            case net.qiye.gaotu.R.id.tv_zhaohuimima:
                // Saves whatever bitmap holds at the moment of the click. The returned flag picks
                // the success or failure toast.
                Boolean isOk = ImgUtils.saveImageToGallery(this,bitmap);
                if(isOk){
                    sysNotice("二维码保存成功");
                }else{
                    sysNotice("二维码保存失败");
                }
                break;
        }
    }

    public void sysNotice(String message) {
        MyToast.getToast(this).systemNotice(message);
    }

    /**
     * 获取网落图片资源
     */
    public Bitmap GetImageInputStream(String url){
        // Returns null when the URL is malformed, the connection fails or times out, or the data
        // cannot be decoded. Errors are printed, not thrown.
        URL imgUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            imgUrl = new URL(url);
            connection = (HttpURLConnection) imgUrl.openConnection();
            // Limits only the connect phase to 6000 ms. No read timeout is set here.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths, so the connection is released even after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Runs off the UI thread, where Android allows network access.
            bitmap = GetImageInputStream(params[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread after the download has ended, whether or not
            // bitmap was set.
            Message msg = new Message();
            msg.what = 0x123;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created during activity construction on the UI thread, so its messages are handled there.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what == 0x123){


            }
        }
    };
}
