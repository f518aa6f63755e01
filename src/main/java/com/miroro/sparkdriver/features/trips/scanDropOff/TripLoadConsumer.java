/*
 * Adapts one Kotlin callback to two RxJava roles: apply maps items through the interactor's
 * trip-loading helper, and accept passes them to the presenter's forwardToCallback.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripLoadConsumer implements Function, Consumer {

    /**
     * Shared by both methods and passed on unchanged.
     */
    public final Function1 function;

    public TripLoadConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return ScanDropOffItemsInteractor$loadTrip$1.applyWithCallback(obj, this.function);
    }

    @Override
    public void accept(Object obj) {
        ScanDropOffItemsPresenter.forwardToCallback(obj, this.function);
    }
}
