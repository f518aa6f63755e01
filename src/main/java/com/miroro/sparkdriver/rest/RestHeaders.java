/*
 * Collects HTTP header names as compile-time string constants, so they can appear in annotation
 * values such as Retrofit's @Header and @Headers as well as in ordinary code.
 */
package com.miroro.sparkdriver.rest;

public class RestHeaders {
  public static final String CONSUMER_ID = "WM_CONSUMER.ID";
  public static final String TENANT_ID = "x-tenantId";
  public static final String TIMESTAMP = "WM_CONSUMER.INTIMESTAMP";
  public static final String CORRELATION_ID = "WM_QOS.CORRELATION_ID";
  public static final String USER_ID = "x-userId";
  public static final String AUTH_TOKEN = "WM_SEC.AUTH_TOKEN";
  public static final String TIMEZONE = "x-timeZone";
  public static final String KEY_VERSION = "WM_SEC.KEY_VERSION";
  public static final String VERSION = "WM_SVC.VERSION";
  public static final String NAME = "WM_SVC.NAME";
  public static final String X_DRIVER_TYPE = "x-driverType";
  public static final String USER_TYPE = "USER_TYPE";
  public static final String WM_CONSUMER_IP = "WM_CONSUMER.IP";
  /**
   * HTTP matches header names case-insensitively, so the mixed casing across these constants does
   * not affect lookups.
   */
  public static final String USER_AGENT = "User-Agent";
  public static final String WM_LOCALE_ID = "WM_LOCALE_ID";
  public static final String WM_MARKET = "WM_MARKET";
  public static final String WM_TENANT_ID = "WM_TENANT_ID";
  public static final String DEVICE_OS_VERSION = "DEVICE_OS_VERSION";
  public static final String DEVICE_OS = "DEVICE_OS";
  public static final String DEVICE_TIMEZONE = "DEVICE_TIMEZONE";
  public static final String X_DOMAIN = "x-domain";
  public static final String X_DOMAIN_USLM = X_DOMAIN + ": USLM";
  public static final String X_SIGNATURE = "x-signature";

  public static final String CLIENT = "client";
  public static final String WM_DEVICE_ID = "WM_DEVICE_ID";
  public static final String INSTALLED_APP = "INSTALLED_APP";
  public static final String DEVICE_TYPE = "DEVICE_TYPE";
  public static final String INSTALLED_APP_VERSION = "INSTALLED_APP_VERSION";
  public static final String DEVICE_MODEL = "DEVICE_MODEL";
  public static final String DEVICE_MANUFACTURER = "DEVICE_MANUFACTURER";

}
