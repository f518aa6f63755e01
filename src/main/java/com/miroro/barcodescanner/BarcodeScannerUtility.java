package com.miroro.barcodescanner;

/**
 * Shared rules for the values scanners report.
 */
public class BarcodeScannerUtility {

    /**
     * A GS1 DataBar value starts with the application identifier "01" followed by the 14-digit
     * GTIN; the GTIN is returned. Any other value is returned unchanged.
     */
    public static String formatBarcodeForGS1BarcodeType(String data) {
        if (data != null && data.length() >= 16 && data.startsWith("01")) {
            return data.substring(2, 16);
        }
        return data;
    }
}
