/*
 * Shared string constants for status values, camel-case names and a log tag.
 */
package com.miroro.gif2;

public class PickingConstants {
  /**
   * From ERROR through CONFIRM_CHECKOUT each value spells its own constant name exactly.
   */
  public static final String ERROR = "ERROR";
  public static final String PICK_CANCEL = "PICK_CANCEL";
  public static final String GIF_SDK_NOT_INITIALIZED = "GIF_SDK_NOT_INITIALIZED";
  public static final String CAN_NOT_LAUNCH_GIF = "CAN_NOT_LAUNCH_GIF";
  public static final String ORDER_NOT_CSP_ELIGIBLE = "ORDER_NOT_CSP_ELIGIBLE";
  public static final String MISSING_AUTH_TOKEN = "MISSING_AUTH_TOKEN";
  public static final String INVALID_AUTH_TOKEN = "INVALID_AUTH_TOKEN";
  public static final String GENERIC_SERVICE_ERROR = "GENERIC_SERVICE_ERROR";

  public static final String CONFIRM_CHECKOUT = "CONFIRM_CHECKOUT";

  /**
   * SDK_VERSION and the three below use camel-case values that differ from their constant names,
   * so the two forms are not interchangeable.
   */
  public static final String SDK_VERSION = "sdkVersion";

  public static final String ADDITIONAL_INFO_DATA = "additionalInfo";
  public static final String AUTH_TOKEN = "authToken";
  public static final String STARTUP_DATA = "startupData";

  public static final String TAG = "Picking2SDK";
}
