package com.miroro.sparkdriver.features.trips.tripDetails.available;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared lambda holder: the target is a callback when used as a Consumer and the presenter when used as an Action.
public final class AcceptOfferCallback implements Consumer, Action {
    public final Object target;

    public AcceptOfferCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Valid only when target is a Function1; a holder built with the presenter throws
        // ClassCastException here.
        TripDetailsAvailableInteractor$acceptOffer$1.onAcceptResult(obj, (Function1) target);
    }

    @Override
    public void run() {
        // Valid only when target is the presenter; a holder built with a callback throws
        // ClassCastException here.
        TripDetailsAvailablePresenter.onAcceptFinished((TripDetailsAvailablePresenter) target);
    }
}
