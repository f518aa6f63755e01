package com.miroro.sparkdriver.features.trips.orderToPickup;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Lets one Kotlin lambda act as an RxJava Consumer or Function. accept and apply call different
 * static helpers, so the interface the stream uses decides the behaviour.
 */
public final class OrdersFunctionAdapter implements Consumer, Function {
    public final Function1 function;

    public OrdersFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        OrdersToPickupPresenter.invokeContactCustomerSecondaryAction(obj, this.function);
    }

    @Override
    public Object apply(Object obj) {
        return OrderToPickupInteractor$loadData$2.applyMapTripWithDriver(obj, this.function);
    }
}
