/*
 * Holds only a function and no kind, so each method has one fixed target: apply forwards to
 * TripRepository.apply$lambda$2 and accept forwards to CurrentTripInteractor.accept$lambda$0, each
 * with the value and the function.
 */
package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripCallbackAdapter implements Consumer, Function {
    public final Function1 function;

    public TripCallbackAdapter(Function1 function) {
        this.function = function;
    }
    @Override
    public Object apply(Object arg) {
        return TripRepository.apply$lambda$2(arg, function);
    }

    @Override
    public void accept(Object arg) {
        CurrentTripInteractor.accept$lambda$0(arg, function);
    }
}
