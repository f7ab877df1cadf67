/*
 * Shows a report screen where the user picks one of five categories and confirms. Tapping a
 * category row sets its indicator to the selected image and the other four to the unselected one,
 * so after any pick exactly one indicator shows as selected. The choice lives only in those
 * images. Confirming raises a toast through MyToast and closes the screen, and the back row closes
 * it without a toast.
 */
package com.pelrorio.youtu.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.widget.MyToast;

import net.qiye.gaotu.R;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_top_back_button)
    TextView backTextView;
    @BindView(R.id.rl_back_button)
    RelativeLayout backLayout;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.iv_falv)
    ImageView ivFalv;
    @BindView(R.id.iv_baoli)
    ImageView ivBaoli;
    @BindView(R.id.iv_zhapian)
    ImageView ivZhapian;
    @BindView(R.id.iv_saorao)
    ImageView ivSaorao;
    @BindView(R.id.iv_qita)
    ImageView ivQita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding must come after setContentView, since the binder looks views up in the inflated
        // layout; initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTextView.setText("举报");
        backTextView.setText("课堂");
        // The back row is made visible here, and ClickBack handles taps on it.
        backLayout.setVisibility(View.VISIBLE);
    }

    /**
     * rl_back_button has its own handler here and is not in onClick's id list, so back taps never
     * reach the switch below.
     */
    @OnClick(R.id.rl_back_button)
    void ClickBack(){
        finish();
    }
    @OnClick({R.id.rl_falv, R.id.rl_baoli, R.id.rl_zhapian, R.id.rl_saorao, R.id.rl_qita, R.id.tv_report_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case writes all five images, not just the newly chosen one, so an earlier
            // selection is cleared without tracking which row it was. For example, tapping
            // rl_baoli after rl_falv sets ivFalv back to cb_single_unsel and ivBaoli to
            // cb_single_sel.
            case R.id.rl_falv:
                // 法律
                ivFalv.setImageResource(R.mipmap.cb_single_sel);
                ivBaoli.setImageResource(R.mipmap.cb_single_unsel);
                ivZhapian.setImageResource(R.mipmap.cb_single_unsel);
                ivSaorao.setImageResource(R.mipmap.cb_single_unsel);
                ivQita.setImageResource(R.mipmap.cb_single_unsel);
                break;
            case R.id.rl_baoli:
                // 暴力
                ivFalv.setImageResource(R.mipmap.cb_single_unsel);
                ivBaoli.setImageResource(R.mipmap.cb_single_sel);
                ivZhapian.setImageResource(R.mipmap.cb_single_unsel);
                ivSaorao.setImageResource(R.mipmap.cb_single_unsel);
                ivQita.setImageResource(R.mipmap.cb_single_unsel);
                break;
            case R.id.rl_zhapian:
                // 诈骗
                ivFalv.setImageResource(R.mipmap.cb_single_unsel);
                ivBaoli.setImageResource(R.mipmap.cb_single_unsel);
                ivZhapian.setImageResource(R.mipmap.cb_single_sel);
                ivSaorao.setImageResource(R.mipmap.cb_single_unsel);
                ivQita.setImageResource(R.mipmap.cb_single_unsel);
                break;
            case R.id.rl_saorao:
                // 骚扰
                ivFalv.setImageResource(R.mipmap.cb_single_unsel);
                ivBaoli.setImageResource(R.mipmap.cb_single_unsel);
                ivZhapian.setImageResource(R.mipmap.cb_single_unsel);
                ivSaorao.setImageResource(R.mipmap.cb_single_sel);
                ivQita.setImageResource(R.mipmap.cb_single_unsel);
                break;
            case R.id.rl_qita:
                // 其他
                ivFalv.setImageResource(R.mipmap.cb_single_unsel);
                ivBaoli.setImageResource(R.mipmap.cb_single_unsel);
                ivZhapian.setImageResource(R.mipmap.cb_single_unsel);
                ivSaorao.setImageResource(R.mipmap.cb_single_unsel);
                ivQita.setImageResource(R.mipmap.cb_single_sel);
                break;
            // The toast is raised before finish(), while this activity is still a live context for
            // MyToast.getToast.
            case R.id.tv_report_confirm:
                // 举报
                sysNotice("举报成功");
                finish();
                break;
        }
    }

    /**
     * Public helper that shows message through the MyToast instance obtained for this activity.
     */
    public void sysNotice(String message) {
        MyToast.getToast(this).systemNotice(message);
    }
}
