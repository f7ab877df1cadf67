package net.qiye.gaotu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.me.pay.WeChartPay;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Where WeChat hands back a payment's answer: it keeps the errCode for PayActivity.onResume
 * (MyApplication onPay, weixinPay, retCode), tells WeChartPay's listener if one waits, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyApplication app = (MyApplication) getApplication();
        app.setOnPay(true);
        app.setWeixinPay(true);
        app.setRetCode(String.valueOf(resp.errCode));
        if (WeChartPay.onWXResultListener != null) {
            WeChartPay.onWXResultListener.onWXResult(resp.errCode);
        }
    }
}
