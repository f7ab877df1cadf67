/*
 * Turns the server's WeChat prepay answer, held in a WechatBean, into a PayReq and sends it
 * through the given IWXAPI.
 */
package com.pelrorio.youtu.wxpay;

import android.content.Context;

import com.pelrorio.youtu.classroom.bean.WechatBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Sends the server's WeChat prepay answer to WeChat; the answer comes back to
 * net.qiye.gaotu.wxapi.WXPayEntryActivity.
 */
public class WxPay {
    private final IWXAPI api;
    private final WechatBean bean;

    public WxPay(IWXAPI api, Context context, WechatBean bean) {
        this.api = api;
        this.bean = bean;
    }

    /**
     * Each PayReq field is copied unchanged from the bean; nothing is computed or signed on the
     * device.
     */
    public void startPay() {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
