/*
 * Wraps a Kotlin function as a raw RxJava Function whose apply hands each value and that function
 * to TrackingInteractor$isDriverAvailableForTracking$1.applyMapper and returns its result.
 */
package com.miroro.sparkdriver.tracking;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DriverAvailabilityFunction implements Function {
    public final Function1 mapper;

    public DriverAvailabilityFunction(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return TrackingInteractor$isDriverAvailableForTracking$1.applyMapper(obj, this.mapper);
    }
}
