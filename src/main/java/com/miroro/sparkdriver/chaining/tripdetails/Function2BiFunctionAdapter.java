/*
 * Wraps a Kotlin Function2 as an Rx BiFunction. It hands both inputs and the stored combiner to
 * one of two static combineWith methods, picked by the operation code.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class Function2BiFunctionAdapter implements BiFunction {
    public final int operation;
    public final Function2 combiner;

    public Function2BiFunctionAdapter(Function2 combiner, int operation) {
        this.operation = operation;
        this.combiner = combiner;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        // Code 0 uses this package's TripDetailsPresenter; every other value goes to
        // CompleteTripInteractor.
        switch (this.operation) {
            case 0:
                return TripDetailsPresenter.combineWith(this.combiner, first, second);
            default:
                return CompleteTripInteractor.combineWith(this.combiner, first, second);
        }
    }
}
