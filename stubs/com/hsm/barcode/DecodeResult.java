package com.hsm.barcode;

/** Stand-in for the Honeywell decoder library the Rhino scanner SDK drives (a device library, not served): the last decoded value and its code id. */
public class DecodeResult {
    public String barcodeData;
    public char codeId;
}
