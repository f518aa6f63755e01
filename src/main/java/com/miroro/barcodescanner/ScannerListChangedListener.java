/*
 * Callback given the list of BarcodeScanner objects when that list changes.
 */
package com.miroro.barcodescanner;

import java.util.List;

public interface ScannerListChangedListener {
    void scannerListChanged(List<BarcodeScanner> scanners);
}
