/*
 * Adapts a Kotlin Function2 into an RxJava BiFunction by picking one of three static combiners
 * with selector. Each combiner receives the stored function first, then both inputs in the order
 * RxJava supplied them.
 */
package com.miroro.sparkdriver.chaining.stoplist;

import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Shared bi-function that forwards to the static combiner picked by {@code selector}.
 */
public final class StopListBiFunctionDispatcher implements BiFunction {
    public final int selector;
    public final Function2 function;

    /**
     * Parameters come as function then selector, the reverse of StopListActionDispatcher's
     * constructor.
     */
    public StopListBiFunctionDispatcher(Function2 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return switch (selector) {
            case 0 -> StopListPresenter.zipRefreshTripAndStops(function, obj, obj2);
            case 1 -> StartDeliveryInteractor.combineTrips(function, obj, obj2);
            // Selector 2 and every value without a case, negative ones included, end up here.
            default -> TrackingLocationReceiver.zipTripWithDriver(function, obj, obj2);
        };
    }
}
