package com.norneno.scannersdk;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Stand-in for the Rhino scanner SDK (a device SDK, not served; the scanner is a device): the activity's window callback, with the device's scan key (reported to this stand-in as
 * KEYCODE_BUTTON_L1) handed to the scanner's listener instead of the activity.
 */
public class c extends WindowCallbackWrapper {
    private final e listener;

    public c(e listener, Activity activity) {
        super(activity.getWindow().getCallback());
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1) {
            listener.onScanKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
