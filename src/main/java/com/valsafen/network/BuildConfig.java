package com.valsafen.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.valsafen.network";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.service.example/";
  public static final long zgAppId = 0L;
  public static final String BASE_FIL_URL = "https://api-backup.service.example/";
  public static final String FLAVOR = "online";
  public static final String BASE_NET_URL = "https://test-api.alt.example/";
}
