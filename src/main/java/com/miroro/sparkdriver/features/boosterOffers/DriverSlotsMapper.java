/*
 * RxJava Function that maps each value by handing it, together with a stored Kotlin Function1, to
 * one of two BoosterOfferInteractor mapping helpers and returning that helper's result.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/* Shared mapper; variant selects which handler maps the value. */
public final class DriverSlotsMapper implements Function {
    public final int variant;
    public final Function1 function;

    public DriverSlotsMapper(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        int variant = this.variant;
        Function1 function = this.function;
        // Variant 0 goes to the fetchDriverBoosterOfferSlots response mapper. Every other value,
        // including negatives, falls through to applyBoosterOffersSchedule.
        switch (variant) {
            case 0:
                return BoosterOfferInteractor$fetchDriverBoosterOfferSlots$1.applyDriverBoosterOfferSlotsResponse(value, function);
            default:
                return BoosterOfferInteractor.applyBoosterOffersSchedule(value, function);
        }
    }
}
