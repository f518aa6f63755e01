/*
 * Sends each Uri activity result into UriResultFlow's static shared flow.
 */
package com.jalrador.sdk2.inquiry.launchers;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class UriResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        // No null check is made before the Uri is emitted.
        Uri it = (Uri) result;
        Object unused = UriResultFlow.uriSharedFlow;
        UriResultFlow.uriSharedFlow.tryEmit(it);
    }
}
