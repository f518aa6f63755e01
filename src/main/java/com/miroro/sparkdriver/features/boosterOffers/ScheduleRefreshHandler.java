/*
 * Acts as both an RxJava Consumer and a Function over one stored Function1. accept forwards to
 * acceptScheduleUpdated and apply returns mapScheduleRefresh's result, so a single instance can
 * serve at either point of a chain.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ScheduleRefreshHandler implements Consumer, Function {
    public final Function1 function;

    public ScheduleRefreshHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        BoosterOfferInteractor$setBoosterOffersSchedule$1.acceptScheduleUpdated(value, function);
    }

    @Override
    public Object apply(Object value) {
        return BoosterOfferInteractor.mapScheduleRefresh(value, function);
    }
}
