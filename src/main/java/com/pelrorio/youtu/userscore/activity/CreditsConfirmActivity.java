/*
 * Shows a fixed web page under a titled top bar and closes when the back container is tapped.
 * onCreate inflates the layout, binds the views and only then runs initView, which needs the bound
 * fields.
 */
package com.pelrorio.youtu.userscore.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.youtu.common.BaseActivity;

import net.qiye.gaotu.R;

public class CreditsConfirmActivity extends BaseActivity {
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits_confirm);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("学分认定");
        rlBackButton.setVisibility(View.VISIBLE);
        // The default encoding is set before loadUrl so that it applies to this page, whenever the
        // page declares no charset of its own.
        wvContent.getSettings().setDefaultTextEncodingName("UTF-8");

        wvContent.loadUrl("http://aserver.example/web/html/xuefen.html");
    }

    @OnClick(R.id.rl_back_button)
    public void onClick() {
        finish();
    }
}
