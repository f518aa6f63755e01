/*
 * Drives the geofence alert sheet from the GeofenceAlertUIModel passed to initialize, which must
 * run before onMapLoaded or any button handler because they all read the lateinit model. After the
 * map loads, the presenter shows the destination and requests the last known location. A success
 * shows the driver's location and logs a shown event, while any error shows the permission toast.
 * Taps on Got it or Help first tell the view to dismiss or navigate, then increment an
 * acknowledgement counter and log it under the tap's event name. The source's isAtCustomerHome
 * check decides whether the home counters or the stop location counters are used.
 */
package com.miroro.sparkdriver.features

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.frauddetection.isAtCustomerHome
import com.miroro.sparkdriver.tracking.AppLocationManager

class GeofenceAlertBottomSheetPresenter(
    private val appLocationManager: AppLocationManager,
    private val fraudDetectionManager: FraudDetectionManager,
    private val chainingFraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager
) : LifecyclePresenter<IGeofenceAlertBottomSheetView>() {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var geofenceAlertUIModel: GeofenceAlertUIModel

    @SuppressLint("MissingPermission")
    fun onMapLoaded() {
        getView()?.showDestinationLocationWithRadius(geofenceAlertUIModel)
        // Every error from the location request, whatever its cause, is reported to the view as a
        // missing location permission.
        appLocationManager.retrieveLastLocation().applySchedulers().subscribe(
            ::handleSuccess,
            { getView()?.showLocationPermissionErrorToast() }
        ).autoDispose()
    }

    private fun handleSuccess(driverLocation: Location) {
        getView()?.showCurrentDriverLocation()
        dynamicGeofenceAlertDisplayed(driverLocation)
    }
    private fun dynamicGeofenceAlertDisplayed(driverLocation: Location) {
        // Only reads the current count; the counter is incremented only when a button is tapped.
        val geofenceAlertShownCount = if (geofenceAlertUIModel.fraudDetectionSource.isAtCustomerHome()){
            fraudDetectionManager.notAtHomeAcknowledgeCount()
        } else {
            fraudDetectionManager.notAtStopLocationAcknowledgeCount()
        }
        chainingFraudDetectionAnalyticsManager.dynamicGeofenceBottomSheetShown(
            geofenceAlertUIModel, geofenceAlertShownCount
        )
    }

    fun onGotItButtonClicked() {
        getView()?.dismissBottomSheet()
        notAtLocationAcknowledge("blockerAlertOkTapped")
    }

    fun onHelpButtonClicked() {
        getView()?.navigateToHelpScreen()
        notAtLocationAcknowledge("blockerAlertHelpTapped")
    }

    private fun notAtLocationAcknowledge(analyticsEventName: String) {
        // Whatever the increment call returns is what gets logged, including in the stop location
        // branch despite the variable's name.
        val notAtHomeCount =
            if (geofenceAlertUIModel.fraudDetectionSource.isAtCustomerHome()) {
                fraudDetectionManager.notAtHomeAcknowledgeCountIncrement()
            } else {
                fraudDetectionManager.notAtStopLocationAcknowledgeCountIncrement()
            }
        chainingFraudDetectionAnalyticsManager.dynamicGeofenceBottomSheetShown(
            geofenceAlertUIModel, notAtHomeCount, analyticsEventName
        )
    }

    /**
     * Called from the view's setupView whenever a model is present in the fragment arguments.
     */
    fun initialize(geofenceAlertUIModel: GeofenceAlertUIModel) {
        this.geofenceAlertUIModel = geofenceAlertUIModel
    }
}
