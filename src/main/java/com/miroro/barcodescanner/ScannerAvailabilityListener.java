/*
 * Callback given a scanner and its availability flag when that changes.
 */
package com.miroro.barcodescanner;

public interface ScannerAvailabilityListener {
    void scannerAvailabilityChanged(BarcodeScanner scanner, boolean available);
}
