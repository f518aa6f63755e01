/*
 * Adds the same last-location lookup to fragments. Each retrieveLastLocation overload delegates to
 * the presenter. The presenter either hands a location to the caller's callback or sends an error
 * back to one of the onRetrieveLocationError methods here. Those methods log the error, report it
 * to analytics and show a bottom sheet that forwards its location to the original callback. Unlike
 * the activity version, the callback comes first in the parameter list, so callers cannot pass it
 * as a trailing lambda.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.showDialog
import javax.inject.Inject

abstract class CheckTripLocationFragment<T : ViewBinding> : BaseFragment<T>(),
  ICheckTripLocationView {

  @Inject
  lateinit var tripLocationPresenter: CheckTripLocationPresenter

  @Inject
  lateinit var locationAnalyticsManager: LocationAnalyticsManager

  /**
   * Nothing here checks location permission before delegating; the lint warning is only
   * suppressed.
   */
  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit, trip: Trip) {
    tripLocationPresenter.retrieveLastLocation(success, trip)
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit, trip: ChainTrip) {
    tripLocationPresenter.retrieveLastLocation(success, trip)
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit) {
    tripLocationPresenter.retrieveLastLocation(success)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view's lifecycle is used rather than the fragment's. The presenter then follows the view
    // being created and destroyed, which can happen several times while the fragment lives.
    tripLocationPresenter.attachView(this, viewLifecycleOwner.lifecycle)
  }

  override fun onRetrieveLocationError(
      success: (Location) -> Unit, trip: Trip, throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationFragment", throwable, "onRetrieveLocationError for trip: ${trip.tripId}")
    locationAnalyticsManager.errorOnRetrievingLastLocation(trip, throwable.message)
    // A location chosen through the sheet ends up in the same callback a direct lookup would have
    // used.
    showDialog(EnableTripLocationBottomSheet.newInstance(trip) { location ->
      success(location)
    })
  }

  override fun onRetrieveLocationError(locationData: (Location) -> Unit, throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationFragment", throwable, "onRetrieveLocationError")
    locationAnalyticsManager.errorOnRetrievingLastLocation(throwable.message)
    showDialog(EnableTripLocationBottomSheet.newInstance { location ->
      locationData(location)
    })
  }

  override fun onRetrieveLocationError(throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationFragment", throwable, "onRetrieveLocationError")
    locationAnalyticsManager.errorOnRetrievingLastLocation(throwable.message)
    // With an empty callback, the sheet's location is not passed anywhere.
    showDialog(EnableTripLocationBottomSheet.newInstance {})
  }
}
