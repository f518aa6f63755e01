/*
 * Exposes one SharedFlow of permission results shared by the whole process, backed by the static
 * MutableSharedFlow that PermissionResultCallback writes to.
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

public final class PermissionResultFlow implements SharedFlow<Boolean> {
    /**
     * Replay 0 with one buffer slot and DROP_OLDEST: tryEmit never fails, a result sent with no
     * collector is gone, and a backlog keeps only the newest result.
     */
    public static final MutableSharedFlow<Boolean> permissionSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Boolean> flow = permissionSharedFlow;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MutableSharedFlow<Boolean> flow = this.flow;
        flow.getClass();
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final List<Boolean> getReplayCache() {
        // Always empty, since replay is 0.
        return this.flow.getReplayCache();
    }
}
