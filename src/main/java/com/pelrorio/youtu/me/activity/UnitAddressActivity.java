/*
 * Edits a unit address. The city, area and detail address arrive as intent extras and are shown in
 * the form, and saving hands the edited area and detail address back to the caller as the activity
 * result. Save checks that neither field is empty before returning RESULT_OK, while back finishes
 * without setting a result. Both paths hide the soft keyboard first.
 */
package com.pelrorio.youtu.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.widget.MyToast;

import net.qiye.gaotu.R;

public class UnitAddressActivity extends BaseActivity {

    @BindView(R.id.rl_back_button)//返回按钮
            RelativeLayout backLayout;
    @BindView(R.id.tv_top_back_button)//返回按钮
            TextView backTextView;
    @BindView(R.id.tv_title)//title
            TextView titleTextView;
    @BindView(R.id.tv_button_right)//保存
            TextView saveTextView;
    @BindView(R.id.edt_place_city)//省
            TextView cityTextView;
    @BindView(R.id.edt_place_area)//县市
            EditText areaEdt;
    @BindView(R.id.edt_place_adddetail)//地址
            EditText addressEdt;

    /**
     * Overwritten in initData by the intent extras, which are null when the caller did not supply
     * them.
     */
    private String city = "", area = "", address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_place_insert);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        titleTextView.setText("单位地址");
        saveTextView.setText("保存");
        backTextView.setText("返回");
        saveTextView.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);

    }

    private void initData() {
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        cityTextView.setText(city);
        addressEdt.setText(address);
        areaEdt.setText(area);
    }


    /**
     * No setResult call is made here, so the caller receives RESULT_CANCELED with no data.
     */
    @OnClick(R.id.rl_back_button)
    void ClickBack() {
        hideKeyboard();
        finish();
    }

    @OnClick(R.id.tv_button_right)
    void ClickSave() {
        hideKeyboard();
        // Only an exactly empty string is rejected, so an area of a single space passes and is
        // returned as is. The area is checked first, so when both fields are empty only the area
        // prompt appears and the activity stays open.
        if ("".equals(areaEdt.getText().toString())) {
            sysNotice("请输入县市");
        } else if ("".equals(addressEdt.getText().toString())) {
            sysNotice("请输入详细地址");
        } else {
            // The result carries area and address only; city is shown in the form but not sent
            // back.
            Intent intent = new Intent();
            intent.putExtra("area", areaEdt.getText().toString());
            intent.putExtra("address", addressEdt.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    private void hideKeyboard() {
        // Does nothing when no view has focus or the focused view has no window token, since
        // hiding the keyboard needs that token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void sysNotice(String s) {
        MyToast.getToast(this).systemNotice(s);
    }

}
