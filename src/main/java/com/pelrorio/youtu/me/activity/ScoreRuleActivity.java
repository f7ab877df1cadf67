/*
 * Shows the points-rule page: it inflates the layout, lets ButterKnife fill the four annotated
 * fields, then sets the header texts and loads a remote HTML page into the WebView. Tapping the
 * back layout closes the activity.
 */
package com.pelrorio.youtu.me.activity;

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

public class ScoreRuleActivity extends BaseActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout backLayout;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_top_back_button)
    TextView backTextView;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorerule);
        // This must follow setContentView so the views exist, and precede initView, which
        // dereferences every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTextView.setText("积分规则");
        backTextView.setText("积分");
        backLayout.setVisibility(View.VISIBLE);
        // UTF-8 is only the fallback for pages that declare no charset, so Chinese text in such a
        // page still decodes correctly.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadUrl("http://api.example/web/html/scorerule.html");
    }

    @OnClick(R.id.rl_back_button)
    void ClickBack() {
        finish();
    }
}
