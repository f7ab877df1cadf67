package com.pelrorio.youtu;

import com.pelrorio.youtu.ningjiao.BuildConfig;

/**
 * The build's flavor, read by the adapters and screens that differ between flavors.
 */
public class VersonSetting {
    public static String versionType = BuildConfig.FLAVOR;
}
