/*
 * Models the outcomes of a stop arrival check as a sealed hierarchy, so a when over
 * StopArrivalResult can cover every case without an else branch. Three cases carry only a default
 * message string, while the others carry the location, validation source, throwable or arrival
 * estimate a handler needs to react.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.location.Location
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

sealed class StopArrivalResult {
    data class AwayFromLocation(
            val validationSource: EstimatedArrivalTimeValidationSource,
            val location: Location
    ) : StopArrivalResult()

    data class MockLocationFound(val message: String = "Mock Location Found") : StopArrivalResult()
    data class ConfirmArrival(val message: String = "confirm arrival") : StopArrivalResult()
    data class OnTripIdVerificationNeeded(val message: String = "On Trip Id Verification needed") : StopArrivalResult()
    data class FraudWarningError(
            val validationSource: EstimatedArrivalTimeValidationSource,
            val location: Location
    ) : StopArrivalResult()

    data class ConfirmArrivalError(
            val e: Throwable
    ) : StopArrivalResult()

    /**
     * Unlike AwayFromLocation and FraudWarningError, this case also holds the estimated arrival
     * time and the fraud detection source.
     */
    data class GeofenceRequiredError(
            val estimatedArrivalTime: EstimatedArrivalTime,
            val location: Location,
            val fraudDetectionSource: FraudDetectionSourceEnum,
            val validationSource: EstimatedArrivalTimeValidationSource
    ) : StopArrivalResult()

}
