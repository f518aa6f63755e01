/*
 * Holds one untyped value that accept casts to a Kotlin function and apply casts to a Trip, so an
 * instance works only in the role matching what was stored. apply also casts its input to
 * Throwable, so it fits an error-mapping step that passes the stored Trip and the error to the
 * interactor.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import com.miroro.sparkdriver.data.model.trip.Trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripObjectAdapter implements Consumer, Function {
    public final Object value;

    public TripObjectAdapter(Object obj) {
        this.value = obj;
    }

    @Override
    public void accept(Object obj) {
        OrdersToPickupPresenter.invokeItemsLabelSecondaryAction(obj, (Function1) this.value);
    }

    @Override
    public Object apply(Object obj) {
        return OrderToPickupInteractor$loadTrip$1.returnTripOnError((Trip) this.value, (Throwable) obj);
    }
}
