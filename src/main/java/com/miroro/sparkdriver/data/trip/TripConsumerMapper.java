/*
 * Wraps a Function1 as an RxJava Function and Consumer. accept ignores kind and always forwards to
 * CurrentTripInteractor.accept$lambda$4. apply sends kind 0 to the getTripLiteList helper and
 * every other kind, including negative ones, to TripRepository.apply$lambda$6.
 */
package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripConsumerMapper implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public TripConsumerMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public void accept(Object arg) {
        CurrentTripInteractor.accept$lambda$4(arg, function);
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0: return TripRepository$getTripLiteList$1.invoke$lambda$4(arg, function);
            default: return TripRepository.apply$lambda$6(arg, function);
        }
    }
}
