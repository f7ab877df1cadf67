package com.pelrorio.youtu.common;

import com.pelrorio.youtu.config.AppConfig;

/**
 * The appOrigin code the server knows this build by: nurse 1, youdo 2, any other 0.
 */
public class VersionCtrl {
    public static String getype() {
        String type = AppConfig.getInstance().versonType;
        if ("nurse".equals(type)) {
            return "1";
        } else if ("youdo".equals(type)) {
            return "2";
        }
        return "0";
    }
}
