package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 routes to the interactor's load result, and 1 and 2 to presenter handlers. Every other
 * value, including negatives, goes to the reject subscriber.
 */
public final class AvailableOffersLoadConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public AvailableOffersLoadConsumer(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                AvailableOffersInteractor$loadAvailableOffers$1.acceptResult(obj, function1);
                return;
            case 1:
                AvailableOffersPresenter.m947invokeOpenTripDetailResultHandler$lambda68(obj, function1);
                return;
            case 2:
                AvailableOffersPresenter.m948invokeOfferListSizeChangedHandler$lambda11(obj, function1);
                return;
            default:
                AvailableOffersPresenter.m955invokeRejectSubscriber$lambda22(obj, function1);
                return;
        }
    }
}
