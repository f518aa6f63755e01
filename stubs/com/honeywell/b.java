package com.honeywell;

import java.util.HashMap;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): a request to the device's decode service, with its values and the service's result code.
 */
public class b {
    public static final int OK = 0;
    public static final int UNAVAILABLE = 1;

    public final String a;
    public int b = OK;
    public final HashMap<String, Object> c = new HashMap<>();

    public b(String name) {
        this.a = name;
    }
}
