/*
 * Fills a read-only screen from the intent's extras. The time goes through MessageAdapter.time, so
 * it reads as it does in the list, and an unparseable time is shown as given.
 */
package com.pelrorio.youtu.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.me.adapter.MessageAdapter;

import net.qiye.gaotu.R;

/**
 * One system message: extras "title", "time" (unixTime) and "content".
 */
public class MessageDetailAcitvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // The back button is labelled with the name of the message list.
        setTopBar("消息详情", "系统消息");
        ((TextView) findViewById(R.id.tv_message_detail_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_message_detail_time)).setText(MessageAdapter.time(getIntent().getStringExtra("time")));
        ((TextView) findViewById(R.id.tv_message_detail_content)).setText(getIntent().getStringExtra("content"));
    }
}
