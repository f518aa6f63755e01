/*
 * Exposes one SharedFlow of Uri lists shared by the whole process. Both UriListResultCallback and
 * ContentListResultCallback emit into its static MutableSharedFlow, and every instance reads that
 * same flow.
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

public final class UriListResultFlow implements SharedFlow<List<? extends Uri>> {
    /**
     * Replay 0, one extra slot and DROP_OLDEST: tryEmit always succeeds, lists sent while no one
     * collects are lost, and of two lists queued before collection, the older is dropped.
     */
    public static final MutableSharedFlow<List<? extends Uri>> uriListSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<List<? extends Uri>> flow = uriListSharedFlow;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MutableSharedFlow<List<? extends Uri>> flow = this.flow;
        flow.getClass();
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final List<List<? extends Uri>> getReplayCache() {
        // Always empty, because the replay count is 0.
        return this.flow.getReplayCache();
    }
}
