package com.jalrador.sdk2.inquiry.launchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.b0;
import kotlinx.coroutines.flow.d0;

public final class BooleanResultFlow implements a0<Boolean> {
    public static final b0 booleanSharedFlow = d0.b(0, 1, BufferOverflow.DROP_OLDEST, 1);
    public final b0 flow = booleanSharedFlow;

    @Override
    public final Object collect(FlowCollector<? super Boolean> collector, Continuation<?> continuation) {
        b0 flow = this.flow;
        flow.getClass();
        b0.k(flow, collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
