/*
 * Location-enabling bottom sheet for offer screens. It injects itself from the application graph
 * on attach, and every hook the base sheet calls during its permission and settings flow is
 * answered here with a log line. Either factory can create it, one with a success listener and one
 * with a trigger identifier.
 */
package com.miroro.sparkdriver.ui.offerlocation

import android.content.Context
import android.content.IntentSender
import android.location.Location
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Create instances through newInstance; the public no-arg constructor is kept for the system.
 */
class EnableOfferLocationBottomSheet : EnableLocationBottomSheet() {

    @Inject
    lateinit var locationAnalyticsManager: LocationAnalyticsManager

    companion object {
        /**
         * Sets the listener inherited from the base sheet directly on the new object rather than
         * through arguments.
         */
        fun newInstance(onSuccessListener: (Location) -> Unit) =
            EnableOfferLocationBottomSheet().apply { this.onSuccessListener = onSuccessListener }

        /**
         * Stores the identifier in the fragment arguments under the trigger key, for the base
         * sheet to read.
         */
        fun newInstance(identifier: String) = EnableOfferLocationBottomSheet().withArgs {
            putString("enableLocationFragmentDataTriggerKey", identifier)
        }
    }

    /**
     * Injection happens before `super.onAttach`, so injected fields are ready for any base attach
     * logic. This depends on the application's `onCreate` having already built `component`.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun userGotNonNullLocation(location: Location) {
        logger.printLog("EnableOfferLocationBottomSheet","Location got the location successfully:$location")
    }

    override fun userGotNullLocation() {
        logger.printLog("EnableOfferLocationBottomSheet","Location got a null location for availableOffer")
    }

    override fun tryingRetrieveLastLocation() {
        logger.printLog("EnableOfferLocationBottomSheet","Trying to retrieve last location for availableOffer")
    }

    override fun userAskedToNotShowPermissionDialogAgain() {
        logger.printLog("EnableOfferLocationBottomSheet","User has set as do not ask me again for enable location service")
    }

    override fun userDeniedEnablingLocation() {
        logger.printLog("EnableOfferLocationBottomSheet","User has denied enable the location service")
    }

    override fun locationServiceEnabledSuccessfully() {
        logger.printLog("EnableOfferLocationBottomSheet","Location service has been enabled successfully")
    }

    /**
     * One of two overloads: this one receives the platform result code, and the one below receives
     * a thrown error.
     */
    override fun errorOnEnableLocationService(resultCode: Int) {
        logger.printLog("EnableOfferLocationBottomSheet", "Error on enable location service")
    }

    override fun userTappedGoToSettings() {
        logger.printLog("EnableOfferLocationBottomSheet","User has tapped go to settings")
    }

    override fun locationServiceHasBeenEnabledAlready() {
        logger.printLog("EnableOfferLocationBottomSheet", "Location service has been enabled already")
    }

    override fun askingForEnablingLocationServiceAccordingCriteria() {
        logger.printLog("EnableOfferLocationBottomSheet","Asking for enabling location service according to criteria:")
    }

    override fun askingForLocationPermission() {
        logger.printLog("EnableOfferLocationBottomSheet", "Asking for location permission")
    }

    override fun checkIfLocationServiceIsEnabled() {
        logger.printLog("EnableOfferLocationBottomSheet", "Checking if location service enabled")
    }

    override fun userEnabledLocation() {
        logger.printLog("EnableOfferLocationBottomSheet","User has enabled location service")
    }

    /**
     * Called when the intent that asks the system to enable location cannot be started. The
     * exception is logged with its stack.
     */
    override fun errorOnStartIntentForResult(exception: IntentSender.SendIntentException) {
        logger.printErrorLog("EnableOfferLocationBottomSheet", exception, "Error on start intent for result")
    }

    override fun errorOnEnableLocationService(t: Throwable) {
        logger.printErrorLog("EnableOfferLocationBottomSheet", t, "Error on enabling location service")
    }

}
