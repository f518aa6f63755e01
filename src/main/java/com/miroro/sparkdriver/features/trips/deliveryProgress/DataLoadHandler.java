/*
 * Adapts one Kotlin Function1 to both the RxJava Consumer and Function interfaces. apply and
 * accept each pass their argument and the stored function to a separate static target, and apply
 * returns that target's result.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DataLoadHandler implements Consumer, Function {

    public final Function1 function;

    public DataLoadHandler(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object p0) {
        return DeliveryProgressInteractor$loadData$1.mapToTripWithDriver$lambda$0(p0, this.function);
    }

    @Override
    public void accept(Object p0) {
        DeliveryProgressPresenter.loadData$lambda$6(p0, this.function);
    }
}
