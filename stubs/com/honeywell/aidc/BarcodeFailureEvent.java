package com.honeywell.aidc;

/** Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): a trigger pull that decoded nothing. */
public class BarcodeFailureEvent {
}
