/*
 * Shows one course's details and fee, lets the user choose WeChat Pay or Alipay, creates an order
 * on the server and then starts the chosen payment SDK, reporting a successful payment back to the
 * server. Tapping confirm runs orderPay; its response, tagged 1, stores orderSn and starts payByWx
 * or payByAl according to payType. Alipay's result returns through mHandler, while WeChat's result
 * is read in onResume from flags kept by MyApplication. Both success paths call paySuccess, whose
 * response, tagged 2, shows a toast and closes the activity. Both requests share the request,
 * confirmDialog and httpListener fields.
 */
package com.pelrorio.youtu.classroom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.alipay.AliPayCommon;
import com.pelrorio.youtu.alipay.PayResult;
import com.pelrorio.youtu.classroom.bean.ClassInfo;
import com.pelrorio.youtu.classroom.bean.WechatBean;
import com.pelrorio.youtu.common.LoadingUtil;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.wxpay.WxPay;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选课，支付页面
 */

public class PayActivity extends Activity{
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_weixin_click)
    RelativeLayout rlWeixinClick;
    @BindView(R.id.rl_alipay_click)
    RelativeLayout rlAlipayClick;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_weixin_select)
    ImageView ivWeixinSelect;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.tv_price_three)
    TextView tvPriceThree;
    @BindView(R.id.rl_start_one)
    RelativeLayout rlStartOne;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_price_heji)
    TextView tvPriceHeji;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(io.vov.vitamio.R.id.iv_back_button)
    ImageView ivBackButton;

    /**
     * WeChat SDK handle created in onCreate. payByWx and the install check both use it, so neither
     * may run before onCreate.
     */
    private IWXAPI api;
    /**
     * Selection flags for the two payment rows: 1 marks the selected method and 0 the other.
     * initView and onViewClicked always set the two flags as a pair with opposite values.
     */
    private int isWeixin = 0;
    private int isZhifubao = 0;
    /**
     * 1 means WeChat and 2 means Alipay, as the order response branch shows. The value is sent in
     * both server requests. The default of 1 matches initView preselecting WeChat.
     */
    private int payType = 1;//付款方式
    private ClassInfo classInfo = new ClassInfo();
    /**
     * Order id taken from the create-order response. paySuccess sends it, so it only holds a real
     * id after a successful response tagged 1.
     */
    private String orderSn;
    private MyApplication myApplication;
    private Dialog confirmDialog;
    /**
     * Replaced by each of orderPay and paySuccess; only the latest request is kept.
     */
    private Request<String> request;
    /**
     * Alipay order string returned by the server, kept after it is handed to payByAl.
     */
    private String payInfoAsk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView so the views exist. It fills the annotated fields and routes
        // the four click ids to onViewClicked.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        myApplication = (MyApplication) getApplication();
        Intent intent=getIntent();
        // The launching Intent must carry a Serializable ClassInfo under the key "classInfo";
        // initView and orderPay read from it.
        classInfo = (ClassInfo) intent.getExtras().getSerializable("classInfo");
        if(!"".equals(classInfo)){
            initView();
        }
    }

    /**
     * Preselects WeChat to match payType's default, then fills the course text. The fee is shown
     * twice with different units, e.g. a fee of 199 gives "199元" in tvPriceTwo and "￥199" in the
     * total.
     */
    private void initView() {
        tvTitle.setText("支付");
        rlBackButton.setVisibility(View.VISIBLE);
        isWeixin=1;
        isZhifubao=0;
        ivWeixinSelect.setImageResource(R.drawable.ic_xuanzhong);
        ivAlipaySelect.setImageResource(R.drawable.ic_buxuan);
        // Glide caches both the original and the transformed image on disk, shows the default
        // image while loading, and shows a different image if loading fails.
        Glide.with(this).load(classInfo.getShowImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_image_500x200).error(R.mipmap.activity_menu_choose).into(ivTopImg);
        tvTwo.setText(classInfo.getTermInfo());
        tvOne.setText(classInfo.getClassName());
        tvContent.setText(classInfo.getRegisterIntro());
        tvPriceTwo.setText(classInfo.getClassFee()+"元");
        tvPriceHeji.setText("￥"+classInfo.getClassFee());
    }

    @OnClick({R.id.rl_back_button, R.id.rl_weixin_click, R.id.rl_alipay_click, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                //返回上级页面
                finish();
                break;
            case R.id.rl_weixin_click:
                if("1".equals(isWeixin)){
                    payType=2;
                    isWeixin=0;
                    isZhifubao=1;
                    ivWeixinSelect.setImageResource(R.drawable.ic_buxuan);
                    ivAlipaySelect.setImageResource(R.drawable.ic_xuanzhong);
                }else{
                    payType=1;
                    isWeixin=1;
                    isZhifubao=0;
                    ivWeixinSelect.setImageResource(R.drawable.ic_xuanzhong);
                    ivAlipaySelect.setImageResource(R.drawable.ic_buxuan);
                }
                break;
            case R.id.rl_alipay_click:
                if("1".equals(isZhifubao)){
                    payType=1;
                    isWeixin=1;
                    isZhifubao=0;
                    ivWeixinSelect.setImageResource(R.drawable.ic_xuanzhong);
                    ivAlipaySelect.setImageResource(R.drawable.ic_buxuan);
                }else{
                    payType=2;
                    isWeixin=0;
                    isZhifubao=1;
                    ivWeixinSelect.setImageResource(R.drawable.ic_buxuan);
                    ivAlipaySelect.setImageResource(R.drawable.ic_xuanzhong);
                }
                break;
            case R.id.tv_confirm:
                // Cleared before each new order so it only ever holds the id from the latest
                // create-order response.
                orderSn="";
                orderPay();
                break;
        }
    }

    private void orderPay() {
        // Parameters are put in a map, turned into JSON, encrypted with DataUtil.aesencrypt and
        // sent as paramData. The same millisecond timestamp goes inside the map as time_point and
        // in plain text as timePoint, e.g.
        // {"time_point":"…","userId":"…","classId":"…","payType":"1"}. Network-only cache mode
        // keeps a cached order response from being reused.
        request = NoHttp.createStringRequest("http://server.example:8080/app_encrypt/order/add_order_by_app.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        if (request != null) {
            paramMap.put("time_point", timePoint);
            paramMap.put("userId", myApplication.getUserInfo().getUserID());//用户id
            paramMap.put("classId", classInfo.getClassID());//课程id
            paramMap.put("payType", String.valueOf(payType));//支付类型
            String paramData = JsonControl.mapToJson(paramMap);
            paramData = DataUtil.aesencrypt(paramData);
            if (request != null) {
                request.add("timePoint", timePoint);
                request.add("paramData", paramData);
                // The dialog is shown before the request is queued; httpListener dismisses it on
                // both the success and the failure callback.
                confirmDialog = LoadingUtil.createLoadingDialog(this, "订单提交中...", 0, 0, true);
                confirmDialog.show();
                // The tag 1 routes the response to the create-order branch of httpListener.
                CallServer.getRequestInstance().add(this, 1, request, httpListener, true, true);
            }
        }
    }

    private void payByAl(String alString) {
        // AliPayCommon is given mHandler, so the payment result arrives there as a message with
        // what 1.
        AliPayCommon aliPay = new AliPayCommon(this, mHandler);
        aliPay.pay(alString);
    }

    private void payByWx(WechatBean wechatBean) {
        // Only checks whether the WeChat app is installed. If it is not, the user sees a toast,
        // and the order already created on the server stays unpaid.
        if (isWXAppInstalledAndSupported()) {
            WxPay wxPay = new WxPay(api, this, wechatBean);
            wxPay.startPay();
        } else {
            MyToast.show(this, "微信未安装");
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled();
    }



    /**
     * The WeChat result is not delivered to this activity directly. This relies on MyApplication's
     * onPay, weixinPay and retCode being set before the user returns here. Both flags are cleared
     * before acting, so one result is handled only once. A retCode of "0" calls paySuccess, "-1"
     * shows 未支付 and "-2" shows 支付取消; any other code shows nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myApplication.isOnPay()) {
            myApplication.setOnPay(false);
            if (myApplication.isWeixinPay()) {
                myApplication.setWeixinPay(false);
                if ("0".equals(myApplication.getRetCode())) {//判断是否支付成功
                    paySuccess();
                } else if ("-1".equals(myApplication.getRetCode())) {
                    sysNotice("未支付");
                } else if ("-2".equals(myApplication.getRetCode())) {
                    sysNotice("支付取消");
                }
            }
        }
    }

    private void payFailed() {

    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that creates
     * the activity. msg.obj holds the raw Alipay result string parsed by PayResult. Status "9000"
     * reports success and calls paySuccess, "8000" shows that the result is being confirmed, and
     * any other status shows 未支付.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sysNotice("支付成功");
                        paySuccess();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            sysNotice("支付结果确认中");
                            payFailed();
                        } else {
                            sysNotice("未支付");
                            payFailed();
                        }
                    }
                    break;
            }
        }
    };

    private void paySuccess() {
        // Builds its parameters the same way as orderPay but sends orderId and payType. The
        // response is tagged 2, and the last argument to add is false here where orderPay passes
        // true.
        request = NoHttp.createStringRequest("http://server.example:8080/app_encrypt/order/pay_success_by_app.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        if (request != null) {
            paramMap.put("time_point", timePoint);
            paramMap.put("orderId", orderSn);//订单号
            paramMap.put("payType", String.valueOf(payType));//支付类型
            String paramData = JsonControl.mapToJson(paramMap);
            paramData = DataUtil.aesencrypt(paramData);
            if (request != null) {
                request.add("timePoint", timePoint);
                request.add("paramData", paramData);
                confirmDialog = LoadingUtil.createLoadingDialog(this, "正在处理中...", 0, 0, true);
                confirmDialog.show();
                CallServer.getRequestInstance().add(this, 2, request, httpListener, true, false);
            }
        }
    }

    private void sysNotice(String string) {
        MyToast.show(this, string);
    }

    /**
     * Routes responses by their tag. Only HTTP 200 responses to non-HEAD requests are parsed. If
     * the body is not valid JSON, jsonResult stays null and the success checks fail. An error_code
     * of "00000" means success; otherwise the server's "error" field is shown.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (response.getHeaders().getResponseCode() == 200) {
                if (RequestMethod.HEAD != response.getRequestMethod()) {//非HEAD请求
                    JSONObject jsonResult = null;
                    try {
                        jsonResult = new JSONObject(response.get());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (what) {
                        case 1://订单支付
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            try {
                                if(jsonResult !=null && jsonResult.getString("error_code").equals("00000")){
                                    // Stored before the SDK starts, because paySuccess reads it
                                    // once the payment result comes back.
                                    orderSn = jsonResult.getString("orderId");
                                    if(payType==1){
                                        // For WeChat the payInfo string is JSON parsed into a
                                        // WechatBean by Gson; for Alipay the payInfo string is
                                        // passed on unchanged.
                                        WechatBean wechatBean= GsonControl.getPerson(jsonResult.getString("payInfo"), WechatBean.class);
                                        payByWx(wechatBean);
                                    }else{
                                        payInfoAsk=jsonResult.getString("payInfo");
                                        payByAl(payInfoAsk);
                                    }
                                }else {
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                    }
                                    MyToast.show(PayActivity.this, jsonResult.getString("error"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                            break;
                        // After showing the server's answer, this branch closes the activity
                        // whether or not the report succeeded.
                        case 2://支付成功
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            try {
                                if (jsonResult !=null && jsonResult.getString("error_code").equals("00000")) {
                                    MyToast.show(PayActivity.this, "支付成功");
                                    PayActivity.this.finish();
                                } else {
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                    }
                                    MyToast.show(PayActivity.this, jsonResult.getString("error"));
                                }
                                PayActivity.this.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                            break;
                        case 4:
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            try {
                                if(jsonResult !=null && jsonResult.getString("error_code").equals("00000")){
                                    
                                }else {
                                    MyToast.show(PayActivity.this, jsonResult.getString("error"));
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        }
    };


}
