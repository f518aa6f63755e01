/*
 * Turns a Function1 into an RxJava Consumer: every value accepted goes, with the stored callback,
 * to deliverToCallback of the performance-summary helper.
 */
package com.miroro.sparkdriver.features.myMetrics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PerformanceSummaryThirdConsumer implements Consumer {
    public final Function1 callback;

    public PerformanceSummaryThirdConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The callback is fixed at construction, so one instance always delivers to the same
        // function.
        MyMetricsInteractor$getDriverPerformanceSummary$1.deliverToCallback(obj, this.callback);
    }
}
