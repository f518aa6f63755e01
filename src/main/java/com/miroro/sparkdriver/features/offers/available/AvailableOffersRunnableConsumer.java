/*
 * Holds one untyped target, and what it must be depends on the interface called: apply and accept
 * cast it to Function1, and run casts it to AvailableOffersPresenter. apply chooses by index,
 * sending 0 to the interactor's load result mapper and any other value to the chain interactor.
 * accept and run ignore the index. A target of the wrong type fails with ClassCastException when
 * the callback runs, not at construction.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersRunnableConsumer implements Function, Consumer, Action {
    public final int index;
    public final Object target;

    /**
     * Takes the target first and the index second, the reverse of the other adapters in this
     * package.
     */
    public AvailableOffersRunnableConsumer(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.index;
        Function1 function1 = (Function1) this.target;
        if (i != 0) {
            return ChainAvailableOffersInteractor.m968getAvailableOffers$lambda1(obj, function1);
        }
        return AvailableOffersInteractor$loadAvailableOffers$1.applyResult(obj, function1);
    }

    @Override
    public void accept(Object obj) {
        AvailableOffersPresenter.m956invokeTripDetailsLiteFetchHandler$lambda69(obj, (Function1) this.target);
    }

    @Override
    public void run() {
        AvailableOffersPresenter.m939hideLoadOffersProgress$lambda2((AvailableOffersPresenter) this.target);
    }
}
