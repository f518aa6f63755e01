/*
 * Emits each Boolean permission result into PermissionResultFlow's static shared flow.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        // getClass throws NullPointerException for a null result, so null is never emitted.
        granted.getClass();
        Object unused = PermissionResultFlow.permissionSharedFlow;
        PermissionResultFlow.permissionSharedFlow.tryEmit(granted);
    }
}
