/*
 * These are the calls a store-return screen must answer: asking for location, moving on to the
 * non-associate return-items drop-off, and redrawing for a start point and display trip id. It
 * must also handle progress and the map, plus the sheets for a mock location, a fraud warning and
 * a driver away from the location.
 */
package com.miroro.sparkdriver.features.trips.storeReturn

import android.location.Location
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

interface IStoreReturnView {
    fun askForLocation(trip: Trip)
    fun goToDropOffNonAssociateReturnItemsFragment()
    fun updateView(deliveryStartPoint: DeliveryStartPoint, displayTripId: String)
    fun showArrivalInstructionsButton()
    fun showProgressBar()
    fun hideProgressBar()
    /**
     * The task defaults to null, so callers may leave it out, while the trip, location and both
     * source values are required.
     */
    fun showFraudWarningConfirmationBottomSheet(
        trip: Trip,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task? = null,
    )
    fun showMockLocationDetectedBottomSheet()
    fun openMap(mapMetadata: MapMetadata)
    fun driverAwayFromLocation(
        trip: Trip,
        location: Location,
        fraudDetectionStateEnum: FraudDetectionSourceEnum,
        validationSourceEnum: EstimatedArrivalTimeValidationSource,
        task: Task? = null,
    )
}
