/*
 * Provides the l-input launcher stored in an ActivityLaunchers.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultLauncher;

import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;

public final class IntentLauncherFactory implements dagger.internal.e {
    public final ActivityLaunchers launchers;

    public IntentLauncherFactory(ActivityLaunchers launchers) {
        this.launchers = launchers;
    }

    @Override
    public final Object get() {
        // The field is final, so every get returns the same launcher; it passes through
        // NullCheck.checkNotNull first.
        ActivityResultLauncher<androidx.activity.result.l> launcher = this.launchers.intentLauncher;
        NullCheck.checkNotNull(launcher);
        return launcher;
    }
}
