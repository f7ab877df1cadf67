package com.pelrorio.youtu.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.qiye.gaotu.R;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends Activity {

    /** Fills the shared top bar of a screen written without a view binder; its back button closes the screen. */
    protected void setTopBar(String title, String backLabel) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_top_back_button)).setText(backLabel);
        View back = findViewById(R.id.rl_back_button);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
