/*
 * Wraps one Kotlin Function1 so it can serve as an RxJava Function or Consumer. apply forwards to
 * a static in DeliveryProgressPresenter$retryWithDelay$1 and returns its result, while accept
 * forwards to a static in DeliveryProgressPresenter.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RetryWithDelayHandler implements Consumer, Function {

    public final Function1 function;

    public RetryWithDelayHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object p0) {
        return DeliveryProgressPresenter$retryWithDelay$1.apply$lambda$1(
                p0,
                this.function
        );
    }

    @Override
    public void accept(Object p0) {
        DeliveryProgressPresenter.loadTripWithTasks$lambda$15$lambda$6(
                p0,
                this.function
        );
    }
}
