/*
 * Wraps a Function1 as an RxJava Predicate and Function. test ignores kind and returns the boolean
 * from the getTripLiteList filter helper. apply sends kind 1 to
 * CurrentTripInteractor.apply$lambda$1 and every other kind, including 0, to
 * TripRepository.apply$lambda$5.
 */
package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class TripPredicateMapper implements Predicate, Function {
    public final int kind;
    public final Function1 function;

    public TripPredicateMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 1: return CurrentTripInteractor.apply$lambda$1(arg, function);
            default: return TripRepository.apply$lambda$5(arg, function);
        }
    }

    @Override
    public boolean test(Object arg) {
        return TripRepository$getTripLiteList$1.invoke$lambda$3(arg, function);
    }
}
