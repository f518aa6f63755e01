/*
 * Wraps one target object so it can act as an RxJava Consumer, Function or Action, each forwarding
 * to a static callback. The interface used decides how target is cast: accept() and apply() treat
 * it as a Function1, while run() treats it as an AvailableOffersPresenter. An instance must
 * therefore hold the type its caller will use, or a ClassCastException follows.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersMultiHandler implements Consumer, Function, Action {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Object target;

    public AvailableOffersMultiHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function1 = (Function1) this.target;
        // Id 0 goes to the reject-offer success handler; every other id reaches onOffersLoaded.
        switch (id) {
            case 0:
                AvailableOffersInteractor$rejectOffer$1.onSuccess(obj, function1);
                return;
            default:
                AvailableOffersPresenter.onOffersLoaded(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores id; the result is always whatever mapEligibility returns for obj and the target
        // function.
        return ChainAvailableOffersInteractor.mapEligibility(obj, (Function1) this.target);
    }

    @Override
    public final void run() {
        AvailableOffersPresenter.onLoadOffersComplete((AvailableOffersPresenter) this.target);
    }
}
