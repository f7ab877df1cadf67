/*
 * Shows a static about page. On creation it inflates the layout, binds the annotated view fields,
 * sets the top bar texts and loads a web page into the WebView. A tap on the back container closes
 * the screen.
 */
package com.pelrorio.youtu.register.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.youtu.common.BaseActivity;

import io.vov.vitamio.R;

/**
 * 关于我们界面
 */
public class KnowActivity extends BaseActivity {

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
    @BindView(net.qiye.gaotu.R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.qiye.gaotu.R.layout.activity_know);
        // Must follow setContentView, because binding looks the views up in the content just set.
        // initView relies on the fields being filled here.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The back container is forced visible here, whatever the layout sets.
        rlBackButton.setVisibility(View.VISIBLE);
        tvTopBackButton.setText("登录");
        tvTitle.setText("关于我们");
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置default的编码
        webView.loadUrl("http://server.example/web/html/about_us.html");
    }

    @OnClick(net.qiye.gaotu.R.id.rl_back_button)
    public void onClick() {
        finish();
    }
}
