/*
 * Adapts a Kotlin one-argument function to an RxJava Function: apply passes each item and the
 * stored transform to SortationTripRepository$getTrip$1.applyFunction and returns that call's
 * result.
 */
package com.miroro.swift.sortation.data.trip;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripFetchFunction implements Function {
    public final Function1 transform;

    public TripFetchFunction(Function1 transform) {
        this.transform = transform;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        return SortationTripRepository$getTrip$1.applyFunction(t, this.transform);
    }
}
