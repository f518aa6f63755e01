/*
 * Exposes one SharedFlow of Integer results shared by the whole process: each instance reads the
 * static MutableSharedFlow that IntResultCallback emits into.
 */
package com.jalrador.sdk2.inquiry.launchers;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class IntResultFlow implements SharedFlow<Integer> {
    /**
     * Replay 0, one extra buffer slot and DROP_OLDEST, so tryEmit always succeeds. Values sent
     * with no active collector are dropped, and of two values sent before collection, only the
     * later survives.
     */
    public static final MutableSharedFlow<Integer> integerSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Integer> flow = integerSharedFlow;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MutableSharedFlow<Integer> flow = this.flow;
        flow.getClass();
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final List<Integer> getReplayCache() {
        // Always an empty list, because nothing is replayed.
        return this.flow.getReplayCache();
    }
}
