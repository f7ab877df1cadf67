/*
 * Login screen that checks a phone number and password, sends an encrypted login request and, on
 * success, saves the user profile and loads the user's class list to decide where to go next.
 * onCreate binds the views, then initData adjusts which widgets are shown according to AppConfig's
 * versonType, installs input filters and prefills the saved idNumber. doLogin validates the input
 * and checks connectivity before getUserInfo posts the request. httpListener handles the response
 * as what 0, stores the UserInfo in MyApplication and the "record" preferences, then calls
 * getClassList, whose what 1 response opens MainActivity or ChooseClassActivity, or shows a
 * notice. The request field holds only the latest request and is cancelled in onDestroy.
 */
package com.pelrorio.youtu.register.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.bean.ClassList;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.VersionCtrl;
import com.pelrorio.youtu.common.util.ChineseFilter;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.ToastForgetPassActivity;
import com.pelrorio.youtu.me.activity.ToastRegisterActivity;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_register_select)
    ImageView ivRegisterSelect;
    @BindView(R.id.tv_register_forgetpwd)
    TextView Tv_regidter_forgetPwd;
    @BindView(R.id.tv_register_logo)
    TextView Tv_regidter_logo;
    @BindView(R.id.tv_register_deal)
    TextView tv_regidter_deal;
    @BindView(R.id.tv_register_know)
    TextView Tv_regidter_know;
    @BindView(R.id.et_register_name)
    EditText et_register_name;
    @BindView(R.id.et_register_pwd)
    EditText et_register_pwd;
    @BindView(R.id.iv_bottom_logo)
    ImageView ivBottomLogo;
    @BindView(R.id.tv_bottom_info)
    TextView tvBottomInfo;
    @BindView(R.id.iv_register_yun_longwu)
    ImageView ivRegisterYunLongwu;
    @BindView(R.id.iv_register_yun)
    ImageView ivRegisterYun;
    @BindView(R.id.iv_register_nj)
    ImageView ivRegisterNj;
    @BindView(R.id.iv_register_longwu)
    ImageView ivRegisterLongwu;
    @BindView(R.id.tv_register_forgetpwd_two)
    TextView tvRegisterForgetpwdTwo;
    @BindView(R.id.tv_register_zhuce)
    TextView tvRegisterZhuce;
    /**
     * State of the agreement toggle; while false, onClick has made the login button unclickable,
     * and each tap flips it.
     */
    private boolean isChose = true;
    private MyApplication myApplication;
    private SharedPreferences recordPreferences;
    /**
     * Overwritten by each new request, so once getClassList runs it no longer refers to the login
     * request.
     */
    private Request<String> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.activity_register);
        myApplication = (MyApplication) getApplication();
        ButterKnife.bind(this);
        // The same "record" file is read in initData to prefill the account and written after a
        // successful login.
        recordPreferences = getSharedPreferences("record", Context.MODE_PRIVATE); // 私有数据
        initData();
    }

    private void initData() {
        // For the four listed version types, the bottom text replaces the bottom logo.
        if ("nurse".equals(AppConfig.getInstance().versonType) || "youdo".equals(AppConfig.getInstance().versonType) || "shiganxun".equals(AppConfig.getInstance().versonType)
                || "longwu".equals(AppConfig.getInstance().versonType)) {
            ivBottomLogo.setVisibility(View.GONE);
            tvBottomInfo.setVisibility(View.VISIBLE);
        }

        // The block at 273 runs after this one, and its else branch makes Tv_regidter_forgetPwd
        // visible again. For this version type only Tv_regidter_know therefore stays hidden.
        if ("longwu".equals(AppConfig.getInstance().versonType)) {
            ivRegisterYun.setVisibility(View.GONE);
            ivRegisterYunLongwu.setVisibility(View.VISIBLE);
            ivRegisterNj.setVisibility(View.GONE);
            ivRegisterLongwu.setVisibility(View.VISIBLE);
            Tv_regidter_know.setVisibility(View.GONE);
            Tv_regidter_forgetPwd.setVisibility(View.GONE);
        }

        // Only this version type shows the pair of separate forgot-password and sign-up links in
        // place of the single forgot-password link.
        if ("youdo".equals(AppConfig.getInstance().versonType)) {
            tvRegisterForgetpwdTwo.setVisibility(View.VISIBLE);
            tvRegisterZhuce.setVisibility(View.VISIBLE);
            Tv_regidter_forgetPwd.setVisibility(View.GONE);
        } else {
            tvRegisterForgetpwdTwo.setVisibility(View.GONE);
            tvRegisterZhuce.setVisibility(View.GONE);
            Tv_regidter_forgetPwd.setVisibility(View.VISIBLE);
        }

        // Defaults to an empty string, so a missing key is handled by the isEmpty check at 307.
        String idNumber = recordPreferences.getString("idNumber", "");
        // Returning null keeps the typed text unchanged; otherwise the text comes back without its
        // spaces. For example, pasting "138 00" inserts "13800".
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };

        //不允许输入含有空格和中文的密码
        et_register_pwd.setFilters(new InputFilter[]{filter, new ChineseFilter()});
        //不允许输入空格,并且控制长度不能超过18位
        et_register_name.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});

        //只有三星手机不做限制
        try {
            // For every manufacturer except the one named here, the account field accepts only
            // digits and x or X. The catch applies the same restriction if reading the
            // manufacturer fails.
            String buildCompany = Build.MANUFACTURER;
            if (!"samsung".equalsIgnoreCase(buildCompany)) {
                String digists = "0123456789xX";
                et_register_name.setKeyListener(DigitsKeyListener.getInstance(digists));
            }
        } catch (Exception e) {
            String digists = "0123456789xX";
            et_register_name.setKeyListener(DigitsKeyListener.getInstance(digists));
        }
        // Prefills the last account that logged in successfully and puts the cursor after it.
        if (!DataUtil.isEmpty(idNumber)) {
            et_register_name.setText(idNumber);
            et_register_name.setSelection(et_register_name.getText().toString().length());//把光标移到最后
        }

    }

    /**
     * Opens the user agreement in WebActivity; the page address comes from a string resource, and
     * back_content is the label for returning here.
     */
    @OnClick(R.id.tv_register_deal)
    public void showDeal(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("back_content", "登录");
        intent.putExtra("url", getResources().getString(R.string.user_xieyi_url));
        startActivity(intent);
    }

    @OnClick(R.id.tv_register_know)
    public void knowOur(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "关于我们");
        intent.putExtra("back_content", "登录");
        intent.putExtra("url", getResources().getString(R.string.abuout_us_url));
        startActivity(intent);
    }

    /**
     * Flips both the check image and the login button's look and clickability, keeping them in
     * step with isChose.
     */
    @OnClick(R.id.iv_register_select)
    public void onClick() {
        if (isChose) {
            ivRegisterSelect.setImageResource(R.mipmap.ic_no_select);
            Tv_regidter_logo.setBackgroundResource(R.drawable.circle_logo_logo_noclick);
            Tv_regidter_logo.setClickable(false);
            isChose = false;
        } else {
            ivRegisterSelect.setImageResource(R.mipmap.ic_select);
            Tv_regidter_logo.setBackgroundResource(R.drawable.circle_logo_logo);
            Tv_regidter_logo.setClickable(true);
            isChose = true;
        }
    }

    @OnClick(R.id.tv_register_forgetpwd)
    public void forgetPassWord(View view) {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        startActivity(intent);
    }

    /**
     * One handler serves two ids and dispatches on the clicked view's id to separate activities.
     */
    @OnClick({R.id.tv_register_forgetpwd_two, R.id.tv_register_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_forgetpwd_two:
                Intent intent1 = new Intent(this, ToastForgetPassActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_register_zhuce:
                Intent intent2 = new Intent(this, ToastRegisterActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order and the first failure shows a notice and stops. The steps are an
     * empty account, a failed mobile-format check, an empty password, a password shorter than 6,
     * then no network. For example, the password "12345" has length 5 and is rejected. Only when
     * all checks pass is getUserInfo called.
     */
    @OnClick(R.id.tv_register_logo)
    public void doLogin(View view) {
        if (DataUtil.isEmpty(et_register_name.getText().toString().trim())) {
            MyToast.getToast(this).systemNotice("请输入账号");
        } else if (!DataUtil.isMobileNOSimple(et_register_name.getText().toString().trim())) {
            MyToast.getToast(this).systemNotice("请输入手机号");
        } else if (DataUtil.isEmpty(et_register_pwd.getText().toString())) {
            MyToast.getToast(this).systemNotice("请输入密码");
        } else if (et_register_pwd.getText().toString().length() < 6) {
            MyToast.getToast(this).systemNotice("密码不能少于6位");
        } else if (isNetworkAvailable(this)) {
            getUserInfo();
        } else {
            MyToast.show(this, "请检查网络");
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the manager is
     * null, the list is null or empty, or no entry is connected, and it prints each entry's state
     * and type to standard output while scanning.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===状态===" + networkInfo[i].getState());
                    System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //触碰空白区域隐藏输入法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press can hide the keyboard, and the press is then dispatched normally. Other
        // actions go first to the window and fall back to onTouchEvent when the window does not
        // consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused field's rectangle from getLocationInWindow. The
     * comparison is strict, so a touch exactly on an edge counts as outside. For a field at left
     * 40, top 200, width 300 and height 50, the bounds are 40 to 340 by 200 to 250: a touch at
     * (100, 220) keeps the keyboard and one at (100, 300) hides it. The result is false when
     * nothing is focused or the focused view is not an EditText.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a map of time_point, the trimmed account and the raw password, turns it into JSON and
     * encrypts it, then sends it with the plain timePoint. Tag 0 routes the reply to the login
     * branch of httpListener, and the cache mode makes every login go to the network.
     */
    public void getUserInfo() {
        request = NoHttp.createStringRequest("http://aserver.example:8080/youtu_encrypt/user/login.do", RequestMethod.POST);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<String, String>();
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("idNumber", et_register_name.getText().toString().trim());
        paramMap.put("password", et_register_pwd.getText().toString());
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            CallServer.getRequestInstance().add(this, 0, request, httpListener, true, true);
        }
    }

    /**
     * Sends the user id and an app origin value the same way, encrypted with a timestamp. Tag 1
     * routes the reply to the class-list branch, and this cache mode falls back to cached data
     * when the network request fails.
     */
    public void getClassList(String userID) {
        request = NoHttp.createStringRequest("http://aserver.example:8080/youtu_encrypt/class/get_user_class_list.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", userID);
        paramMap.put("appOrigin", VersionCtrl.getype());
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            CallServer.getRequestInstance().add(this, 1, request, httpListener, true, false);
        }
    }

    /**
     * 请求结果的监听
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Responses whose code is not 200 are ignored here without any message.
            if (response.getHeaders().getResponseCode() == 200) {// 状态码
                if (RequestMethod.HEAD != response.getRequestMethod())// 请求方法为HEAD时响应内容的长度始终为0。
                {
                    // A body that is not valid JSON leaves jsonResult null, and each branch below
                    // has its own null case.
                    JSONObject jsonResult = null;
                    try {
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (what) {//不同请求返回数据的处理
                        case 0:
                            try {
                                // Success requires error_code to equal "00000"; a missing key
                                // makes getString throw, which the catch turns into a retry
                                // notice.
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    UserInfo userInfo = GsonControl.getPerson(jsonResult.getString("userInfo"), UserInfo.class);
                                    myApplication.setUserInfo(userInfo);
                                    SharedPreferences.Editor editor = recordPreferences.edit();
                                    // Stores the profile fields from the response and the account
                                    // as typed, which initData uses to prefill the field next
                                    // time.
                                    editor.putString("state", userInfo.getLoginIdentifier());// 给特定的键赋值
                                    editor.putString("idNumber", et_register_name.getText().toString().trim());
                                    editor.putString("id", userInfo.getUserID());
                                    editor.putString("image", userInfo.getUserImage());
                                    editor.putString("sex", userInfo.getSex());
                                    editor.putString("name", userInfo.getUserName());
                                    Log.i("1111-----2123", userInfo.getClassId() + "");
                                    editor.putString("classId", userInfo.getClassId());
                                    // commit writes synchronously and returns whether it
                                    // succeeded; the result is not checked before continuing.
                                    editor.commit();//提交不成功，返回值为false
                                    // The class list is requested only after a successful login,
                                    // so its reply always follows the stored UserInfo.
                                    getClassList(userInfo.getUserID());
                                } else if (jsonResult != null) {
                                    MyToast.show(RegisterActivity.this, jsonResult.getString("error"));// 登陆错误信息
                                } else {
                                    MyToast.show(RegisterActivity.this, "登录失败，请重试");
                                }
                            } catch (JSONException e) {
                                MyToast.show(RegisterActivity.this, "登录失败，请重试");// 登陆错误信息
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            try {
                                if (jsonResult != null && "00000".equals(jsonResult.getString("error_code"))) {
                                    Gson gson = new Gson();
                                    // The whole response object is parsed again into ClassList,
                                    // not just one field of it.
                                    ClassList classList = gson.fromJson(String.valueOf(jsonResult), ClassList.class);

                                    // A missing list and an empty list get the same handling: one
                                    // version type opens ChooseClassActivity and the others show a
                                    // notice, and this screen stays open in both cases. Only a
                                    // non-empty list opens MainActivity and finishes this
                                    // activity.
                                    if (classList != null && classList.getClassList() != null) {
                                        if (classList.getClassList().size() == 0) {
                                            if ("youdo".equals(AppConfig.getInstance().versonType)) {
                                                Intent ii = new Intent(RegisterActivity.this, ChooseClassActivity.class);
                                                startActivity(ii);
                                            } else {
                                                MyToast.getToast(RegisterActivity.this).systemNotice("您在注册时还未选择班级");
                                            }
                                        } else {
                                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            RegisterActivity.this.finish();
                                        }
                                    } else {
                                        if ("youdo".equals(AppConfig.getInstance().versonType)) {
                                            Intent ii = new Intent(RegisterActivity.this, ChooseClassActivity.class);
                                            startActivity(ii);
                                        } else {
                                            MyToast.getToast(RegisterActivity.this).systemNotice("您在注册时还未选择班级");
                                        }
                                    }
                                } else {
                                    MyToast.getToast(RegisterActivity.this).systemNotice("获取用户信息失败，请重试");
                                }
                            } catch (Exception e) {
                                MyToast.getToast(RegisterActivity.this).systemNotice("获取用户信息失败，请重试");
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both request tags get the same message; the switch has no cases yet.
            MyToast.show(RegisterActivity.this, "登陆错误，请重试");
            switch (what) {//不同请求返回数据的处理
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the most recent request, because getClassList replaces the login request
        // held in this field.
        if (request != null) {
            request.cancel();
        }
    }
}
