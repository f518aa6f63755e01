package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class UriListResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        // Shares its flow with ContentListResultCallback, so collectors cannot tell the two
        // sources apart.
        List it = (List) obj;
        Object obj2 = UriListResultFlow.uriListSharedFlow;
        UriListResultFlow.uriListSharedFlow.tryEmit(it);
    }
}
