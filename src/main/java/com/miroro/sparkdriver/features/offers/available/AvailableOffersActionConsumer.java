/*
 * Forwards each emitted value, with the stored Function1, to one of four static handlers chosen by
 * the constructor index. Index 0 goes to the interactor's acceptOffer result handler, 1 and 2 go
 * to presenter handlers, and any other value, for example 3 or -1, goes to the accept-chain result
 * handler.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersActionConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    /**
     * Nothing is checked here; the index only takes effect when accept runs.
     */
    public AvailableOffersActionConsumer(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                AvailableOffersInteractor$acceptOffer$1.acceptResult(obj, function1);
                return;
            case 1:
                AvailableOffersPresenter.m945invokeTripDetailsLiteHandler$lambda60(obj, function1);
                return;
            case 2:
                AvailableOffersPresenter.m946invokeOfferListSizeErrorHandler$lambda39(obj, function1);
                return;
            default:
                AvailableOffersPresenter.m954invokeAcceptChainEventResultHandler$lambda37(obj, function1);
                return;
        }
    }
}
