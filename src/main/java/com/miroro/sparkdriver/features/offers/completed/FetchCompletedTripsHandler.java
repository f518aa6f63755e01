package com.miroro.sparkdriver.features.offers.completed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One function serves both roles: apply returns what it gives for a response, and accept passes
 * each value to it.
 */
public final class FetchCompletedTripsHandler implements Function, Consumer {
    public final Function1 function;

    public FetchCompletedTripsHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
