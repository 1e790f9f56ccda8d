package com.garletro.pidan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tech.pujn.cash";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.8.6";
  public static final int VERSION_CODE = 78;
}
