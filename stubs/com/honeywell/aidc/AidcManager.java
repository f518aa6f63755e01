package com.honeywell.aidc;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): a connection to the device's decode service.
 */
public class AidcManager {
    public Context a;
    public ServiceConnection b;
    public com.honeywell.a_2 c;

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }
}
