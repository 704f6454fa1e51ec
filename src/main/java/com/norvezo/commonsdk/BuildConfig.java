package com.norvezo.commonsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.norvezo.commonsdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20145;
  public static final String VERSION_NAME = "5.2.18";
  public static final boolean LOG_DEBUG = true;
  public static final boolean USE_CANARY = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.commonsdk";
}
