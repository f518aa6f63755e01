package com.norneno.scannersdk;

import android.view.KeyEvent;

/** Stand-in for the Rhino scanner SDK (a device SDK, not served; the scanner is a device): receives the scan key and the scan results. */
public interface e {
    void onScanKeyEvent(KeyEvent event);

    void onScanResult(a_2 result);
}
