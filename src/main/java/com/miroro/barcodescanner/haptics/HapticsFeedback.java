package com.miroro.barcodescanner.haptics;

import android.content.Context;

/**
 * Sound and vibration played on each scan.
 */
public interface HapticsFeedback {
    void enableScanFeedback(Context context, HapticsFeedbackConfig config);

    void disableScanFeedback();
}
