/*
 * Returns one of two values, chosen by kind: 0 gives the Uri launcher from an ActivityLaunchers,
 * and any other kind builds a DeviceInfo from a Context provider.
 */
package com.jalrador.sdk2.inquiry.launchers;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;
import com.jalrador.sdk2.inquiry.shared.device.DeviceInfo;

import javax.inject.Provider;

public final class LaunchersFactory implements dagger.internal.e {
    public final int kind;
    public final Object dependency;

    public LaunchersFactory(Object obj, int i) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an ActivityLaunchers as its dependency; any other type throws
                // ClassCastException here.
                ActivityResultLauncher<Uri> launcher = ((ActivityLaunchers) this.dependency).uriLauncher;
                NullCheck.checkNotNull(launcher);
                return launcher;
            default:
                // A new DeviceInfo is built on every get, from whatever Context the provider
                // returns at that moment.
                Context context = (Context) ((Provider) this.dependency).get();
                return new DeviceInfo(context);
        }
    }
}
