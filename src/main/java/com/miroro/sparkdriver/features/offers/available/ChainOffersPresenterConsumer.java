/*
 * Adapts a Function1 into an RxJava Consumer that routes each emitted value, along with the
 * function, to one of four callbacks for loading and accepting chain offers. Three of the four are
 * error paths, and the target is picked by the constructor id.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ChainOffersPresenterConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Function1 function;

    public ChainOffersPresenterConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Ids 0 to 2 are mapped explicitly; 3 and any other value end in onChainOfferAcceptError.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$acceptChainOffers$1.onError(obj, function);
                return;
            case 1:
                AvailableOffersPresenter.onChainOffersError(obj, function);
                return;
            case 2:
                AvailableOffersPresenter.onChainOfferAccepted(obj, function);
                return;
            default:
                AvailableOffersPresenter.onChainOfferAcceptError(obj, function);
                return;
        }
    }
}
