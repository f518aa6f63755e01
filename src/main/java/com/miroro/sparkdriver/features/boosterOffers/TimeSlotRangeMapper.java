/*
 * RxJava Function that returns mapTimeSlotsRange's result for each value, passing along the
 * Function1 stored at construction.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class TimeSlotRangeMapper implements Function {
    public final Function1 function;

    public TimeSlotRangeMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return BoosterOfferInteractor$fetchBoosterOfferTimeSlotsRange$1.mapTimeSlotsRange(value, function);
    }
}
