// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk), not a rebuilt library: a billing stand-in where
// nobody pays (every payment is answered as cancelled by the user, errCode -2).
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_UNKNOWN = 0;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
