/*
 * Acts as either an RxJava Consumer or a Function around one final Function1. In accept, 0 reaches
 * the interactor's load-state handler, 1 reaches the open-trip-detail handler, and any other value
 * reaches the load-offers result handler. apply ignores the index and always returns the
 * ChainAvailableOffersInteractor result.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersConsumerFunction implements Consumer, Function {
    public final int index;
    public final Function1 function;

    public AvailableOffersConsumerFunction(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        if (i == 0) {
            AvailableOffersInteractor$loadAvailableOffers$1.acceptState(obj, function1);
        } else if (i != 1) {
            AvailableOffersPresenter.m953invokeLoadOffersResultHandler$lambda28(obj, function1);
        } else {
            AvailableOffersPresenter.m949invokeOpenTripDetailHandler$lambda59(obj, function1);
        }
    }

    @Override
    public Object apply(Object obj) {
        return ChainAvailableOffersInteractor.m967acceptChainOffers$lambda2(obj, this.function);
    }
}
