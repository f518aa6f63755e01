/*
 * RxJava Function that passes each value and a stored Kotlin Function1 to one of two
 * BoosterOfferInteractor helpers, returning whatever that helper produces.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/* Shared mapper; variant selects which handler maps the value. */
public final class DriverStatusMapper implements Function {
    public final int variant;
    public final Function1 function;

    public DriverStatusMapper(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        int variant = this.variant;
        Function1 function = this.function;
        // Only 0 reaches the getDriverBoosterOfferStatus response mapper. Any other variant, such
        // as 1, is handled by applyBoosterOfferTimeSlotsRange.
        switch (variant) {
            case 0:
                return BoosterOfferInteractor$getDriverBoosterOfferStatus$1.applyDriverBoosterOfferStatusResponse(value, function);
            default:
                return BoosterOfferInteractor.applyBoosterOfferTimeSlotsRange(value, function);
        }
    }
}
