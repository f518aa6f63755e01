/*
 * Wraps a Kotlin Function1 for Rx. As a Consumer it forwards to one of two presenter helpers
 * chosen by id, and as a Function it always forwards to
 * ScanPickupItemsInteractor$updateTripStatus$1.applyLoadingTaskStep.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin lambda to an Rx consumer (chosen by id) and an Rx function. */
public final class ScanConsumerMapper implements Function, Consumer {
    public final int id;
    public final Function1 function;

    public ScanConsumerMapper(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 1:
                ScanPickupDeleteTotePresenter.invokeTripSourceConsumer(obj, this.function);
                return;
            // Only id 1 reaches the trip-source helper, so id 0 and every other value take this
            // branch.
            default:
                ScanPickupDeleteTotePresenter.invokeTripWithTaskConsumer(obj, this.function);
                return;
        }
    }

    /**
     * The id plays no part here, so instances that differ only in id map values the same way.
     */
    @Override
    public Object apply(Object obj) {
        return ScanPickupItemsInteractor$updateTripStatus$1.applyLoadingTaskStep(obj, this.function);
    }
}
