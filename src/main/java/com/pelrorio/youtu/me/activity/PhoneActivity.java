/*
 * Checks the typed number on the device before sending it with SubmitActivity's send. Only a
 * server "00000" sets the result and closes the screen.
 */
package com.pelrorio.youtu.me.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorio.youtu.common.util.DataUtil;

import net.qiye.gaotu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the user's phone number on the server and returns it as "phone" (RESULT_OK).
 */
public class PhoneActivity extends SubmitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_phone, "手机号码", "个人资料", "保存", R.id.et_phone);
    }

    @Override
    protected void submit(final String phone) {
        // A number that is not 11 digits starting with 1 only shows a notice and sends nothing.
        // For example, 1381234567, with its 10 digits, is refused.
        if (!DataUtil.isMobileNOSimple(phone)) {
            sysNotice("请输入正确的手机号");
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        send("http://aserver.app.example:8080/youtu_encrypt/user/exchange_user_info.do", paramMap, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent().putExtra("phone", phone));
                finish();
            }
        });
    }
}
