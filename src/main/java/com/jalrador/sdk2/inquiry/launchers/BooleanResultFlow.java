/*
 * Exposes one SharedFlow of Boolean results shared by the whole process: every instance reads the
 * same static MutableSharedFlow that BooleanResultCallback emits into.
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

public final class BooleanResultFlow implements SharedFlow<Boolean> {
    /**
     * Replay 0 with one extra buffer slot and DROP_OLDEST, so tryEmit never fails. A value emitted
     * while no collector is active is lost, and if two values arrive before a collector takes one,
     * only the newer is kept.
     */
    public static final MutableSharedFlow<Boolean> booleanSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Boolean> flow = booleanSharedFlow;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MutableSharedFlow<Boolean> flow = this.flow;
        flow.getClass();
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final List<Boolean> getReplayCache() {
        // Always empty, since the replay count is 0.
        return this.flow.getReplayCache();
    }
}
