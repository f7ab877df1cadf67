// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk), not a rebuilt library: a billing stand-in where
// nobody pays (every payment is answered as cancelled by the user, errCode -2).
package com.tencent.mm.sdk.modelbase;

/** An answer from WeChat: errCode 0 success, -1 error, -2 cancelled by the user. */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
