/*
 * Wraps one Kotlin Function1 so it can act as either an Rx Consumer or an Rx Function. In each
 * role it forwards the incoming value and the lambda to a different static helper.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin lambda to both an Rx consumer and an Rx function. */
public final class ScanConsumerFunction implements Function, Consumer {
    public final Function1 function;

    public ScanConsumerFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        ScanPickupDeleteTotePresenter.invokeLoadToteErrorConsumer(obj, this.function);
    }

    /**
     * There is no id, so every instance takes this one path and returns whatever
     * invokeActivityLambda yields.
     */
    @Override
    public Object apply(Object obj) {
        return ScanPickupDeleteTotePresenter$fetchCurrentActivityAndTasks$1.invokeActivityLambda(obj, this.function);
    }
}
