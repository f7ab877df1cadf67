package com.pelrorio.youtu.config;

import com.pelrorio.youtu.ningjiao.BuildConfig;

/**
 * App-wide settings; versonType is the build's flavor.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public String versonType = BuildConfig.FLAVOR;

    public static AppConfig getInstance() {
        return instance;
    }
}
