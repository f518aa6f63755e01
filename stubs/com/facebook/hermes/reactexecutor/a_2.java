package com.facebook.hermes.reactexecutor;

import android.content.Context;

/**
 * Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): the GPIO write (context, value, mode, pin), found in the app under this name. There are no
 * GPIO pins to drive here, so a write on a pin of -1 or with no device is dropped.
 */
public class a_2 {
    public static void a(Context context, int value, int mode, int pin) {
    }
}
