/*
 * Adapts a Kotlin Function1 into an RxJava Consumer. Each emitted value is passed, together with
 * the stored callback, to the acceptLogError helper of the local activity cancellation flow.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CancelActivitiesConsumer implements Consumer {
    public final Function1 callback;

    public CancelActivitiesConsumer(Function1 function1) {
        callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CurrentChainTripInteractor$checkAndCancelActivitiesLocally$1.acceptLogError(obj, this.callback);
    }
}
