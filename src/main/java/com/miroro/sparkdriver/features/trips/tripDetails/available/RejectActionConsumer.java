/*
 * Forwards each RxJava Consumer value, together with the stored Function1, to one of three static
 * reject handlers. The handler is chosen by the action code fixed at construction.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared lambda holder: the action selects which handler receives the value.
public final class RejectActionConsumer implements Consumer {
    public final int action;
    public final Function1 function;

    public RejectActionConsumer(int action, Function1 function) {
        this.action = action;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 routes to TripDetailsAvailableInteractor$rejectOffer$1.onRejectError and action
        // 1 to handleRejectResult. Any other code, such as 2 or -1, falls through to
        // handleRejectError.
        switch (action) {
            case 0:
                TripDetailsAvailableInteractor$rejectOffer$1.onRejectError(obj, function);
                return;
            case 1:
                TripDetailsAvailablePresenter.handleRejectResult(obj, function);
                return;
            default:
                TripDetailsAvailablePresenter.handleRejectError(obj, function);
                return;
        }
    }
}
