/*
 * Adapts a Function1 into an RxJava Consumer that passes each value and the function to one of
 * three static callbacks, chosen once by the id passed to the constructor.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersSelectorConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Function1 function;

    public AvailableOffersSelectorConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Id 0 handles an error from getting available offers and id 1 a received offers result.
        // Any other id treats the value as an offer selection.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$getAvailableOffers$1.onError(obj, function);
                return;
            case 1:
                AvailableOffersInteractor.onOffersReceived(obj, function);
                return;
            default:
                AvailableOffersPresenter.onOfferSelected(obj, function);
                return;
        }
    }
}
