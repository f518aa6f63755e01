/*
 * Pairs a Kotlin callback with an operation code so that one object can serve as an Rx Consumer or
 * Function; each method picks one of two static helpers by that code.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripDetailsOperationAdapter implements Function, Consumer {
    public final int operation;
    public final Function1 callback;

    public TripDetailsOperationAdapter(int operation, Function1 callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.operation) {
            // Only 2 uses dispatchToCallback; any other code, including 0, uses forwardToCallback.
            case 2:
                TripDetailsPresenter.dispatchToCallback(obj, this.callback);
                return;
            default:
                TripDetailsPresenter.forwardToCallback(obj, this.callback);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.operation) {
            // Only 0 maps through the $setCurrentChainingTripDetails$2 helper; code 2 used as a
            // Function, for example, reaches StartTripInteractor.mapWithCallback.
            case 0:
                return StartTripInteractor$setCurrentChainingTripDetails$2.applyMapper(obj, this.callback);
            default:
                return StartTripInteractor.mapWithCallback(obj, this.callback);
        }
    }
}
