/*
 * Lets a user set a new password: two space-filtered fields are validated when the confirm button
 * is tapped, and the new password is posted to the server together with an id number taken from
 * the launching Intent. onCreate binds the views through ButterKnife, reads the "from_page" and
 * "idNumber" extras, and then initView sets up the filters, the title bar and a delayed keyboard.
 * onClick validates the input and calls updatePw, which sends an encrypted request under what code
 * 0. httpListener parses the JSON reply, shows a toast and closes the screen on success, and
 * onDestroy cancels the stored request.
 */
package com.pelrorio.youtu.register.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.util.ChineseFilter;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 重置密码
 */
public class ChangePwdActivity extends BaseActivity {


    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    private MyApplication myApplication;
    /**
     * Holds the last request sent by updatePw so that onDestroy can cancel it.
     */
    private Request<String> request;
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
    @BindView(R.id.edt_forget_pw_new)
    EditText edtForgetPwNew;
    @BindView(R.id.edt_forget_pw_confirm)
    EditText edtForgetPwConfirm;
    /**
     * Read from the Intent in onCreate; its only use is choosing the back-button label.
     */
    private String fromPage = "";
    /**
     * Set from the Intent extra of the same name and sent as idNumber inside the encrypted body.
     */
    private String idNumber = "";
    private InputMethodManager inputManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binding must happen before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        fromPage = getIntent().getStringExtra("from_page");
        idNumber = getIntent().getStringExtra("idNumber");
        initView();
    }

    private void initView() {
        //过滤空格输入
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted span is inspected. Returning null keeps it as typed and
                // returning a string replaces it, so pasting "a b c" inserts "abc".
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                }
                return null;
            }
        };
        // Filters run in array order, so spaces are removed before ChineseFilter sees the text.
        this.edtForgetPwNew.setFilters(new InputFilter[]{filter, new ChineseFilter()});
        this.edtForgetPwConfirm.setFilters(new InputFilter[]{filter, new ChineseFilter()});
        this.rlBackButton.setVisibility(View.VISIBLE);
        this.tvTitle.setText("修改密码");
        // endsWith is called on the literal, so the login label is chosen whenever fromPage is any
        // suffix of "forgetPassword", for example "Password" as well as the full word.
        if("forgetPassword".endsWith(fromPage)){
            this.tvTopBackButton.setText("登录");
        }else{
            this.tvTopBackButton.setText("设置");
        }
        this.tvButtonRight.setVisibility(View.VISIBLE);
        this.tvButtonRight.setText("确定");
        tvTopBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputManager = (InputMethodManager) edtForgetPwNew.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Handler() attaches to the looper of the thread running initView, which is the main
        // thread, so the runnable may touch the views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edtForgetPwNew.setFocusable(true);
                edtForgetPwNew.setFocusableInTouchMode(true);
                edtForgetPwNew.requestFocus();
                inputManager.showSoftInput(edtForgetPwNew, 0);

            }
        }, 300);//延时调用，通过延迟弹出软键盘


    }

    @OnClick(R.id.tv_button_right)
    public void onClick() {
        // Checks run in order and only the first failure is reported. Only the new password's
        // length is tested, because a confirm value that differs fails the equality check anyway.
        // For example, "abc12" typed in both fields stops at the six-character rule.
        if ("".equals(edtForgetPwNew.getText().toString())) {
            sysNotice("请输入新密码");
        } else if ("".equals(edtForgetPwConfirm.getText().toString())) {
            sysNotice("请输入确认密码");
        } else if (edtForgetPwNew.getText().length() < 6) {
            sysNotice("新密码至少6位");
        } else if (!edtForgetPwNew.getText().toString().equals(edtForgetPwConfirm.getText().toString())){
            sysNotice("新密码和确认密码不一致");
        }else {
            updatePw(edtForgetPwNew.getText().toString());
        }
    }

    private void updatePw(String newpw) {
        String url = "http://aserver.example:8080/youtu_encrypt/user/reset_user_password.do";
        request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> mapData = new HashMap<String, String>();
        // Milliseconds since the epoch; the value goes both inside the encrypted payload and in
        // plain form as the timePoint field.
        String timePoint = String.valueOf(new Date().getTime());
        mapData.put("time_point", timePoint);
        mapData.put("idNumber", idNumber);
        mapData.put("password", newpw);
        // The map is turned into JSON and then passed through DataUtil.aesencrypt; only that
        // result and the timestamp are sent as form fields.
        String paramData = JsonControl.mapToJson(mapData);
        paramData = DataUtil.aesencrypt(paramData);

        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // The what value 0 is the case that httpListener's switch handles.
            CallServer.getRequestInstance().add(this, 0, request, httpListener, true, true);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Any status other than 200 is ignored, and the user sees no message.
            if (response.getHeaders().getResponseCode() == 200) {
                if (RequestMethod.HEAD == response.getRequestMethod()) { // 请求方法为HEAD时不会有响应内容。
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    // If the body is not valid JSON, jsonObject stays null and the generic retry
                    // message is shown below.
                    jsonObject = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (what) { // 根据what区分请求。
                    case 0:
                        try {
                            // The server code "00000" means success. getString throws if a field
                            // is absent; the catch only prints the stack trace, so no toast
                            // appears in that case.
                            if (jsonObject != null && jsonObject.getString("error_code").equals("00000")) {
                                sysNotice("修改成功");
                                finish();
                            } else {
                                sysNotice(jsonObject != null ? jsonObject.getString("error") : "修改失败，请重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where updatePw was never called; otherwise a request
        // still in flight is cancelled when the screen is destroyed.
        if (request != null) {
            request.cancel();
        }
    }

    public void sysNotice(String str) {
        MyToast.getToast(this).systemNotice(str);
    }
}
