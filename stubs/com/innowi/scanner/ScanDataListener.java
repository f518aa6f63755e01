package com.innowi.scanner;

/** Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): receives each decoded value with its symbology name. */
public interface ScanDataListener {
    void onReceivingData(String data, String symbology);
}
