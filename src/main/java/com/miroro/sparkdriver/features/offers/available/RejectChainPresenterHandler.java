/*
 * Lets one target object act as an RxJava Consumer that forwards values to reject or accept
 * callbacks, or as an Action that reports that accepting chain offers completed. accept() casts
 * target to Function1 while run() casts it to AvailableOffersPresenter. The object given must
 * therefore match the interface it is used through.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RejectChainPresenterHandler implements Consumer, Action {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Object target;

    public RejectChainPresenterHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function1 = (Function1) this.target;
        // Id 0 handles reject-chain errors, 1 a reject result and 2 accept errors. Every other id
        // goes to the chain-offers reject error callback.
        switch (id) {
            case 0:
                ChainAvailableOffersInteractor$rejectChainOffers$1.onError(obj, function1);
                return;
            case 1:
                AvailableOffersInteractor.onRejectResult(obj, function1);
                return;
            case 2:
                AvailableOffersPresenter.onChainOffersAcceptError(obj, function1);
                return;
            default:
                AvailableOffersPresenter.onChainOffersRejectError(obj, function1);
                return;
        }
    }

    @Override
    public final void run() {
        AvailableOffersPresenter.onAcceptChainOffersComplete((AvailableOffersPresenter) this.target);
    }
}
