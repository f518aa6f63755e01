package com.miroro.barcodescanner;

/**
 * Receives each scanned value with its symbology name.
 */
public interface BarcodeScanReceiver {
    void barcodeScanReceived(String value, String type);
}
