package com.norneno.scannersdk;

/** Stand-in for the Rhino scanner SDK (a device SDK, not served; the scanner is a device): a scan result: a the data, b the symbology, c the status. */
public class a_2 {
    public final String a;
    public final String b;
    public final RhinoScanStatus c;

    public a_2(String data, String symbology, RhinoScanStatus status) {
        this.a = data;
        this.b = symbology;
        this.c = status;
    }
}
