/*
 * Shows the user agreement as a web page in a WebView below a top bar with the back area made
 * visible and labelled. The back area closes the activity through onClick.
 */
package com.pelrorio.youtu.register.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.youtu.common.BaseActivity;

import net.qiye.gaotu.R;

public class DealActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.buttom_space)
    View buttomSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        initView();      //初始化View

    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTopBackButton.setText("登录");
        tvTitle.setText("用户协议");

        WebSettings setting = webView.getSettings();
        // Pages that do not declare their own charset are decoded as UTF-8.
        setting.setDefaultTextEncodingName("UTF-8");
        // Other WebView settings stay at their defaults, so the page loads with JavaScript
        // disabled.
        webView.loadUrl("http://aserver.example/web/html/yonghuxieyi.html");

    }

    /**
     * The binder calls this without the view, since only one id is handled.
     */
    @OnClick(R.id.rl_back_button)
    public void onClick() {
        finish();
    }
}
