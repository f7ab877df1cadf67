/*
 * Shows a picture loaded from a fixed address and lets the user save it to the gallery. initView
 * starts Task, which downloads the picture with HttpURLConnection into the shared bitmap field,
 * and at the same time has Glide load the same address into ivErweimaImg for display. Tapping
 * tvZhuce passes that field to ImgUtils.saveImageToGallery and toasts the result; tapping the back
 * area closes the screen.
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

import net.qiye.gaotu.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChooseClassActivity extends Activity {

    @BindView(R.id.iv_back_button)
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
    /**
     * Written on the AsyncTask worker thread in doInBackground and read on the main thread when
     * tvZhuce is tapped. It is null until the download finishes and stays null if the download
     * fails.
     */
    Bitmap bitmap;
    Handler handler = new Handler() {//创建Handler对象，用于实现线程之间的通信

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {

            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);
        ButterKnife.bind(this);
        // When MyApplication.flag is -1 the app goes back to MainActivity; initView still runs
        // afterwards, because finish only schedules the close.
        if (MyApplication.flag == -1) {
            // 保护APP
            protectApp();
        }
        initView();
    }

    private void initView() {
        this.tvTitle.setText("选择班级");
        this.rlBackButton.setVisibility(View.VISIBLE);
        Task task = new Task();
        task.execute("http://cdn.example/app_wx_logo.png");

        // Glide caches both the original and the transformed data on disk. The placeholder shows
        // while loading, and the error image shows if the load fails.
        Glide.with(this).load("http://cdn.example/app_wx_logo.png").diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_image_200) // 加载中
                .error(R.mipmap.activity_menu_choose) // 加载失败
                .into(ivErweimaImg);//传入View
    }

    /**
     * 回到主页面并关闭当前页面
     */
    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task
        // are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void sysNotice(String str) {
        MyToast.getToast(this).systemNotice(str);
    }

    @OnClick({R.id.tv_zhuce, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuce:
                // Saves whatever bitmap holds when the user taps, so a tap before Task finishes
                // passes null.
                Boolean isOk= ImgUtils.saveImageToGallery(ChooseClassActivity.this,bitmap);
                if (isOk){
                    sysNotice("二维码保存成功");
                }else {
                    sysNotice("二维码保存失败");
                }

                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the single URL passed to execute.
            bitmap = GetImageInputStream(params[0]);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Message msg = new Message();//创建一个消息对象
            msg.what = 0x123;//指定消息为0x123
            handler.sendMessage(msg);//发送消息给handler

        }
    }

    /**
     * Returns null on any exception or when BitmapFactory cannot decode the stream. The local
     * bitmap shadows the field, and the caller does the assignment.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //设置超时
            connection.setDoInput(true);
            connection.setUseCaches(false); //不缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);//读取图像数据
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The disconnect runs on both the success path and the exception path.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

}
