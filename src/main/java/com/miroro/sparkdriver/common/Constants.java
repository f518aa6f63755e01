/*
 * Holds shared constants: verification and deactivation limits, MIME types, store link templates,
 * log message prefixes, scan indicator durations and bundle keys.
 */
package com.miroro.sparkdriver.common;

/**
 * Each field is a static final primitive or String with a constant initializer, so Java inlines it
 * into the code that uses it; changing a value means those users must be recompiled.
 */
public class Constants {
    public static final int DEFAULT_MINIMUM_ID_VERIFICATION_AGE = 21;

    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final String MIME_TYPE_PDF = "application/pdf";

    public static final int DRIVER_DEACTIVATION_DURATION_IN_WEEK = 16;

    /**
     * Each template has one %s for String.format. Passing a package name yields either a web store
     * link or a market-scheme link.
     */
    public static final String URI_WITHOUT_PLAY_STORE = "https://play.google.com/store/apps/details?id=%s";
    public static final String URI_WITH_PLAY_STORE = "market://details?id=%s";

    public static final int SHOW_DOOR_NO_BEFORE_MIN = 120;
    public static final int ALLOW_PROCEED_BEFORE_MIN = 120;
    public static final String PROP22_EARNING_URL = "https://documents.example/documents/us/v1/Prop22Earnings";
    public static final String NETWORK_REQUEST_REWRITE_HANDLER = "Base URL of app is changed through Interceptor";
    /**
     * The scheme, host and port labels end in ": " so a value can be appended to them directly.
     */
    public static final String NETWORK_REQUEST_REWRITE_HANDLER_SCHEME = "New Scheme: ";
    public static final String NETWORK_REQUEST_REWRITE_HANDLER_HOST = "New Host: ";
    public static final String NETWORK_REQUEST_REWRITE_HANDLER_PORT = "New Port: ";
    public static final long SCAN_SUCCESSFUL_INDICATOR_DURATION = 1L;
    public static final long SCAN_ERROR_INDICATOR_DURATION = 3L;
    public static final long SCAN_TIP_VISIBILITY_DURATION = 5L;

    public static final String AVAILABILITY_DAY_UPDATE_BUNDLE = "AVAILABILITY_DAY_UPDATE_BUNDLE";
    public static final String AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT = "AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT";
}
