/*
 * Acts as both an RxJava Consumer and a Function over one stored Function1. accept forwards to
 * acceptScheduleError and apply returns mapScheduleStatusNudge's result, so one instance can serve
 * either role.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ScheduleResultHandler implements Consumer, Function {
    public final Function1 function;

    public ScheduleResultHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        BoosterOfferInteractor$setBoosterOffersSchedule$1.acceptScheduleError(value, function);
    }

    @Override
    public Object apply(Object value) {
        return BoosterOfferInteractor.mapScheduleStatusNudge(value, function);
    }
}
