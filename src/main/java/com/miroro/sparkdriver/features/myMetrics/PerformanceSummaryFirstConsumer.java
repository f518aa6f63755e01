/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accepted value goes, with the stored
 * callback, to forwardToCallback of the performance-summary helper.
 */
package com.miroro.sparkdriver.features.myMetrics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PerformanceSummaryFirstConsumer implements Consumer {
    public final Function1 callback;

    public PerformanceSummaryFirstConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The same callback is passed on every call, and this class keeps no other state.
        MyMetricsInteractor$getDriverPerformanceSummary$1.forwardToCallback(obj, this.callback);
    }
}
