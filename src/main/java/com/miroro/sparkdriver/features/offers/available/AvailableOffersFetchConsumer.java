/*
 * Adapts a stored Function1 into an RxJava Consumer. Its accept() hands each emitted value,
 * together with that function, to one of five static callbacks, chosen by the id fixed at
 * construction. One class thus serves several subscriptions, and each instance stays bound to a
 * single callback for its lifetime.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersFetchConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Function1 function;

    public AvailableOffersFetchConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Ids 0 to 3 map to fixed targets. Any other id, including negatives, falls through to the
        // default and reaches onOffersFetched, so an unlisted id is not rejected but routed there.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$getAvailableOffers$1.onSuccess(obj, function);
                return;
            case 1:
                AvailableOffersInteractor.onOffersFailed(obj, function);
                return;
            case 2:
                AvailableOffersPresenter.onOfferDetailsLoaded(obj, function);
                return;
            case 3:
                AvailableOffersPresenter.onOfferDetailsError(obj, function);
                return;
            default:
                AvailableOffersPresenter.onOffersFetched(obj, function);
                return;
        }
    }
}
