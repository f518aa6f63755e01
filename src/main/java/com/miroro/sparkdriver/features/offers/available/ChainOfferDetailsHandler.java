/*
 * Pairs a Function1 with an id so the same object can act in two ways. As an RxJava Consumer,
 * accept() dispatches on id to success callbacks. As a Function, apply() maps an offer response
 * using the function alone and ignores id.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ChainOfferDetailsHandler implements Consumer, Function {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Function1 function;

    public ChainOfferDetailsHandler(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // No case handles id 1: like any id other than 0, 2 or 3, it falls to onOfferRejected.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$acceptChainOffersFromOfferDetails$1.onSuccess(obj, function);
                return;
            case 2:
                AvailableOffersPresenter.onChainOfferDetailsLoaded(obj, function);
                return;
            case 3:
                AvailableOffersPresenter.onOfferAccepted(obj, function);
                return;
            default:
                AvailableOffersPresenter.onOfferRejected(obj, function);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return AvailableOffersInteractor.mapOfferResponse(obj, this.function);
    }
}
