package com.miroro.sparkdriver.features.trips.confirmArrival;

import com.miroro.sparkdriver.data.model.trip.Trip;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * run() casts value to ConfirmArrivalPresenter and apply() casts it to Trip, so an instance of the
 * wrong kind throws ClassCastException. apply() also requires the incoming item to be a Throwable.
 */
public final class TripLoadCallback implements Function, Action {
  // Holds the presenter when used as an Action, the trip when used as a Function.
  public final Object value;

  public TripLoadCallback(Object obj) {
    this.value = obj;
  }

  @Override // io.reactivex.functions.Action
  public final void run() {
    ConfirmArrivalPresenter.goToNextStepView((ConfirmArrivalPresenter) this.value);
  }

  @Override // io.reactivex.functions.Function
  public Object apply(Object obj) {
    return ConfirmArrivalInteractor$loadTrip$1.fallbackToTrip((Trip) this.value, (Throwable) obj);
  }
}
