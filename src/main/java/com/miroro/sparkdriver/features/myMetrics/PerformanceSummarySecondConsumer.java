/*
 * Wraps a Function1 as an RxJava Consumer whose accept hands each value and the callback to the
 * performance-summary helper's passToCallback.
 */
package com.miroro.sparkdriver.features.myMetrics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PerformanceSummarySecondConsumer implements Consumer {
    public final Function1 callback;

    public PerformanceSummarySecondConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // It differs from its two sibling consumers only in which helper method receives the
        // value.
        MyMetricsInteractor$getDriverPerformanceSummary$1.passToCallback(obj, this.callback);
    }
}
