/*
 * Sends each List result into UriListResultFlow's shared flow, the same flow UriListResultCallback
 * feeds, so collectors cannot tell which source a list came from.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class ContentListResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        List it = (List) result;
        Object unused = UriListResultFlow.uriListSharedFlow;
        UriListResultFlow.uriListSharedFlow.tryEmit(it);
    }
}
