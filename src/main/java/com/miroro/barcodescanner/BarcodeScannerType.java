/*
 * Kinds of barcode scanner, each holding a display label that getByVal maps back to its constant.
 */
package com.miroro.barcodescanner;

public enum BarcodeScannerType {
    Camera("Camera Scanner"),
    TwoDimensionalBarcodeImager("2D Barcode Imager"),
    Ds3678Bluetooth("DS3678 Bluetooth Scanner"),
    DS8178BluetoothScanner("DS8178 Bluetooth Scanner"),
    Unknown("");

    private String val = null;

    BarcodeScannerType(String val) {
        this.val = val;
    }

    /**
     * Matches labels exactly and with case; any value that matches no label, including null,
     * returns Unknown.
     */
    public static BarcodeScannerType getByVal(String val) {
        for (BarcodeScannerType r : BarcodeScannerType.values()) {
            // Every constant has a non-null label, so a null argument gives false here rather than
            // failing.
            if (r.getVal().equals(val)) {
                return r;
            }
        }
        return Unknown;
    }

    public String getVal() {
        return val;
    }
}
