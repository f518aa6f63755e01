/*
 * Sends error and debug messages to Timber under a given tag; every error overload funnels into
 * the three-argument form.
 */
package com.miroro.sparkdriver.util;

import java.lang.reflect.UndeclaredThrowableException;

import timber.log.Timber;

@Deprecated
public class LogMessagesUtil {
    private static final String ERROR_MESSAGE = "EXCEPTION!";

    public static void printErrorLog(String tag) {
        printErrorLog(tag, null, null);
    }

    public static void printErrorLog(String tag, Throwable throwable) {
        printErrorLog(tag, throwable, null);
    }

    public static void printErrorLog(String tag, String message) {
        printErrorLog(tag, null, message);
    }

    public static void printErrorLog(String tag, Throwable throwable, String message) {
        // A null message becomes EXCEPTION!, so each error entry has text.
        if (message == null) {
            message = ERROR_MESSAGE;
        }
        if (throwable == null) {
            // The tag is set right before each log call because Timber applies it only to the next
            // log statement.
            Timber.Forest.tag(tag);
            Timber.Forest.e(message);
        } else if (throwable instanceof UndeclaredThrowableException) {
            Timber.Forest.tag(tag);
            Timber.Forest.e(throwable.getCause(), message);
        } else {
            Timber.Forest.tag(tag);
            Timber.Forest.e(throwable, message);
        }
    }

    public static void printLog(String tag, String message) {
        Timber.Forest.tag(tag);
        Timber.Forest.d(message);
    }

    private LogMessagesUtil() {
    }
}
