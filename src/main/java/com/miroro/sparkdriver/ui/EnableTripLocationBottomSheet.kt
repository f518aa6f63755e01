/*
 * Specialises the enable-location bottom sheet for a trip: every hook the base sheet calls is
 * overridden here to write a log line and report the matching event to LocationAnalyticsManager,
 * with the current trip attached. The trip travels as a Serializable in the fragment arguments and
 * is read back when the dialog is created, so hooks that run before onCreateDialog report a null
 * trip. One factory attaches a Location callback directly to the new instance, and the other
 * stores a string identifier in the arguments under a fixed key. Dependencies are injected in
 * onAttach, before the base class attaches.
 */
package com.miroro.sparkdriver.ui

import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.withArgs
import javax.inject.Inject

class EnableTripLocationBottomSheet : EnableLocationBottomSheet() {

    companion object {
        private const val TRIP_BUNDLE_EXTRA = "EnableLocationTripBottomSheet.TRIP_BUNDLE_EXTRA"
        private val TAG = "EnableTripLocationBottomSheet"

        /**
         * The callback is assigned as a field on the instance and is not written into the
         * arguments Bundle; a null trip is stored as a null Serializable.
         */
        fun newInstance(trip: Trip? = null, onSuccessListener: (Location) -> Unit) = EnableTripLocationBottomSheet().withArgs {
            putSerializable(TRIP_BUNDLE_EXTRA, trip)
        }.apply {
            this.onSuccessListener = onSuccessListener
        }

        /**
         * The identifier goes under the key "enableLocationFragmentDataTriggerKey" and no
         * onSuccessListener is set here.
         */
        fun newInstance(identifier: String, trip: Trip? = null) = EnableTripLocationBottomSheet().withArgs {
            putSerializable(TRIP_BUNDLE_EXTRA, trip)
            putString("enableLocationFragmentDataTriggerKey", identifier)
        }
    }

    @Inject
    lateinit var locationAnalyticsManager: LocationAnalyticsManager

    private var trip: Trip? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that locationAnalyticsManager is initialised
        // before the base class's attach code runs; reading it earlier throws
        // UninitializedPropertyAccessException.
        SparkDriverApplication.instance.component.inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast allows null, so a sheet built with no trip, or with no arguments at all, leaves
        // trip null instead of throwing.
        trip = arguments?.getSerializable(TRIP_BUNDLE_EXTRA) as Trip?
        return dialog
    }

    override fun tryingRetrieveLastLocation() {
        getLogger().printLog(TAG, "Trying to retrieve last location for trip:$trip")
        locationAnalyticsManager.tryingRetrieveLastLocation(trip)
    }

    override fun checkIfLocationServiceIsEnabled() {
        getLogger().printLog(TAG, "Checking if location service enabled:$trip")
        locationAnalyticsManager.checkIfLocationServiceIsEnabled(trip)
    }

    override fun askingForEnablingLocationServiceAccordingCriteria() {
        getLogger().printLog(TAG, "Asking for enabling location service according to criteria:$trip")
        locationAnalyticsManager.askingForEnablingLocationServiceAccordingCriteria(trip)
    }

    override fun locationServiceHasBeenEnabledAlready() {
        getLogger().printLog(TAG, "Location service has been enabled already:$trip")
        locationAnalyticsManager.locationServiceHasBeenEnabledAlready(trip)
    }

    /**
     * Overload for a non-success result code from the enable-location request; the Throwable
     * overload below handles thrown errors, and both report to the same analytics method with
     * different second arguments.
     */
    override fun errorOnEnableLocationService(resultCode: Int) {
        getLogger().printLog(TAG, "Error on enable location service:$resultCode")
        locationAnalyticsManager.errorOnEnableLocationService(trip, resultCode)
    }

    override fun userDeniedEnablingLocation() {
        getLogger().printLog(TAG, "User has denied enable the location service")
        locationAnalyticsManager.userDeniedEnablingLocation(trip)
    }

    override fun askingForLocationPermission() {
        getLogger().printLog(TAG, "Asking for location permission")
        locationAnalyticsManager.askingForLocationPermission(trip)
    }

    override fun userTappedGoToSettings() {
        getLogger().printLog(TAG, "User has tapped go to settings")
        locationAnalyticsManager.userTappedGoToSettings(trip)
    }

    override fun userEnabledLocation() {
        getLogger().printLog(TAG, "User has enabled location service")
        locationAnalyticsManager.userEnabledLocation(trip)
    }

    override fun userAskedToNotShowPermissionDialogAgain() {
        getLogger().printLog(TAG, "User has set as do not ask me again for enable location service")
        locationAnalyticsManager.userAskedToNotShowPermissionDialogAgain(trip)
    }

    /**
     * exception.message may be null, so analytics can receive a null description.
     */
    override fun errorOnStartIntentForResult(exception: IntentSender.SendIntentException) {
        getLogger().printErrorLog(TAG, exception, "Error on start intent for result")
        locationAnalyticsManager.errorOnStartIntentForResult(trip, exception.message)
    }

    override fun errorOnEnableLocationService(t: Throwable) {
        getLogger().printErrorLog(TAG, t, "Error on enabling location service")
        locationAnalyticsManager.errorOnEnableLocationService(trip, t.message)
    }

    override fun locationServiceEnabledSuccessfully() {
        getLogger().printLog(TAG, "Location service has been enabled successfully")
        locationAnalyticsManager.locationServiceEnabledSuccessfully(trip)
    }

    /**
     * Receives the location itself, and both the log line and the analytics event include it.
     */
    override fun userGotNonNullLocation(location: Location) {
        getLogger().printLog(TAG, "Location got the location successfully:$location")
        locationAnalyticsManager.userGotNonNullLocation(trip, location)
    }

    /**
     * Counterpart to userGotNonNullLocation for the case where no location was returned; only the
     * trip is reported.
     */
    override fun userGotNullLocation() {
        getLogger().printLog(TAG, "Location got a null location for trip:$trip")
        locationAnalyticsManager.userGotNullLocation(trip)
    }
}
