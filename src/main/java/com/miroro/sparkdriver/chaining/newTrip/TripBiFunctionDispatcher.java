/*
 * Turns a Kotlin Function2 into an RxJava BiFunction. Its apply hands the function and both
 * incoming values to one of five static combiners on different presenters, receivers and
 * interactors, picked by caseIndex. It returns that combiner's result unchanged.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.features.availability.AvailabilityInteractor;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class TripBiFunctionDispatcher implements BiFunction {
    public final int caseIndex;
    /**
     * Passed on to the chosen combiner; apply never invokes it itself.
     */
    public final Function2 function;

    public TripBiFunctionDispatcher(Function2 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Indexes 0 to 3 each name one combiner; any other value uses the location-and-driver pair
        // one.
        switch (this.caseIndex) {
            case 0:
                return NewChainingTripPresenter.combineTripAndDriver(this.function, obj, obj2);
            case 1:
                return ChainingPickupPresenter.applyLoadCurrentActivity(this.function, obj, obj2);
            case 2:
                return ChainingTrackingLocationReceiver.combineTripAndDriver(this.function, obj, obj2);
            case 3:
                return AvailabilityInteractor.applyDeliveryAreaMerge(this.function, obj, obj2);
            default:
                return ChainAvailableOffersInteractor.applyLocationAndDriverPair(this.function, obj, obj2);
        }
    }
}
