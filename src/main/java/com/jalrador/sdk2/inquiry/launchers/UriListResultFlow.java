package com.jalrador.sdk2.inquiry.launchers;

import android.net.Uri;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.b0;
import kotlinx.coroutines.flow.d0;

/**
 * One static flow is shared by all instances and by both list callbacks. DROP_OLDEST keeps
 * emitters from suspending.
 */
public final class UriListResultFlow implements a0<List<? extends Uri>> {
    public static final b0 uriListSharedFlow = d0.b(0, 1, BufferOverflow.DROP_OLDEST, 1);
    public final b0 flow = uriListSharedFlow;

    @Override
    public final Object collect(FlowCollector<? super List<? extends Uri>> collector, Continuation<?> continuation) {
        b0 flow = this.flow;
        flow.getClass();
        b0.k(flow, collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
