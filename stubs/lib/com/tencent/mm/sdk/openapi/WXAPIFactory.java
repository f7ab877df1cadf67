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
    private static final String EXTRA_ERR_CODE = "stub_wxapi_baseresp_errcode";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandIn(context);
    }

    private static final class StandIn implements IWXAPI {
        private final Context context;

        StandIn(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) return false;
            if (req instanceof PayReq) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answerUnpaid();
                    }
                });
            }
            return true;
        }

        private void answerUnpaid() {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            if (context.getPackageManager().resolveActivity(intent, 0) == null) return;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            context.startActivity(intent);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (handler != null) handler.onResp(resp);
            return true;
        }
    }
}
