/*
 * RxJava Consumer that forwards each value and a stored Kotlin Function1 to one of two
 * BoosterOfferInteractor schedule handlers.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/* Shared consumer; variant selects which handler receives the value. */
public final class ScheduleConsumer implements Consumer {
    public final int variant;
    public final Function1 function;

    public ScheduleConsumer(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        Function1 function = this.function;
        // Variant 0 calls acceptScheduleRequested in setBoosterOffersSchedule. Any other value
        // calls acceptScheduleFailure, so only 0 reaches the first handler.
        switch (variant) {
            case 0:
                BoosterOfferInteractor$setBoosterOffersSchedule$1.acceptScheduleRequested(value, function);
                return;
            default:
                BoosterOfferInteractor.acceptScheduleFailure(value, function);
                return;
        }
    }
}
