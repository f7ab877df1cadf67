/*
 * Reads the account typed on this screen and, when it is not empty after trimming, passes it to
 * ChangePwdActivity and closes. The top bar's right-hand button, made visible here and labelled
 * 下一步, is the only trigger.
 */
package com.pelrorio.youtu.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.widget.MyToast;

import net.qiye.gaotu.R;

/**
 * Forgotten password: asks for the account number and opens ChangePwdActivity to set a new one.
 */
public class ForgetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setTopBar("忘记密码", "登录");
        TextView next = (TextView) findViewById(R.id.tv_button_right);
        next.setVisibility(View.VISIBLE);
        next.setText("下一步");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that an account made only of spaces counts as empty and is refused
                // with a toast.
                String idNumber = ((EditText) findViewById(R.id.et_forget_account)).getText().toString().trim();
                if (DataUtil.isEmpty(idNumber)) {
                    MyToast.getToast(ForgetPwdActivity.this).systemNotice("请输入账号");
                    return;
                }
                Intent intent = new Intent(ForgetPwdActivity.this, ChangePwdActivity.class);
                intent.putExtra("from_page", "forgetPassword");
                intent.putExtra("idNumber", idNumber);
                startActivity(intent);
                // Finishing drops this screen from the back stack, so leaving ChangePwdActivity
                // does not come back here.
                finish();
            }
        });
    }
}
