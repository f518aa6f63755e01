package com.miroro.sparkdriver.features.trips.confirmArrival

import android.location.Location
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

/**
 * A screen where the driver says they have arrived (at the store or the customer). When the
 * location doesn't agree, it warns the driver instead of going on. Screens without these sheets
 * keep the empty defaults.
 */
interface IArrivedAtLocationView {

    fun showTimerBottomSheet(trip: Trip, returnReason: ReturnReason) {}

    fun driverAwayFromLocation(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task? = null
    ) {}

    fun showFraudWarningConfirmationBottomSheet(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task? = null
    ) {}
}
