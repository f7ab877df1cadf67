/*
 * Reports a finished class by showing the class name, then either the card number from the
 * starting intent or a waiting notice, plus an intro text. onCreate binds the views and reads
 * hoursCardNo, hoursCardIntro and className from the extras. It then runs initView, which depends
 * on all three being set.
 */
package com.pelrorio.youtu.userscore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.vov.vitamio.R;

public class GraduationNoticeActivity extends AppCompatActivity {
    private String hoursCardNo = "";
    private String hoursCardIntro = "";
    private String className = "";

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
    @BindView(net.qiye.gaotu.R.id.tv_number)
    TextView tvNumber;
    @BindView(net.qiye.gaotu.R.id.tv_wait)
    TextView tvWait;
    @BindView(net.qiye.gaotu.R.id.rl_start_one)
    RelativeLayout rlStartOne;
    @BindView(net.qiye.gaotu.R.id.rl_start_two)
    RelativeLayout rlStartTwo;
    @BindView(net.qiye.gaotu.R.id.tv_note)
    TextView tvNote;
    @BindView(net.qiye.gaotu.R.id.tv_classname)
    TextView tvClassname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.qiye.gaotu.R.layout.activity_graduation_notice);
        ButterKnife.bind(this);
        // Each extra is fetched with get and then cast, so an extra stored as anything other than
        // a String fails here with ClassCastException.
        hoursCardNo = (String) getIntent().getExtras().get("hoursCardNo");
        hoursCardIntro = (String) getIntent().getExtras().get("hoursCardIntro");
        className = (String) getIntent().getExtras().get("className");
        initView();
    }

    private void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("结业通知");
        rlBackButton.setVisibility(View.VISIBLE);

        tvClassname.setText("您在《" + className + "》的学习已经结业，学时卡卡号是：");

        // An empty hoursCardNo switches to the waiting view: with "" tvNumber is hidden and tvWait
        // is shown. With any other value, tvNumber displays it and tvWait is hidden.
        if ("".equals(hoursCardNo)) {
            tvNumber.setVisibility(View.GONE);
            tvWait.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            tvWait.setVisibility(View.GONE);
            tvNumber.setText(hoursCardNo);
        }
        // tvNote is set in both branches, whatever the card number is.
        tvNote.setText(hoursCardIntro);
    }

    @OnClick(net.qiye.gaotu.R.id.rl_back_button)
    public void onClick() {
        finish();
    }
}
