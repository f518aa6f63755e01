package com.honeywell.aidc;

import com.honeywell.b;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): building and checking decode-service requests.
 */
public class g {
    public static b a(String name) {
        return new b(name);
    }

    /** Fails when the service answered with an error. */
    public static void c(b request) {
        if (request.b != b.OK) {
            throw new IllegalStateException(request.a + " failed with code " + request.b);
        }
    }

    /** Fails when the service answered that the scanner is unavailable. */
    public static void e(b request) throws ScannerUnavailableException {
        if (request.b == b.UNAVAILABLE) {
            throw new ScannerUnavailableException(request.a);
        }
    }
}
