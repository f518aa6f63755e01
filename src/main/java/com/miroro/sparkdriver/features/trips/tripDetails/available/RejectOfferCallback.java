package com.miroro.sparkdriver.features.trips.tripDetails.available;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared lambda holder: the target is a callback when used as a Consumer or Function and the presenter when used as an Action.
public final class RejectOfferCallback implements Consumer, Function, Action {
    public final Object target;

    public RejectOfferCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // accept and apply both cast target to Function1, while run casts it to the presenter. A
        // holder therefore supports only the interfaces that match what it was built with.
        TripDetailsAvailableInteractor$rejectOffer$1.onRejectResult(obj, (Function1) target);
    }

    @Override
    public Object apply(Object obj) {
        // The mapped value is returned unchanged to the stream that calls apply.
        return TripDetailsAvailablePresenter.mapRejectResult(obj, (Function1) target);
    }

    @Override
    public void run() {
        TripDetailsAvailablePresenter.onRejectFinished((TripDetailsAvailablePresenter) target);
    }
}
