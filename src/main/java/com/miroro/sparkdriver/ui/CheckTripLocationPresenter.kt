/*
 * Wraps the location manager's last-location stream for the activity and fragment bases. Each
 * overload subscribes through applySchedulers and passes a location straight to the caller. A
 * failure goes to the view together with the callback and, where given, the trip.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.tracking.AppLocationManager

class CheckTripLocationPresenter(private val appLocationManager: AppLocationManager) : LifecyclePresenter<ICheckTripLocationView>() {

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit, trip: Trip) {
    applySchedulers(appLocationManager.retrieveLastLocation()).subscribe(
        { success(it) },
        {
          // The view is called null-safely, so an error with no view is dropped, while success is
          // invoked with or without a view.
          view?.onRetrieveLocationError(success, trip, it)
        }).autoDispose()
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit, chainTrip: ChainTrip) {
    applySchedulers(appLocationManager.retrieveLastLocation()).subscribe(
        { success(it) },
        {
          // The chain trip, not a Trip, is handed to the view's error callback.
          view?.onRetrieveLocationError(success, chainTrip, it)
        }).autoDispose()
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit) {
    applySchedulers(appLocationManager.retrieveLastLocation()).subscribe(
        { success(it) },
        { view?.onRetrieveLocationError(success, it) }).autoDispose()
  }
}
