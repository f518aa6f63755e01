/*
 * Adapts a Function1 to the RxJava Function and Consumer interfaces. accept sends kind 1 to
 * CurrentTripInteractor.accept$lambda$2 and any other kind to TripRepository.accept$lambda$0.
 * apply ignores kind and always returns the result of the currentTripWithTasks helper.
 */
package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripRxDispatcher implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public TripRxDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 1: CurrentTripInteractor.accept$lambda$2(arg, function); break;
            default: TripRepository.accept$lambda$0(arg, function); break;
        }
    }

    @Override
    public Object apply(Object arg) {
        return CurrentTripInteractor$currentTripWithTasks$1.invoke$lambda$0(arg, function);
    }
}
