/*
 * Adapts a Function1 into an RxJava Function that maps a refresh response through mapResponse, and
 * into a Consumer that passes refreshed trips to onTripsRefreshed. Both roles share the same
 * function.
 */
package com.miroro.sparkdriver.features.offers.completed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RefreshCompletedTripsHandler implements Function, Consumer {
    public final Function1 function;

    public RefreshCompletedTripsHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return CompletedTripInteractor$refreshCompletedTrips$1.mapResponse(obj, this.function);
    }

    @Override
    public final void accept(Object obj) {
        CompletedTripsPresenter.onTripsRefreshed(obj, this.function);
    }
}
