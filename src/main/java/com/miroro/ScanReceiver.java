package com.miroro;

import android.content.Context;

/**
 * Receives the scans and errors of a scanner view, with the id of the view they came from.
 */
public interface ScanReceiver {
    void onScanReceived(Context context, int viewId, String type, String value);

    void onScanError(Context context, int viewId, String code, String description);
}
