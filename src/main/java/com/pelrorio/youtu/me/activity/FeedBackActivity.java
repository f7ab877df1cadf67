/*
 * Sets up a feedback screen through SubmitActivity. On 提交 it sends the trimmed text, URL-encoded,
 * as contents, and on success it shows a notice and closes.
 */
package com.pelrorio.youtu.me.activity;

import android.net.Uri;
import android.os.Bundle;

import net.qiye.gaotu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: sends the typed text to the server.
 */
public class FeedBackActivity extends SubmitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_feedback, "意见反馈", "设置", "提交", R.id.et_feedback);
    }

    @Override
    protected void submit(String contents) {
        Map<String, String> paramMap = new HashMap<>();
        // The text is percent-encoded with Uri.encode before it joins the encrypted params.
        paramMap.put("contents", Uri.encode(contents));
        send("http://api.example:8080/youtu_encrypt/system/add_feed_back.do", paramMap, new Runnable() {
            @Override
            public void run() {
                sysNotice("提交成功");
                finish();
            }
        });
    }
}
