/*
 * Callback registered through setCameraScannerTimedOutListener; scannerTimedOut takes no
 * arguments.
 */
package com.miroro.barcodescanner;

public interface CameraBarcodeScannerTimeoutListener {
    void scannerTimedOut();
}
