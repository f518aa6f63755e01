package com.jalrador.sdk2.inquiry.launchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.b0;
import kotlinx.coroutines.flow.d0;

/**
 * The flow is static, so every instance shares one stream with IntResultCallback.
 */
public final class IntResultFlow implements a0<Integer> {
    /**
     * With DROP_OLDEST, a full buffer discards the older value instead of suspending the emitter.
     */
    public static final b0 integerSharedFlow = d0.b(0, 1, BufferOverflow.DROP_OLDEST, 1);
    public final b0 flow = integerSharedFlow;

    @Override
    public final Object collect(FlowCollector<? super Integer> collector, Continuation<?> continuation) {
        b0 flow = this.flow;
        flow.getClass();
        b0.k(flow, collector, continuation);
        // Reports suspension on every call, whatever b0.k returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
