/*
 * Wraps one lambda so that it can act as both a Consumer and a Function, but each role sends it to
 * a different helper: accept to the presenter's items-label click handler, apply to the loadTrip
 * mapper.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripFunctionAdapter implements Consumer, Function {
    public final Function1 function;

    public TripFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        OrdersToPickupPresenter.invokeItemsLabelClickAction(obj, this.function);
    }

    @Override
    public Object apply(Object obj) {
        return OrderToPickupInteractor$loadTrip$1.applyLoadTripMapper(obj, this.function);
    }
}
