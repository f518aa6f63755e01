package com.miroro.voice;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEVICE_OS = "Android";
    public static final String FLAVOR = "row";
    public static final boolean IS_PRODUCTION = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.miroro.voice";
    public static final long LIB_BUILD_DATE = 1721190690858L;
    public static final int LIB_MIN_SDK_VERSION = 23;
    public static final int LIB_TARGET_SDK_VERSION = 34;
    public static final int LIB_VERSION_CODE = 23240410;
    public static final String LIB_VERSION_NAME = "24.4.10";
}
