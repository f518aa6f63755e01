/*
 * Binds an AvailableOffersPresenter to an RxJava Action whose run() calls one of two presenter
 * callbacks for the accept-offer-for-driver operation, picked by the id given at construction.
 */
package com.miroro.sparkdriver.features.offers.available;

import io.reactivex.functions.Action;

public final class AvailableOffersPresenterCompletable implements Action {
    // Selects which presenter callback run() invokes.
    public final int id;
    public final AvailableOffersPresenter presenter;

    public AvailableOffersPresenterCompletable(AvailableOffersPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int id = this.id;
        AvailableOffersPresenter presenter = this.presenter;
        // Id 0 selects the completion callback and any other id runs the termination callback, so
        // the two instances differ only in id.
        switch (id) {
            case 0:
                AvailableOffersPresenter.onAcceptOfferForDriverComplete(presenter);
                return;
            default:
                AvailableOffersPresenter.onAcceptOfferForDriverTerminated(presenter);
                return;
        }
    }
}
