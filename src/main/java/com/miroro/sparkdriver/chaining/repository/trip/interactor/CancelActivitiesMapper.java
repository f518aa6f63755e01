/*
 * Adapts a Kotlin Function1 into an RxJava Function: apply() hands each value and the stored
 * callback to applyCancelledTrip and returns that helper's result downstream.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CancelActivitiesMapper implements Function {
    public final Function1 callback;

    public CancelActivitiesMapper(Function1 function1) {
        callback = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return CurrentChainTripInteractor$checkAndCancelActivitiesLocally$1.applyCancelledTrip(obj, this.callback);
    }
}
