/*
 * RxJava Consumer that passes each received value and its stored Function1 to
 * acceptRangeRequestAnalytics in fetchBoosterOfferTimeSlotsRange.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class RangeSlotsConsumer implements Consumer {
    public final Function1 function;

    public RangeSlotsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        BoosterOfferInteractor$fetchBoosterOfferTimeSlotsRange$1.acceptRangeRequestAnalytics(value, function);
    }
}
