/*
 * Lets one target object serve as an RxJava Consumer, an RxJava Function or a SwipeRefreshLayout
 * refresh listener. accept() and apply() cast target to Function1 and forward to error or mapping
 * callbacks. onRefresh() casts it to AvailableOffersFragment instead, so each instance is usable
 * only through the interface that matches the object it holds.
 */
package com.miroro.sparkdriver.features.offers.available;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class AvailableOffersRefreshHandler implements Consumer, Function, SwipeRefreshLayout.OnRefreshListener {
    // Selects which callback accept() forwards to.
    public final int id;
    public final Object target;

    public AvailableOffersRefreshHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        Function1 function1 = (Function1) this.target;
        // Ids 0 and 1 select the reject-offer and offers error handlers; every other id goes to
        // onRefreshError.
        switch (id) {
            case 0:
                AvailableOffersInteractor$rejectOffer$1.onError(obj, function1);
                return;
            case 1:
                AvailableOffersPresenter.onOffersError(obj, function1);
                return;
            default:
                AvailableOffersPresenter.onRefreshError(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return ChainAvailableOffersInteractor.mapChainOffers(obj, (Function1) this.target);
    }

    @Override
    public final void onRefresh() {
        // Invoked by SwipeRefreshLayout when a swipe gesture triggers a refresh; id is not
        // consulted.
        AvailableOffersFragment.onSwipeRefreshed((AvailableOffersFragment) this.target);
    }
}
