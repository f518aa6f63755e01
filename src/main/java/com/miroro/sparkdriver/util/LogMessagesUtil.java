package com.miroro.sparkdriver.util;

import java.lang.reflect.UndeclaredThrowableException;

import timber.log.Timber;

@Deprecated
public class LogMessagesUtil {
    private static final String ERROR_MESSAGE = "EXCEPTION!";

    public static void printErrorLog(String str) {
        printErrorLog(str, null, null);
    }

    public static void printErrorLog(String str, Throwable th) {
        printErrorLog(str, th, null);
    }

    public static void printErrorLog(String str, String str2) {
        printErrorLog(str, null, str2);
    }

    /**
     * A null message becomes "EXCEPTION!". An UndeclaredThrowableException is unwrapped to its
     * cause, so the log shows the underlying exception. The tag applies only to the next Timber
     * call.
     */
    public static void printErrorLog(String str, Throwable th, String str2) {
        if (str2 == null) {
            str2 = ERROR_MESSAGE;
        }
        if (th == null) {
            Timber.Forest.tag(str);
            Timber.Forest.e(str2);
        } else if (th instanceof UndeclaredThrowableException) {
            Timber.Forest.tag(str);
            Timber.Forest.e(th.getCause(), str2);
        } else {
            Timber.Forest.tag(str);
            Timber.Forest.e(th, str2);
        }
    }

    public static void printLog(String str, String str2) {
        Timber.Forest.tag(str);
        Timber.Forest.d(str2);
    }

    private LogMessagesUtil() {
    }
}
