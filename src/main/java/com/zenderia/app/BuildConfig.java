package com.zenderia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenderia.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "base_production";
  public static final int VERSION_CODE = 30051;
  public static final String VERSION_NAME = "3.3.4";
  public static final boolean NO_AD = false;
  public static final String APPLICATION_REQUEST_ID = "production";
  public static final String FLAVOR_VERSIONS = "base";
  public static final String FLAVOR_NAMES = "_production";
}
