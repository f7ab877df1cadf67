package com.pelrorio.youtu.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order string through Alipay off the main thread and posts the raw answer to the handler
 * as message 1.
 */
public class AliPayCommon {
    private final Context context;
    private final Handler handler;

    public AliPayCommon(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask((Activity) context).pay(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        }).start();
    }
}
