/*
 * Adapts a Kotlin Function2 to an Rx BiFunction by forwarding the two inputs and the combiner to a
 * static helper chosen by the operation code.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class Function2ResultAdapter implements BiFunction {
    public final int operation;
    public final Function2 combiner;

    public Function2ResultAdapter(Function2 combiner, int operation) {
        this.operation = operation;
        this.combiner = combiner;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        switch (this.operation) {
            case 0:
                return TripDetailsPresenter.zipWith(this.combiner, first, second);
            default:
                // Fully qualified because this TripDetailsPresenter is a different class from the
                // one in this package used by case 0.
                return com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter.combineWith(this.combiner, first, second);
        }
    }
}
