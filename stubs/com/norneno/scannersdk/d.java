package com.norneno.scannersdk;

import android.app.Activity;

import com.hsm.barcode.DecodeResult;
import com.hsm.barcode.Decoder;
import com.hsm.barcode.DecoderException;

/**
 * Stand-in for the Rhino scanner SDK (a device SDK, not served; the scanner is a device): the scanner. a the imager's decoder, b the last result, c the listener, d_3 the activity,
 * e whether the decoder is set up, f the decode thread; g the scan key held, i the decode thread
 * running, k the settings written once, l the exposure mode. The set-up steps a() to g() configure
 * the imager, of which there is none here, so they do nothing.
 */
public class d {
    public static boolean g;
    public static boolean i;
    public static boolean k;
    public static int l = 2;

    public Decoder a;
    public DecodeResult b;
    public e c;
    public Activity d_3;
    public Boolean e;
    public Thread f;

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    /** Reports a decoder failure to the listener as a failed scan. */
    public void h(DecoderException error) {
        c.onScanResult(new com.norneno.scannersdk.a_2(null, null, new RhinoScanStatus(-1, error.getMessage())));
    }

    /** The decode thread: runs while the scan key is held; with no imager it ends at once. */
    public class a_2 implements Runnable {
        @Override
        public void run() {
            i = false;
        }
    }
}
