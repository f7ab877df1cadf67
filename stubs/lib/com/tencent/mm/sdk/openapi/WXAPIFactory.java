// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk), not a rebuilt library: a billing stand-in where
// nobody pays (every payment is answered as cancelled by the user, errCode -2).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Makes the stand-in API. WeChat counts as installed; sendReq returns true. For a PayReq nobody pays:
 * on the next main-loop turn the answer "cancelled by the user" (PayResp, errCode -2) is sent the way
 * WeChat sends it, by starting the app's {packageName}.wxapi.WXPayEntryActivity (when the manifest has
 * it) with the answer in the intent; that activity gets it through handleIntent(getIntent(), this).
 */
public final class WXAPIFactory {
    static final String EXTRA_TYPE = "stub_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "stub_wxapi_baseresp_errcode";
    static final String EXTRA_ERR_STR = "stub_wxapi_baseresp_errstr";
    static final String EXTRA_TRANSACTION = "stub_wxapi_baseresp_transaction";
    static final String EXTRA_PREPAY_ID = "stub_wxapi_payresp_prepayid";
    static final String EXTRA_EXT_DATA = "stub_wxapi_payresp_extdata";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandIn(context, appId);
    }

    private static final class StandIn implements IWXAPI {
        private final Context context;
        private String appId;

        StandIn(Context context, String appId) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x22000001;
        }

        @Override
        public boolean openWXApp() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) return false;
            if (req instanceof PayReq) {
                final PayReq pay = (PayReq) req;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answerUnpaid(pay);
                    }
                });
            }
            return true;
        }

        private void answerUnpaid(PayReq req) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            if (context.getPackageManager().resolveActivity(intent, 0) == null) return;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            intent.putExtra(EXTRA_ERR_STR, "用户取消");
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            intent.putExtra(EXTRA_PREPAY_ID, req.prepayId);
            intent.putExtra(EXTRA_EXT_DATA, req.extData);
            context.startActivity(intent);
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return resp != null;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            if (handler != null) handler.onResp(resp);
            return true;
        }

        @Override
        public void detach() {
        }
    }
}
