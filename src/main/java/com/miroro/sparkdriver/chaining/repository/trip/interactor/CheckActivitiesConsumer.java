/*
 * Adapts a Kotlin Function1 into an RxJava Consumer. Each accepted value goes with the callback to
 * acceptLogUpdate, on the same helper class whose acceptLogError the cancel consumer uses.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CheckActivitiesConsumer implements Consumer {
    public final Function1 callback;

    public CheckActivitiesConsumer(Function1 function1) {
        callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CurrentChainTripInteractor$checkAndCancelActivitiesLocally$1.acceptLogUpdate(obj, this.callback);
    }
}
