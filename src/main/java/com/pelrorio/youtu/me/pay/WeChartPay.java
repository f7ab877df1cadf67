/*
 * Runs a WeChat payment. pay() has a PayModel fetch a WechatBean from the server, and realPay
 * hands it to WxPay to open WeChat. The static onWXResultListener, set in the constructor,
 * receives the result code and either asks the server to confirm the payment or reports failure.
 */
package com.pelrorio.youtu.me.pay;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.bean.WechatBean;
import com.pelrorio.youtu.wxpay.WxPay;

/**
 * 微信支付
 */
public class WeChartPay extends Payable {

    /**
     * Static, so each new WeChartPay replaces the previous instance's callback, and a WeChat
     * result is delivered to whichever instance was built last.
     */
    public static OnWXResultListener onWXResultListener;
    protected IPayModel ipayModel;
    private IWXAPI api;
    private MyApplication myApplication;
    private String orderId;

    public WeChartPay(Context context, String price, String orderId, onPayReultListener reultListener) {
        super(context, price, orderId, reultListener);
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        myApplication = MyApplication.getInstance();
        this.orderId = orderId;
        onWXResultListener = new OnWXResultListener() {
            @Override
            public void onWXResult(int msg) {
                if (msg == 0) {//支付成功
                    ipayModel.askBGOPaySuccess();
                } else if (-1 == msg) {//错误
                    sysNotice("未支付");
                    if (reultListener != null)
                        reultListener.onPayFailed();
                } else if (-2 == msg) {//用户取消
                    sysNotice("支付取消");
                    if (reultListener != null)
                        reultListener.onPayFailed();
                }
            }
        };
    }

    @Override
    public void pay() {
        ipayModel = new PayModel(mContext, PAY_BY_WECHART, price, orderId, modelResultListener);
        ipayModel.getPayInfo();
    }

    @Override
    void realPay(String pay_pype, String result, WechatBean wechatBean) {
        WxPay wxpay = new WxPay(api, mContext, wechatBean);
        wxpay.startPay();
    }

    @Override
    public void release() {
        // Clears the static callback so it no longer refers to this object.
        onWXResultListener = null;
    }

    public interface OnWXResultListener {
        void onWXResult(int msg);
    }

}
