/*
 * RxJava Consumer that passes each emitted value and the stored Kotlin function to
 * TripCompleteInteractor$postTripComplete$1.applyTripCompleteCallback, returning nothing and
 * keeping no other state.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TripCompleteConsumer implements Consumer {
    public final Function1 function;

    public TripCompleteConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        TripCompleteInteractor$postTripComplete$1.applyTripCompleteCallback(obj, this.function);
    }
}
