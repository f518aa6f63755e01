package com.innowi.scanner;

import android.content.Context;

/**
 * Stand-in for the Innowi scanner SDK (a device SDK, not served; the scanner and its GPIO are a device): the scan engine on the device's serial port. With no serial scan engine here, open() leaves
 * the driver without an engine, so enabling and disabling do nothing.
 */
public class ScannerDevice {
    public final Zebra_SSI_Scanner.SsiDriver driver = new Zebra_SSI_Scanner.SsiDriver();
    public final DataAnalyzer dataAnalyzer = new DataAnalyzer();
    private final ScanDataListener listener;

    public ScannerDevice(ScanDataListener listener) {
        this.listener = listener;
    }

    public void open(Context context) {
        driver.closed = false;
    }

    public void close() {
        driver.closed = true;
        driver.engine = null;
    }

    /** Collects the bytes the engine sends until a whole value has arrived. */
    public static class DataAnalyzer {
        public String buffer = "";
    }
}
