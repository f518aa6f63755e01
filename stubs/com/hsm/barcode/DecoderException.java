package com.hsm.barcode;

/** Stand-in for the Honeywell decoder library the Rhino scanner SDK drives (a device library, not served). */
public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
