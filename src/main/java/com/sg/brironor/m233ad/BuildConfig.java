package com.sg.brironor.m233ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.sg.brironor.m233ad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "iaam233";
  public static final String AppKey = "YOUR_APP_KEY";
  public static final String appSecret = "YOUR_APP_SECRET";
  public static final String MAIN_ACTIVITY = "demo.AppActivity";
  public static final String orientation = "landscape";
}
