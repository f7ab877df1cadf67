/*
 * Settings screen for a logged-in user. Clicks from the bound rows are dispatched in onClick to
 * password change, web guide and about pages, feedback, a version check, or a logout confirmation.
 * The version check sends an AES-encrypted JSON request whose reply is handled by httpListener,
 * which hides the progress bar and then either offers an update download or shows a toast.
 * Confirming logout in the AlertView calls onItemClick, which sends a token-exchange request,
 * clears the stored user, blanks the saved login record and finishes with RESULT_OK.
 */
package com.pelrorio.youtu.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.VersonSetting;
import com.pelrorio.youtu.common.VersionCtrl;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.web.WebActivity;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.bean.SystemUpdate;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.me.common.dialog.MyAlertDialog;
import com.pelrorio.youtu.me.common.service.UpdateService;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.register.activity.ChangePwdActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends Activity implements OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.ic_update_right_arrow)
    ImageView icUpdateRightArrow;
    @BindView(R.id.proBar_update)
    ProgressBar proBarUpdate;
    @BindView(R.id.tv_sets_exits)
    TextView tvSetsExits;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.ly_about_us)
    RelativeLayout lyAboutUs;
    @BindView(R.id.line4)
    View line4;


    /**
     * Only the version-check request is kept here so that onDestroy can cancel it; the logout
     * request is a local variable and is never cancelled.
     */
    private Request<String> request;
    private MyApplication myApplication;

    private AlertView alertView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // When the flag is -1, the user is sent back to MainActivity. finish only schedules
        // teardown, so onCreate still continues and initView still runs.
        if (MyApplication.flag == -1) {
            protectApp();
        }
        myApplication = (MyApplication) getApplication();
        initView();

    }

    private void initView() {
        titleTextView.setText("设置");
        tvTopBackButton.setText("我的");
        rlBackButton.setVisibility(View.VISIBLE);

        // For these two build variants, the about-us row and the divider below it are hidden
        // together so that no stray line remains.
        if ("longwu".equals(VersonSetting.versionType) || "wendian".equals(VersonSetting.versionType)) {
            lyAboutUs.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }


        // One cancel button and one confirm button are set, with this activity as the item
        // listener. setCancelable(false) means tapping outside does not close the dialog; only a
        // button does, and the buttons are handled in onItemClick.
        alertView = new AlertView("提示", "确定退出登录吗？", "取消",new String[]{"确定"},null,this, AlertView.Style.Alert, this)
                .setCancelable(false).setOnDismissListener(null);

    }

    @OnClick({R.id.rl_back_button, R.id.ly_password, R.id.ly_operation, R.id.ly_feedback, R.id.ly_version_update,R.id.ly_about_us,R.id.tv_sets_exits})
    public void onClick(View view) {
        Intent intent;
        // Every id listed in @OnClick has a case here. Most cases open another screen with extras
        // that the target reads: title, back-button text and a URL from string resources.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.ly_password:
                intent =
                        new Intent(this, ChangePwdActivity.class).putExtra("from_page", "setting").putExtra("idNumber", myApplication.getUserInfo().getIdNumber());
                startActivity(intent);
                break;
            case R.id.ly_operation:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "操作指南");
                intent.putExtra("back_content", "设置");
                intent.putExtra("url", getResources().getString(R.string.user_zhinan_url));
                startActivity(intent);
                break;
            case R.id.ly_feedback:
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_version_update:
                // The progress bar is shown here and hidden in both httpListener callbacks,
                // whatever the outcome.
                proBarUpdate.setVisibility(View.VISIBLE);
                getNewVerson();
                break;
            case R.id.ly_about_us:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("back_content", "设置");
                intent.putExtra("url", getResources().getString(R.string.abuout_us_url));
                startActivity(intent);
                break;
            case R.id.tv_sets_exits:
               alertView.show();
                break;
        }

    }


    /**
     *
     * 退出登录
     */
    private void setToken(String tokenid) {
        // With no stored user, nothing is sent. The server response is ignored because both
        // callbacks are empty.
        UserInfo userInfo = myApplication.getUserInfo();

        if (userInfo != null) {
            String stringUrl = "http://api.example:8080/youtu_encrypt/token/exchange_token_new.do";
            Request<String> request = NoHttp.createStringRequest(stringUrl, RequestMethod.GET);
            request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);

            Map<String, String> paramMap = new HashMap<>();

            // appOrigin is chosen from the build's version type: nurse gives 1, youdo gives 2, and
            // anything else, including null, gives 0.
            if ("nurse".equals(AppConfig.getInstance().versonType)) {
                paramMap.put("appOrigin", "1");
            } else if ("youdo".equals(AppConfig.getInstance().versonType)) {
                paramMap.put("appOrigin", "2");
            } else {
                paramMap.put("appOrigin", "0");
            }
            // The same millisecond timestamp is sent inside the encrypted payload and as a plain
            // parameter, so both carry an identical value.
            String timePoint = String.valueOf(new Date().getTime());
            paramMap.put("time_point", timePoint);
            // 用户ID
            paramMap.put("userID", userInfo.getUserID());

            paramMap.put("tokenID", tokenid);
            paramMap.put("tokenType", "1");
            paramMap.put("iosType", "0");
            paramMap.put("versionNum", String.valueOf(getAppVersionCode()));
            String paramData = JsonControl.mapToJson(paramMap);
            // The parameter map becomes JSON first and is then AES-encrypted, so the server
            // receives a single opaque paramData string.
            paramData = DataUtil.aesencrypt(paramData);


            if (request != null) {
                request.add("timePoint", timePoint);
                request.add("paramData", paramData);


                // This uses what code 0 like the version check, but it passes its own listener, so
                // httpListener's case 0 never sees this reply.
                CallServer.getRequestInstance().add(this, 0, request, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {

                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    }
                }, true, false);
            }
        }
    }



    /**
     * 获取新版本号
     */


    private void getNewVerson() {
        String url = "http://api.example:8080/youtu_encrypt/system/get_sys_version_new.do";
        request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);

        Map<String, String> paramMap = new HashMap<>();

        // Here appOrigin comes from VersionCtrl, unlike setToken, which derives it from AppConfig.
        paramMap.put("appOrigin", VersionCtrl.getype());
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("versionType", "1");
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);

        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // what code 0 is the value that httpListener's switch handles; a request sent with any
            // other code would get no UI response.
            CallServer.getRequestInstance().add(this, 0, request, httpListener, true, false);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Any status other than 200 is routed into onFailed, which hides the progress bar and
            // shows the retry toast.
            if (response.getHeaders().getResponseCode() == 200) {
                if (RequestMethod.HEAD == response.getRequestMethod()) {

                } else {
                    JSONObject jsonResult = null;
                    try {
                        // If the body is not valid JSON, jsonResult stays null, and the code below
                        // then shows the generic failure toast.
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    switch (what) {
                        case 0:
                            try{
                                proBarUpdate.setVisibility(View.GONE);
                                // The error code 00000 marks success. Any JSONException from
                                // getString, including a missing key, lands in the catch below,
                                // after the progress bar has already been hidden, so the user sees
                                // no toast.
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    SystemUpdate systemUpdate = GsonControl.getPerson(jsonResult.getString("systemVerson"), SystemUpdate.class);
                                    if (systemUpdate != null && systemUpdate.getVersionInt()!=null && !"".equals(systemUpdate.getVersionInt())) {
                                        // 获取当前版本与服务器的版本比较
                                        if (getAppVersionCode() < Integer.parseInt(systemUpdate.getVersionInt())) {
                                            proBarUpdate.setVisibility(View.GONE);
                                            // The URL is captured as final so that the
                                            // positive-button listener can read it after onSucceed
                                            // returns.
                                            final String downloadUrl = systemUpdate.getUpdateUrl();

                                            MyAlertDialog dialog = new MyAlertDialog(SettingActivity.this).builder("0.85").setMsg("发现新版本，建议您立即更新！")
                                                    .setNegativeButton("下次再说",new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            dialog.setPositiveButton("立即更新", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The download runs in UpdateService, which receives
                                                    // the URL as the "url" extra, so it does not depend
                                                    // on this activity staying alive.
                                                    sysNotice("开始下载");
                                                    // 开始下载
                                                    Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                                    intent.putExtra("url", downloadUrl);
                                                    startService(intent);
                                                }
                                            });
                                            dialog.setCancelable(true);
                                            dialog.show();

                                        }else {
                                            sysNotice("已经是最新版本");
                                        }
                                    } else {
                                        sysNotice("已经是最新版本");
                                    }
                                } else {
                                    // The server's own error text is shown when the JSON was
                                    // parsed; the generic retry message is used only when parsing
                                    // failed.
                                    sysNotice(jsonResult != null ? jsonResult.getString("error") : "检查更新失败，请重试");
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            } else {
                // The null arguments are fine because onFailed reads none of its parameters.
                onFailed(what, null, null, null, response.getHeaders().getResponseCode(), 0);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            proBarUpdate.setVisibility(View.GONE);
            sysNotice("检查更新失败，请重试");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels only a pending version check, so its listener does not touch the views of a
        // destroyed activity.
        if (request != null) {
            request.cancel();
        }
    }

    public void  sysNotice(String message) {
        MyToast toast = MyToast.getToast(this);
        toast.systemNotice(message);
    }
    // 获取当前版本号的方法
    private int getAppVersionCode() {
        // It returns 0 if the package lookup throws, so callers see 0 rather than an exception.
        int versionCode = 0;
        PackageInfo packInfo;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 对话框按钮点击
     */
    @Override
    public void onItemClick(Object o, int position) {
        // The cancel button only closes the dialog; every other position is treated as confirming
        // logout.
        if(AlertView.CANCELPOSITION==position){
            alertView.dismiss();
        }
        else
        {
            // The token-exchange request is sent with an empty token ID before the user info is
            // cleared, because setToken reads the user ID from that info and sends nothing once it
            // is null.
            setToken("");

            ((MyApplication)(getApplication())).setUserInfo(null);
            // The "state" and "id" entries in the "record" preferences are set to empty strings
            // rather than removed. apply writes them asynchronously.
            SharedPreferences sp = getSharedPreferences("record", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("state", "");
            editor.putString("id", "");
            editor.apply();
            // RESULT_OK tells the calling activity that the user logged out.
            setResult(RESULT_OK);
            finish();
        }
    }

    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, so the
        // user lands on it with nothing stacked over it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, which sets fontScale
        // to 1. Text sizes here therefore ignore the system font-size setting. The onClick cases
        // that read string resources go through this override as well.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
