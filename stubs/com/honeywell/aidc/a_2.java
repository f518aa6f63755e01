package com.honeywell.aidc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): the binding to the device's decode service; hands the connected manager to the
 * callback. A binding that brings no service binder means there is no decode service.
 */
public class a_2 implements ServiceConnection {
    private final Context context;
    private final AidcManager.CreatedCallback callback;

    public a_2(Context context, AidcManager.CreatedCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            return;
        }
        AidcManager manager = new AidcManager();
        manager.a = context;
        manager.b = this;
        manager.c = com.honeywell.a_2.a_3.d(service);
        callback.onCreated(manager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
