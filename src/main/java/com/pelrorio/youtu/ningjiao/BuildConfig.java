package com.pelrorio.youtu.ningjiao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.qiye.gaotu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youdo";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "3.0.12";
}
