/*
 * Runs an Alipay payment in two server-backed steps. First, pay() has a PayModel fetch the order
 * string from the server. The shared Payable callback then hands that string to realPay, which
 * starts the Alipay client. Finally, mHandler receives the client's result string and either asks
 * the server to confirm the order or reports failure to the caller.
 */
package com.pelrorio.youtu.me.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelrorio.youtu.alipay.AliPayCommon;
import com.pelrorio.youtu.alipay.PayResult;
import com.pelrorio.youtu.classroom.bean.WechatBean;

public class ALiPay extends Payable {

    protected IPayModel ipayModel;
    private String orderId;

    public ALiPay(Context context, String price, String orderId, onPayReultListener reultListener) {
        super(context, price, orderId, reultListener);
        this.orderId = orderId;
    }

    @Override
    public void pay() {
        // A new PayModel is built on each call, and mHandler later calls askBGOPaySuccess on this
        // field, so pay() must have run before a result message arrives.
        ipayModel = new PayModel(mContext, PAY_BY_ALI, price, orderId, modelResultListener);
        ipayModel.getPayInfo();
    }

    @Override
    void realPay(String pay_pype, String msg, WechatBean wechatBean) {
        // msg is the payInfo string fetched by PayModel, and the handler is passed along so the
        // payment result comes back to mHandler.
        AliPayCommon aliPay = new AliPayCommon(mContext, mHandler);
        aliPay.pay(msg);
    }



    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only messages with what equal to 1 are acted on; their obj must be the raw result
            // string that PayResult parses.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
/**
 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
 */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ipayModel.askBGOPaySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            sysNotice("支付结果确认中");
                        } else {
                            sysNotice("未支付");
                            // Any status other than 9000 and 8000 is reported to the caller as
                            // failure, while 8000 only shows a notice and leaves the caller
                            // waiting.
                            if (reultListener != null)
                                reultListener.onPayFailed();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void release() {
        // Clears the handler; realPay reads mHandler, so release belongs after the payment flow is
        // over.
        mHandler = null;
    }
}
