/*
 * Feeds each List result into UriListResultFlow's static shared flow, the same one
 * ContentListResultCallback uses.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class UriListResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        // The cast checks neither the element type nor null.
        List it = (List) result;
        Object unused = UriListResultFlow.uriListSharedFlow;
        UriListResultFlow.uriListSharedFlow.tryEmit(it);
    }
}
