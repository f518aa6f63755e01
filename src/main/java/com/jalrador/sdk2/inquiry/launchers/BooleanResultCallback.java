/*
 * Passes each Boolean activity result into the static shared flow that BooleanResultFlow exposes.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        Boolean it = (Boolean) result;
        // getClass throws NullPointerException on a null result, so null never reaches the flow.
        it.getClass();
        Object unused = BooleanResultFlow.booleanSharedFlow;
        BooleanResultFlow.booleanSharedFlow.tryEmit(it);
    }
}
