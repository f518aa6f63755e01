package com.miroro.sparkdriver.features.offers.completed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One function serves both roles: apply maps a response through it, and accept passes each value
 * with it to onTripsLoaded.
 */
public final class FetchCompletedTripsHandler implements Function, Consumer {
    public final Function1 function;

    public FetchCompletedTripsHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return CompletedTripInteractor$fetchCompletedTrips$1.mapResponse(obj, this.function);
    }

    @Override
    public final void accept(Object obj) {
        CompletedTripsPresenter.onTripsLoaded(obj, this.function);
    }
}
