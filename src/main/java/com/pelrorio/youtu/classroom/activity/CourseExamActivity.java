/*
 * Shows a course exam intro screen with a back row, a fixed title and a header image whose URL
 * comes from the launching intent. Starting the exam opens AnswerActivity and passes on this
 * screen's pushId extra. If AnswerActivity returns RESULT_OK, its result intent is passed straight
 * to this screen's own caller and the screen closes.
 */
package com.pelrorio.youtu.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrorio.youtu.me.activity.AnswerActivity;

import net.qiye.gaotu.R;

public class CourseExamActivity extends AppCompatActivity {

    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exam);
        // Binding must follow setContentView, because the binder finds views in the inflated
        // layout and fails on any that is missing; initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("课程考试");
        // 获取头图
        String messageShowImage = getIntent().getStringExtra("messageShowImage");
        // Glide shows the placeholder while loading and the error image if loading fails.
        // DiskCacheStrategy.ALL caches both the downloaded source and the resized result, so
        // reopening the screen can skip the network.
        Glide.with(this).load(messageShowImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_image_500x200)
                .error(R.mipmap.activity_menu_choose)
                .into(ivTopImg);
    }

    private void initData() {

    }

    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.tv_confirm_kaoshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_confirm_kaoshi:
                // 开始答题
                Intent intent = new Intent(this, AnswerActivity.class);
                intent.putExtra("pushId", getIntent().getStringExtra("pushId"));
                // The request code is not checked in onActivityResult, so any RESULT_OK delivered
                // to this activity finishes it.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /** A submitted exam goes back to the classroom list with its pushId. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open, so the start button can be used again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
