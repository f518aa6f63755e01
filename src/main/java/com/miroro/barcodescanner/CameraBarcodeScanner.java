/*
 * Extends BarcodeScanner with a camera screen shown per scan, optionally with a timeout, plus a
 * timeout listener, an unprocessed UPC-E switch and scan feedback.
 */
package com.miroro.barcodescanner;

import android.app.Activity;

import com.miroro.barcodescanner.haptics.HapticsFeedbackConfig;

/**
 * A scanner that shows a camera screen for each scan.
 */
public interface CameraBarcodeScanner extends BarcodeScanner {
    void showCameraScanner(Activity activity);

    /**
     * The timeout is a boxed Double and may be null.
     */
    void showCameraScanner(Activity activity, Double timeout);

    void setCameraScannerTimedOutListener(CameraBarcodeScannerTimeoutListener listener);

    void setUPCEValueToUnProcessed(Boolean setUPCEValueToUnprocessed);

    void enableScanFeedback(Activity activity, HapticsFeedbackConfig hapticsFeedbackConfig);

    void disableScanFeedback();
}
