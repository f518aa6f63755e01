package com.miroro.sparkdriver.shopper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miroro.sparkdriver.ca";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caProd";
  public static final String FLAVOR_TENANT = "ca";
  public static final String FLAVOR_ENVIRONMENT = "prod";
  public static final String TENANT = "CA";
  public static final String TENANT_ID = "1";
}
