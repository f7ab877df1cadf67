/*
 * Shows a web page in a WebView under the shared top bar, taking the page and both bar labels from
 * the starting intent.
 */
package com.pelrorio.youtu.common.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelrorio.youtu.common.BaseActivity;

import net.qiye.gaotu.R;

/**
 * A titled web page: extras "title", "back_content" (the back button's label) and "url".
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTopBar(getIntent().getStringExtra("title"), getIntent().getStringExtra("back_content"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // UTF-8 is used for any page that does not declare its own encoding.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
