package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class ContentListResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        // Emits into the same flow as UriListResultCallback rather than a separate one.
        List it = (List) obj;
        Object obj2 = UriListResultFlow.uriListSharedFlow;
        UriListResultFlow.uriListSharedFlow.tryEmit(it);
    }
}
