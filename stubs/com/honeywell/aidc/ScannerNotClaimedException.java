package com.honeywell.aidc;

/** Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device). */
public class ScannerNotClaimedException extends Exception {
    public ScannerNotClaimedException(String message) {
        super(message);
    }
}
