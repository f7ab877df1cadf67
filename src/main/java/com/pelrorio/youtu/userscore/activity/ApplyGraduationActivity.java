/*
 * Shows a form for the class given by the launching intent's "classID" extra and submits it. On
 * create it binds the views, limits the ID-number field, starts a one-shot location lookup and
 * requests the stored user's details to prefill the form. Both network calls share httpListener,
 * which tells them apart by the what code: 0 for details, 1 for submit. City, unit address and
 * invoice are picked on other screens whose results come back through onActivityResult into
 * gpsCity, area, address, invoiceName and shuihao. The submit control validates the fields, and
 * update then sends them with that state as one AES-encrypted JSON payload.
 */
package com.pelrorio.youtu.userscore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.me.activity.UnitAddressActivity;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.me.common.city.SelectCityActivity;
import com.pelrorio.youtu.me.common.dialog.ActionSheetDialog;
import com.pelrorio.youtu.me.common.service.LocationService;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyGraduationActivity extends Activity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.choose_sex)
    TextView chooseSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.et_bumen)
    EditText etBumen;
    @BindView(R.id.rl_bumen)
    RelativeLayout rlBumen;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.et_zhicheng)
    EditText etZhicheng;
    @BindView(R.id.rl_zhicheng)
    RelativeLayout rlZhicheng;
    @BindView(R.id.tv_zhiwu)
    TextView tvZhiwu;
    @BindView(R.id.et_zhiwu)
    EditText etZhiwu;
    @BindView(R.id.rl_zhiwu)
    RelativeLayout rlZhiwu;
    @BindView(R.id.tv_danwei_shudi)
    TextView tvDanweiShudi;
    @BindView(R.id.et_danwei_shudi)
    TextView etDanweiShudi;
    @BindView(R.id.rl_danwei_shudi)
    RelativeLayout rlDanweiShudi;
    @BindView(R.id.tv_danwei_dizhi)
    TextView tvDanweiDizhi;
    @BindView(R.id.et_danwei_dizhi)
    TextView etDanweiDizhi;
    @BindView(R.id.rl_danwei_dizhi)
    RelativeLayout rlDanweiDizhi;
    @BindView(R.id.tv_shoujian_dizhi)
    TextView tvShoujianDizhi;
    @BindView(R.id.et_shoujian_dizhi)
    EditText etShoujianDizhi;
    @BindView(R.id.rl_shoujian_dizhi)
    RelativeLayout rlShoujianDizhi;
    @BindView(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @BindView(R.id.et_shoujianren)
    EditText etShoujianren;
    @BindView(R.id.rl_shoujianren)
    RelativeLayout rlShoujianren;
    @BindView(R.id.tv_lianxi_dianhua)
    TextView tvLianxiDianhua;
    @BindView(R.id.et_lianxi_dianhua)
    EditText etLianxiDianhua;
    @BindView(R.id.rl_lianxi_dianhua)
    RelativeLayout rlLianxiDianhua;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.iv_fapiao)
    ImageView ivFapiao;
    @BindView(R.id.choose_fapiao)
    TextView chooseFapiao;
    @BindView(R.id.rl_fapiao)
    RelativeLayout rlFapiao;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;

    /**
     * Source of the logged-in user and of the shared location service.
     */
    private MyApplication myApplication;
    /**
     * Assigned only when the delayed runnable in initData runs, so it stays null until then;
     * onDestroy checks for that.
     */
    private LocationService locationService;
    /**
     * Reused for both the details request and the submit request; it holds whichever was built
     * last.
     */
    private Request<String> request;
    /**
     * Holds the city from the loaded user details or from SelectCityActivity; it gates the
     * unit-address screen and is sent as the user's city. Location fixes go to locationCity
     * instead.
     */
    private String gpsCity = "";
    /**
     * Located city with "市" removed; it is only passed to SelectCityActivity as a starting value
     * and stays empty until a fix arrives.
     */
    private String locationCity = "";
    /**
     * District and address from the details or from UnitAddressActivity; both are sent unchanged
     * in update.
     */
    private String area = "";
    private String address = "";
    /**
     * Set to true once loaded user details have been applied to the form.
     */
    private boolean isFirst = false;
    /**
     * Read from the launching intent and sent unencoded with the submit request.
     */
    private String classID = "";
    /**
     * Starts as the loaded company name, so the invoice screen opens prefilled; it is replaced by
     * that screen's result.
     */
    private String invoiceName = "";
    /**
     * Empty until the invoice screen returns one; update sends it without URL encoding.
     */
    private String shuihao = "";

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed( int what , Response<String> response ) {
            // Only HTTP 200 responses are processed; any other code is ignored without notice.
            if ( response.getHeaders().getResponseCode() == 200 ) {// 200代表执行成功。
                // A HEAD response has no body to parse, so it is skipped.
                if ( RequestMethod.HEAD != response.getRequestMethod()) {
                    JSONObject jsonResult = null;
                    try {
                        // A body that is not valid JSON leaves jsonResult null, and each case
                        // below handles that.
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch ( what ) {
                        case 0:// 用户信息
                            try {
                                // "00000" in error_code marks success; a missing key throws and is
                                // swallowed by the catch below.
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    UserInfo userInfo = GsonControl.getPerson(jsonResult.getString("userInfo"), UserInfo.class);
                                    if(userInfo != null) {
                                        invoiceName = userInfo.getCompanyName();
                                        isFirst = true;
                                        etName.setText(userInfo.getUserName());
                                        // Only "1" shows "男"; any other value, including null,
                                        // shows "女". update maps these labels back to "1" and "2".
                                        chooseSex.setText("1".equals(userInfo.getSex()) ? "男" : "女");
                                        etCard.setText(userInfo.getIdNumber());
                                        // This moves the cursor to the end of the loaded text so
                                        // the user edits after it.
                                        etCard.setSelection(etCard.getText().length());
                                        etCompany.setText(userInfo.getCompanyName());
                                        etCompany.setSelection(etCompany.getText().toString().length());
                                        etBumen.setText(userInfo.getSubject());
                                        etBumen.setSelection(etBumen.getText().toString().length());
                                        etZhicheng.setText(userInfo.getZhicheng());
                                        etZhicheng.setSelection(etZhicheng.getText().toString().length());
                                        etZhiwu.setText(userInfo.getPosition());
                                        etZhiwu.setSelection(etZhiwu.getText().toString().length());
                                        etDanweiShudi.setText(userInfo.getCity());
                                        gpsCity = userInfo.getCity();
                                        area = userInfo.getCompanyDistrict();
                                        address = userInfo.getCompanyAddress();
                                        // For example, a city "A", district "B" and address "C"
                                        // show as "A市BC"; an empty city drops the "市" and shows
                                        // "BC".
                                        etDanweiDizhi.setText(gpsCity + (DataUtil.isEmpty(gpsCity) ? "" : "市") + area + address);
                                    }
                                } else if (jsonResult == null) {
                                    // A reply that did not parse gets a retry notice; a parsed
                                    // reply with another code gets no notice unless it is "10002".
                                    sysNotice("用户信息获取失败，请重试");
                                } else {
                                    if ("10002".equals(jsonResult.getString("error_code"))) {
                                        // On "10002" the screen closes with RESULT_OK.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1://申请
                            try {
                                // Success shows a notice and closes the form.
                                if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                    sysNotice("申请成功");
                                    finish();
                                } else {
                                    // Otherwise the server's "error" text is shown, or a generic
                                    // failure message when the reply could not be parsed.
                                    sysNotice(jsonResult != null ? jsonResult.getString("error") : "申请失败，请重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
        @Override
        public void onFailed( int what , String url , Object tag , Exception exception , int responseCode , long networkMillis ) {
        }
    };
    /**
     * Request codes for startActivityForResult; onActivityResult matches on them.
     */
    private static final int FROM_SHUDI = 6;
    private static final int FROM_DANWEIDIZHI = 7;
    private static final int FROM_FAPIAO = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_graduation);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        // getExtras() must be non-null. A missing "classID" key gives null, which passes the check
        // below, so only an empty string skips setup.
        classID = getIntent().getExtras().getString("classID");
        // With an empty classID the form stays unfilled and no requests are sent.
        if (!"".equals(classID)) {
            initView();
            initData();
        }
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("完善结业信息");
        // Only digits and x/X can be typed, which covers an ID number whose last character is X.
        String digists = "0123456789xX";
        etCard.setKeyListener(DigitsKeyListener.getInstance(digists));
        // This filter strips spaces from inserted text. Pasting "1234 56" inserts "123456", while
        // returning null keeps input that has no spaces unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if ( text.contains(" ")) { return text.replace(" ", "");}
                return null;
            }
        };
        // Setting the filters replaces any earlier ones. The space filter runs before the
        // 18-character cap, so spaces do not count toward the limit.
        etCard.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
    }

    private void initData() {
        final Handler handler = new Handler();
        // Location starts 10 ms later on the main thread. The listener is registered before start
        // so the first fix is delivered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取locationservice实例
                locationService = ((MyApplication) getApplication()).locationService;
                //注册监听
                locationService.registerListener(mListener);
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.start();
            }
        }, 10);
        // The details request is sent only if a user is stored in the application; otherwise the
        // form starts empty.
        UserInfo userInfo = myApplication.getUserInfo();
        if (userInfo != null) {
            getUserInfo(userInfo.getUserID(), userInfo.getLoginIdentifier());
        }
    }

    /**
     * 获取用户信息
     *
     * @param userId     : 用户ID
     * @param identifier : 用户Identifier
     */
    private void getUserInfo(String userId, String identifier) {
        // Builds the what=0 request; httpListener's case 0 fills the form from its reply.
        request = NoHttp.createStringRequest("http://aserver.example:8080/youtu_encrypt/user/get_user_detail.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        // Parameters are put into a map, turned into JSON and AES-encrypted as paramData, while
        // timePoint is also sent in plain text next to it.
        paramMap.put("time_point", timePoint);
        paramMap.put("userId", userId);
        paramMap.put("identifier", identifier);
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // The what value 0 routes the reply to the details branch of httpListener.
            CallServer.getRequestInstance().add(this, 0, request, httpListener, true, false);
        }
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * This listener writes the chosen label into chooseSex; update converts that label to a code
     * when sending.
     */
    ActionSheetDialog.OnSheetItemClickListener sexClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            chooseSex.setText(name);
        }
    };

    @OnClick({R.id.rl_sex, R.id.rl_danwei_shudi, R.id.rl_fapiao, R.id.rl_danwei_dizhi, R.id.tv_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                ActionSheetDialog actionDialog = new ActionSheetDialog(this).builder();
                actionDialog.setCanceledOnTouchOutside(true);
                actionDialog.addSheetItem("男", null, sexClickListener);
                actionDialog.addSheetItem("女", null, sexClickListener);
                actionDialog.delCancel();
                actionDialog.show();
                break;
            case R.id.rl_danwei_shudi:
                Intent ii = new Intent(this, SelectCityActivity.class);
                // The located city is passed as a starting value and is empty if no fix has
                // arrived yet.
                ii.putExtra("gpsCity", locationCity);
                startActivityForResult(ii, FROM_SHUDI);
                break;
            case R.id.rl_danwei_dizhi:
                // A unit address needs a city first, so without gpsCity only a notice is shown.
                if (gpsCity != null && !"".equals(gpsCity)) {
                    Intent intent = new Intent(this, UnitAddressActivity.class);
                    intent.putExtra("city", gpsCity);
                    intent.putExtra("area", area);
                    intent.putExtra("address", address);
                    startActivityForResult(intent, FROM_DANWEIDIZHI);
                } else {
                    sysNotice("请先选择人事隶属");
                }
                break;
            case R.id.rl_fapiao:
                Intent iiF = new Intent(this, AddInvoiceActivity.class);
                iiF.putExtra("invoiceName",invoiceName);
                iiF.putExtra("shuihao",shuihao);
                startActivityForResult(iiF,FROM_FAPIAO);
                break;
            case R.id.tv_zhuce:
                hideKeyboard();//隐藏键盘
                // Name, zhicheng, delivery address, recipient and phone are required. The ID
                // number is optional but checked when present, and text that is only spaces passes
                // these empty checks.
                if ("".equals(etName.getText().toString())) {
                    sysNotice("请输入姓名");
                    break;
                }
                // The ID check runs on trimmed text, the same value update sends.
                if (! "".equals(etCard.getText().toString()) && ! DataUtil.isIDCard(etCard.getText().toString().trim())) {
                    sysNotice("请输入正确的身份证号");
                    break;
                }
                if ("".equals(etZhicheng.getText().toString())) {
                    sysNotice("请输入现有职称");
                    break;
                }
                if ("".equals(etShoujianDizhi.getText().toString())) {
                    sysNotice("请输入收件地址");
                    break;
                }
                if ("".equals(etShoujianren.getText().toString())) {
                    sysNotice("请输入收件人");
                    break;
                }
                if ("".equals(etLianxiDianhua.getText().toString())) {
                    sysNotice("请输入联系电话");
                    break;
                }
                // update runs only when every check above has passed, because each failed check
                // breaks out of the switch.
                update();
                break;
            default:
                break;
        }
    }

    /**
     * 申请毕业
     */
    private void update() {
        // The user ID comes from the stored user, so submitting is refused if none is stored.
        if (myApplication.getUserInfo() == null) {
            sysNotice("用户信息获取失败，请重新登录");
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserID(myApplication.getUserInfo().getUserID());
        userInfo.setUserName(etName.getText().toString());
        // "男" becomes "1" and "女" becomes "2"; any other label is sent unchanged.
        userInfo.setSex(chooseSex.getText().toString().replace("男", "1").replace("女", "2"));
        userInfo.setIdNumber(etCard.getText().toString().trim());
        userInfo.setCompanyName(etCompany.getText().toString());
        userInfo.setSubject(etBumen.getText().toString());
        userInfo.setZhicheng(etZhicheng.getText().toString());
        userInfo.setPosition(etZhiwu.getText().toString());
        userInfo.setPosition(etZhiwu.getText().toString());
        userInfo.setCompanyDistrict(area);
        userInfo.setCompanyAddress(address);
        // Province is always sent empty; only the city is sent.
        userInfo.setProvince("");
        userInfo.setCity(gpsCity);
        Gson gson = new Gson();
        request = NoHttp.createStringRequest("http://aserver.example:8080/youtu_encrypt/class/user_graduate.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        try {
            // Text values are URL-encoded as UTF-8 before they go into the JSON, which is then
            // encrypted as a whole.
            paramMap.put("userInfoJson", URLEncoder.encode(gson.toJson(userInfo),"utf-8"));
            paramMap.put("expressAddress", URLEncoder.encode(etShoujianDizhi.getText().toString().trim(),"utf-8"));
            paramMap.put("reveiver", URLEncoder.encode(etShoujianren.getText().toString().trim(),"utf-8"));
            paramMap.put("reveiverMobile", URLEncoder.encode(etLianxiDianhua.getText().toString().trim(),"utf-8"));
            paramMap.put("invoiceName",URLEncoder.encode(invoiceName,"utf-8"));
            paramMap.put("shuihao",shuihao);
            paramMap.put("classID", classID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            // The what value 1 routes the reply to the submit branch of httpListener.
            CallServer.getRequestInstance().add(this, 1, request, httpListener, true, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FROM_SHUDI:
                // SelectCityActivity reports a choice with its own RESULT_CITY code rather than
                // RESULT_OK.
                if(resultCode == SelectCityActivity.RESULT_CITY){
                    // Changing the city leaves area, address and etDanweiDizhi as they were until
                    // a new address is chosen.
                    gpsCity = data.getStringExtra("select_city");
                    etDanweiShudi.setText(gpsCity);
                }
                break;
            case FROM_DANWEIDIZHI:
                if (resultCode == RESULT_OK) {
                    area = data.getStringExtra("area");
                    address = data.getStringExtra("address");
                    // "市" is always inserted here because this screen only opens when gpsCity is
                    // non-empty.
                    etDanweiDizhi.setText(gpsCity + "市" + area + address);
                }
                break;
            case FROM_FAPIAO:
                if(resultCode == RESULT_OK){
                    invoiceName = data.getStringExtra("invoiceName");
                    shuihao = data.getStringExtra("shuihao");
                    // invoiceName is stored in every case, but it is shown only when a shuihao
                    // came back.
                    if(!"".equals(shuihao)) {
                        chooseFapiao.setText(invoiceName);
                    }
                }
                break;
            default:
                break;
        }
        // The base call runs after every request code, including ones this switch does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Nothing happens if no view has focus or the focused view is not attached to a window.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 定位监听
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 关闭LocationService
            locationService.stop();
            // A server-error fix or a null location leaves locationCity at its previous value.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                locationCity = location.getCity();
                if (locationCity != null && !"".equals(locationCity)) {
                    // For example "X市" becomes "X"; a null or empty city becomes "".
                    locationCity = locationCity.replace("市", "");
                } else {
                    locationCity = "";
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // locationService is null if the activity closes before the delayed runnable has run.
        if (null != locationService) {
            locationService.unregisterListener(mListener);
        }
        super.onDestroy();
    }

    /**
     * All user-facing messages on this screen go through this toast helper.
     */
    public void sysNotice(String message) {
        MyToast.getToast(this).systemNotice(message);
    }
}
