/*
 * Provides the String array launcher stored in an ActivityLaunchers.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultLauncher;

import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;

public final class StringArrayLauncherFactory implements dagger.internal.e {
    public final ActivityLaunchers launchers;

    public StringArrayLauncherFactory(ActivityLaunchers launchers) {
        this.launchers = launchers;
    }

    @Override
    public final Object get() {
        // A raw launcher type, so its String[] input is not checked again; it goes through
        // NullCheck.checkNotNull before it is returned.
        ActivityResultLauncher launcher = this.launchers.stringArrayLauncher;
        NullCheck.checkNotNull(launcher);
        return launcher;
    }
}
