/*
 * Lets one Function1 serve as an RxJava Consumer or Function by passing each value, together with
 * the function, to a static helper. For accept, kind 1 picks the CurrentTripInteractor helper and
 * any other kind picks the TripRepository one. apply ignores kind and always uses the
 * pickReadyStatus helper.
 */
package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PickReadyStatusAdapter implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public PickReadyStatusAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 1: CurrentTripInteractor.accept$lambda$5(arg, function); break;
            default: TripRepository.accept$lambda$1(arg, function); break;
        }
    }

    @Override
    public Object apply(Object arg) {
        return TripRepository$pickReadyStatus$1.invoke$lambda$0(arg, function);
    }
}
