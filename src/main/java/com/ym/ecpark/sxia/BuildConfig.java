package com.ym.ecpark.sxia;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.ym.ecpark.obdia";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "obdia";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.5.1";
  public static final boolean ENABLE_LOG = true;
  public static final boolean ISRELEASE = false;
  public static final String API_URL = "http://api-test.app.example/";
  public static final String DEBUG_BASE_URL = "http://api.app.example/";
}
