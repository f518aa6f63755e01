/*
 * Combines an RxJava Action that branches on the int code given at construction with small static
 * string helpers. run() logs a token refresh for code 7 and calls AppSecurityAnalytics.doNothing()
 * for every other code.
 */
package androidx.activity;

import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService;
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics;

import java.util.HashMap;
import java.util.Locale;

public final class b implements io.reactivex.functions.Action {
    public final int b;

    public b(int i) {
        this.b = i;
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        switch (this.b) {
            case 7:
                PushNotificationReceiverService.logTokenRefresh();
                return;
            default:
                AppSecurityAnalytics.doNothing();
                return;
        }
    }

    /**
     * Only the code 1 maps to the text "AES256_GCM"; any other value reaches throw null, which
     * raises a NullPointerException.
     */
    public static String a(int i) {
        if (i != 1) {
            throw null;
        }
        return "AES256_GCM";
    }

    /**
     * Stores enumR under str upper-cased with the given locale, replacing any earlier entry, and
     * returns i + i2.
     */
    public static int b(String str, Locale locale, HashMap hashMap, Enum enumR, int i, int i2) {
        hashMap.put(str.toUpperCase(locale), enumR);
        return i + i2;
    }

    /**
     * i only sets the builder's initial capacity and never appears in the result, e.g. (16, 5,
     * "x") gives "x5".
     */
    public static String c(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String d(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String e(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The caller's builder keeps the appended int and char, and the whole of its text is returned.
     */
    public static String f(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
