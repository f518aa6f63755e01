package com.honeywell.aidc;

/** Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): a decoded barcode: b the data, c the code id, d the AIM id. */
public class BarcodeReadEvent {
    public final String b;
    public final String c;
    public final String d;

    public BarcodeReadEvent(String data, String codeId, String aimId) {
        this.b = data;
        this.c = codeId;
        this.d = aimId;
    }
}
