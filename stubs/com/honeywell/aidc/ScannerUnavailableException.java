package com.honeywell.aidc;

/** Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device). */
public class ScannerUnavailableException extends Exception {
    public ScannerUnavailableException(String message) {
        super(message);
    }
}
