package com.miroro.barcodescanner;

import android.content.Context;
import android.view.KeyEvent;

/**
 * A barcode scanner of the device (laser imager or camera). init runs before isAvailable.
 */
public interface BarcodeScanner {
    void init(Context context);

    boolean isAvailable();

    BarcodeScannerType getScannerType();

    void enableScanner();

    void disableScanner();

    void setBarcodeScanReceiver(BarcodeScanReceiver receiver);

    void setScannerAvailabilityListener(ScannerAvailabilityListener listener);

    void setGS1BarcodeToUnprocessed(Boolean setGS1BarcodeToUnprocessed);

    boolean scanByVolumeButtons(KeyEvent event);

    void setIsCurrentScanner(boolean isCurrentScanner);
}
