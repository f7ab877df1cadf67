/*
 * Collects the etTaitou and etShibiehao values and returns them to the activity that started this
 * screen. onCreate inflates the layout, binds the views and reads the invoiceName and shuihao
 * extras. It then calls initView, which prefills the fields and keeps ivFapiaoDelete's visibility
 * in step with etTaitou's text. onViewClicked either closes the screen or finishes with RESULT_OK
 * and both values once the two trimmed fields pass their checks.
 */
package com.pelrorio.youtu.userscore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.widget.MyToast;

import net.qiye.gaotu.R;

public class AddInvoiceActivity extends Activity {


    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.iv_fapiao_delete)
    ImageView ivFapiaoDelete;
    @BindView(R.id.et_shibiehao)
    EditText etShibiehao;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * These defaults are replaced in onCreate before initView reads them.
     */
    private String invoiceName = "";
    private String shuihao = "";

    AlertView alertView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);
        ButterKnife.bind(this);

        // The extras are read before initView because initView prefills the fields from them.
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        invoiceName = getIntent().getExtras().getString("invoiceName");
        shuihao = getIntent().getExtras().getString("shuihao");
        initView();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("发票信息");

        // The text watcher is attached only later in this method, so this setText does not fire
        // it, and the delete icon has to be shown by hand here.
        if (!"".equals(invoiceName)) {
            ivFapiaoDelete.setVisibility(View.VISIBLE);
            etTaitou.setText(invoiceName);
        }

        if (!"".equals(shuihao)) {
            etShibiehao.setText(shuihao);
        }

        ivFapiaoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the watcher below, which hides the icon as well.
                etTaitou.setText("");
                ivFapiaoDelete.setVisibility(View.GONE);
            }
        });

        etTaitou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This reads the field's current text rather than charSequence. For example,
                // deleting the last character leaves "" and hides the icon, while typing one
                // character shows it again.
                if ("".equals(etTaitou.getText().toString())) {
                    ivFapiaoDelete.setVisibility(View.GONE);
                } else {
                    ivFapiaoDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {

    }


    @OnClick({R.id.rl_back_button, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The back container finishes without setResult, so the caller receives RESULT_CANCELED
        // and no data.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_sure:
                // Both checks pass trimmed text to DataUtil.isEmpty, so a field holding only
                // spaces is tested as "". A failed check shows a toast and returns, leaving the
                // screen open.
                if (DataUtil.isEmpty(etTaitou.getText().toString().trim())) {
                    MyToast.getToast(AddInvoiceActivity.this).systemNotice("请输入发票信息或返回");
                    return;
                }
                if (DataUtil.isEmpty(etShibiehao.getText().toString().trim())) {
                    MyToast.getToast(AddInvoiceActivity.this).systemNotice("纳税人识别号必须填写，" +
                            "否则不开具发票，视作不需要发票处理");
                    return;
                } else {
                    Intent intent = new Intent();
                    // The trimmed values are returned rather than the raw field text, and
                    // agreed_status on this path is the string "1".
                    intent.putExtra("invoiceName", etTaitou.getText().toString().trim());
                    intent.putExtra("shuihao", etShibiehao.getText().toString().trim());
                    intent.putExtra("agreed_status", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
