/*
 * Same shape as TripObjectAdapter, but for TripWithDriver. accept treats the stored value as a
 * Kotlin function for the contact-customer success action. apply treats it as a TripWithDriver and
 * passes it, together with the incoming item cast to Throwable, to the loadData error helper.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripWithDriverAdapter implements Consumer, Function {
    public final Object value;

    public TripWithDriverAdapter(Object obj) {
        this.value = obj;
    }

    @Override
    public void accept(Object obj) {
        OrdersToPickupPresenter.invokeContactCustomerSuccessAction(obj, (Function1) this.value);
    }

    @Override
    public Object apply(Object obj) {
        return OrderToPickupInteractor$loadData$2.returnDriverOnError((TripWithDriver) this.value, (Throwable) obj);
    }
}
