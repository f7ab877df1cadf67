/*
 * Outcomes of both IPayModel server calls, fetching pay data and confirming payment, each as
 * success or failure.
 */
package com.pelrorio.youtu.me.pay;

import com.pelrorio.youtu.classroom.bean.WechatBean;

public interface OnPayModelResultListener {
    void getPayInfoSuccess(String pay_type, String result, WechatBean wechatBean);
    void getPayInfoFaied();
    void paySuccessAskBGOsuccess();
    void paySuccessAskBGOfailed();
}
