/*
 * RxJava Consumer that forwards each value, together with a stored Kotlin Function1, to one of two
 * BoosterOfferInteractor error handlers and returns nothing.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/* Shared consumer; variant selects which handler receives the value. */
public final class NudgeConsumer implements Consumer {
    public final int variant;
    public final Function1 function;

    public NudgeConsumer(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        Function1 function = this.function;
        // Variant 0 selects the postDriverBoosterStatusNudge error handler. Every other value
        // selects acceptRequestError, so an unexpected variant never throws here.
        switch (variant) {
            case 0:
                BoosterOfferInteractor$postDriverBoosterStatusNudge$1.acceptNudgeError(value, function);
                return;
            default:
                BoosterOfferInteractor.acceptRequestError(value, function);
                return;
        }
    }
}
