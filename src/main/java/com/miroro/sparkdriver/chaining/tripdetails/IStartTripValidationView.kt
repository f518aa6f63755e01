package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse

/**
 * The answers a screen gives to the location and ETA checks made before a trip starts
 * (StartTripInteractor's TripStartResult).
 */
interface IStartTripValidationView {

    fun showMockLocationDetectedBottomSheet()

    fun openTripTooEarlyBottomSheet(estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse, startTimeTimestamp: Long)

    fun showEtaValidationErrorBottomSheet()

    fun navigateToTripFlow()
}
