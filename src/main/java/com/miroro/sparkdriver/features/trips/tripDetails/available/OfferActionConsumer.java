/*
 * Forwards each RxJava Consumer value, together with the stored Function1, to one of three static
 * handlers. The handler is chosen by the action code fixed at construction.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared lambda holder: the action selects which handler receives the value.
public final class OfferActionConsumer implements Consumer {
    public final int action;
    public final Function1 function;

    public OfferActionConsumer(int action, Function1 function) {
        this.action = action;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 routes to TripDetailsAvailableInteractor$acceptOffer$1.onAcceptError and action
        // 1 to handleAcceptResult. Any other code, such as 2 or -1, falls through to
        // handleAcceptError.
        switch (action) {
            case 0:
                TripDetailsAvailableInteractor$acceptOffer$1.onAcceptError(obj, function);
                return;
            case 1:
                TripDetailsAvailablePresenter.handleAcceptResult(obj, function);
                return;
            default:
                TripDetailsAvailablePresenter.handleAcceptError(obj, function);
                return;
        }
    }
}
