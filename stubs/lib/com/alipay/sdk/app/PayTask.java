// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), not a rebuilt library: a billing
// stand-in that answers unpaid ("6001", cancelled by the user) unless a test sets nextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

/** pay() answers in the SDK's string form: resultStatus={...};memo={...};result={...}. */
public class PayTask {
    /** The resultStatus the next pay() answers with: "6001" (unpaid) unless a test sets another; it stays. */
    public static volatile String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK does (call it off the main thread) and returns the answer string. */
    public String pay(String orderInfo, boolean showLoading) {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        boolean paid = "9000".equals(status);
        String memo = paid ? "" : "用户中途取消";
        String result = paid ? (orderInfo == null ? "" : orderInfo) + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
