/*
 * Base for third-party payments. A subclass's pay() builds a PayModel with modelResultListener.
 * Its callbacks send the fetched pay data to realPay and turn server confirmation results into
 * onPayReultListener calls plus toasts.
 */
package com.pelrorio.youtu.me.pay;

import android.content.Context;

import com.pelrorio.youtu.classroom.bean.WechatBean;
import com.pelrorio.youtu.common.widget.MyToast;

/**
 * 第三方支付的抽象类
 */
public abstract class Payable {

    /**
     * Sent to the server as pay_type; PayModel compares against these values to decide how to read
     * payInfo.
     */
    public static final String PAY_BY_WECHART = "1";
    public static final String PAY_BY_ALI = "2";
    protected OnPayModelResultListener modelResultListener = new OnPayModelResultListener() {
        @Override
        public void getPayInfoSuccess(String pay_type, String result, WechatBean wechatBean) {
            realPay(pay_type, result, wechatBean);
        }

        @Override
        public void getPayInfoFaied() {
            if (reultListener != null)
                reultListener.onPayFailed();
            showToast("获取支付信息失败！");
        }

        @Override
        public void paySuccessAskBGOsuccess() {
            if (reultListener != null)
                reultListener.onPaySuccess();
        }

        @Override
        public void paySuccessAskBGOfailed() {
            if (reultListener != null)
                reultListener.onPayFailed();
            // Reached after the payment app reported success but server confirmation failed, so
            // the caller sees failure while the user is told to wait.
            showToast("支付成功，等待后台处理！");
        }
    };
    protected Context mContext;
    protected String price;
    protected onPayReultListener reultListener;

    /**
     * orderId is not kept here; each subclass stores its own copy.
     */
    public Payable(Context context, String price, String orderId, onPayReultListener reultListener) {
        this.reultListener = reultListener;
        this.price = price;
        mContext = context;
    }

    protected void showToast(String msg) {
        MyToast.show(mContext, msg);
    }

    protected void sysNotice(String message) {
        MyToast.show(mContext, message);
    }

    public abstract void pay();

    abstract void realPay(String pay_pype, String result, WechatBean wechatBean);

    public abstract void release();
}
