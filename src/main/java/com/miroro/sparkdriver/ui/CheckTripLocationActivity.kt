/*
 * Gives activities a way to ask for the device's last known location. The presenter does the
 * lookup and reports failures back to this class through the view interface. A found location goes
 * straight to the caller's callback. On failure, the activity logs the error, records it in
 * analytics and opens a bottom sheet, whose result is fed to that same callback. The presenter is
 * attached in onCreate, so lookups should start only after that.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.showDialog
import javax.inject.Inject

abstract class CheckTripLocationActivity<VB : ViewBinding> : BaseActivity<VB>(),
  ICheckTripLocationView {

  @Inject
  lateinit var tripLocationPresenter: CheckTripLocationPresenter

  @Inject
  lateinit var locationAnalyticsManager: LocationAnalyticsManager

  /**
   * The lint warning about missing location permission is suppressed, and nothing in these methods
   * checks that permission before delegating.
   */
  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(trip: Trip, success: (Location) -> Unit) {
    logger.printLog("CheckTripLocationActivity", "retrieveLastLocation for trip: ${trip.tripId}")
    tripLocationPresenter.retrieveLastLocation(success, trip)
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(trip: ChainTrip, success: (Location) -> Unit) {
    logger.printLog("CheckTripLocationActivity", "retrieveLastLocation for trip: ${trip.tripId}")
    tripLocationPresenter.retrieveLastLocation(success, trip)
  }

  @SuppressLint("MissingPermission")
  fun retrieveLastLocation(success: (Location) -> Unit) {
    tripLocationPresenter.retrieveLastLocation(success)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Failure callbacks from the presenter can reach this activity only through the view given
    // here.
    tripLocationPresenter.attachView(this, lifecycle)
  }

  override fun onRetrieveLocationError(
      locationData: (Location) -> Unit, trip: Trip, throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationActivity", throwable, "onRetrieveLocationError for trip: ${trip.tripId}")
    locationAnalyticsManager.errorOnRetrievingLastLocation(trip, throwable.message)
    // The sheet's result is passed to the original callback, so the caller's callback gets a
    // location either from the first lookup or from the sheet.
    showDialog(EnableTripLocationBottomSheet.newInstance(trip) { success ->
      locationData(success)
    })
  }

  override fun onRetrieveLocationError(locationData: (Location) -> Unit, throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationActivity", throwable, "onRetrieveLocationError")
    locationAnalyticsManager.errorOnRetrievingLastLocation(throwable.message)
    // This variant has no trip, so the analytics call and the sheet are made without one.
    showDialog(EnableTripLocationBottomSheet.newInstance { success ->
      locationData(success)
    })
  }

  override fun onRetrieveLocationError(throwable: Throwable) {
    logger.printErrorLog("CheckTripLocationActivity", throwable, "onRetrieveLocationError")
    locationAnalyticsManager.errorOnRetrievingLastLocation(throwable.message)
    // With an empty callback, any location the sheet produces is dropped.
    showDialog(EnableTripLocationBottomSheet.newInstance {})
  }
}
