/*
 * Wraps a Kotlin Function2 as an RxJava BiFunction: apply() passes the stored function and both
 * inputs to ColdChainInteractor.applySendDeliveryStateEventPair when kind is 0, otherwise to
 * NewTripPresenter.combineDriverAndTripLoad, and returns that call's result.
 */
package com.miroro.sparkdriver.features.coldchain;

import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class Function2Dispatcher implements BiFunction {

    @Override
    public final Object apply(Object object, Object object2) {
        int kind = this.kind;
        Function2 function2 = this.function;
        // kind selects which owner's combining function is applied
        switch (kind) {
            case 0:
                return ColdChainInteractor.applySendDeliveryStateEventPair(function2, object, object2);
            // Any kind other than 0, negatives included, lands here.
            default:
                return NewTripPresenter.combineDriverAndTripLoad(function2, object, object2);
        }
    }

    public final int kind;
    public final Function2 function;

    public Function2Dispatcher(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
