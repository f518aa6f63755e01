/*
 * Declares callbacks a stop-arrival screen gets to show bottom sheets or react when the driver is
 * away from the stop location. Every method has an empty default body, so an implementer overrides
 * only the ones it handles and calls to the rest do nothing.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.location.Location
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

interface IChainingArrivedAtLocationView {

    fun showGeofenceAlertBottomSheet(geofenceAlertUIModel: GeofenceAlertUIModel) {
    }

    fun showTimerBottomSheet(tripId:String, stopId:String, returnReason: ReturnReason) {
    }

    fun driverAwayFromLocation(
        tripId: String,
        stopId: String,
        currentLocation: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource){
    }

    fun showFraudWarningConfirmationBottomSheet(
        tripId: String,
        stopId: String,
        currentLocation: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource) {
    }
}
