/*
 * Adapts a Function1 into an RxJava Consumer that forwards each value with the function either to
 * the accept-chain-offers success handler or to the presenter's chain-offers-loaded callback.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ChainOffersConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Function1 function;

    public ChainOffersConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Only id 0 picks the success handler; every other id goes to onChainOffersLoaded.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$acceptChainOffers$1.onSuccess(obj, function);
                return;
            default:
                AvailableOffersPresenter.onChainOffersLoaded(obj, function);
                return;
        }
    }
}
