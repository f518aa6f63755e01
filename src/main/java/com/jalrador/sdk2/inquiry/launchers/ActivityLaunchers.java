/*
 * Holds three launchers, one taking a Uri, one a String array and one an l, which the factory
 * classes each read back one field at a time.
 */
package com.jalrador.sdk2.inquiry.launchers;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityLaunchers {
    public final ActivityResultLauncher<Uri> uriLauncher;
    public final ActivityResultLauncher<String[]> stringArrayLauncher;
    public final ActivityResultLauncher<androidx.activity.result.l> intentLauncher;

    /**
     * Parameters are raw ActivityLauncher types, so their input types are not checked when stored
     * into the typed fields.
     */
    public ActivityLaunchers(ActivityLauncher uriLauncher, ActivityLauncher stringArrayLauncher, ActivityLauncher intentLauncher) {
        this.uriLauncher = uriLauncher;
        this.stringArrayLauncher = stringArrayLauncher;
        this.intentLauncher = intentLauncher;
    }
}
