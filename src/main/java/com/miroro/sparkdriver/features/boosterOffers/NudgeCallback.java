package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/* Holds a Function1 when used as a Consumer and the interactor when used as an Action. */
public final class NudgeCallback implements Action, Consumer {
    public final Object target;

    public NudgeCallback(Object target) {
        this.target = target;
    }

    /**
     * Here target must be a Function1. An instance built with the interactor and used as a
     * Consumer throws ClassCastException.
     */
    @Override
    public void accept(Object value) {
        BoosterOfferInteractor.acceptNudgeEvent(value, (Function1) target);
    }

    /**
     * Here target must be the BoosterOfferInteractor itself, not a Function1.
     */
    @Override
    public void run() {
        BoosterOfferInteractor$postDriverBoosterStatusNudge$1.onNudgeComplete((BoosterOfferInteractor) target);
    }
}
