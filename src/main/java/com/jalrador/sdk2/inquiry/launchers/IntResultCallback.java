/*
 * Pushes each Integer activity result into IntResultFlow's static shared flow.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

public final class IntResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        Integer it = (Integer) result;
        // A null result throws NullPointerException here and is never emitted.
        it.getClass();
        Object unused = IntResultFlow.integerSharedFlow;
        IntResultFlow.integerSharedFlow.tryEmit(it);
    }
}
