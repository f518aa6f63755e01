/*
 * Exposes one SharedFlow of Uri results shared by the whole process; every instance reads the
 * static MutableSharedFlow filled by UriResultCallback.
 */
package com.jalrador.sdk2.inquiry.launchers;

import android.net.Uri;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class UriResultFlow implements SharedFlow<Uri> {
    /**
     * Replay 0 with one buffer slot and DROP_OLDEST: tryEmit cannot fail, a Uri sent with no
     * collector is lost, and a backlog keeps only the newest.
     */
    public static final MutableSharedFlow<Uri> uriSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Uri> flow = uriSharedFlow;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MutableSharedFlow<Uri> flow = this.flow;
        flow.getClass();
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final List<Uri> getReplayCache() {
        // Always empty, since replay is 0.
        return this.flow.getReplayCache();
    }
}
