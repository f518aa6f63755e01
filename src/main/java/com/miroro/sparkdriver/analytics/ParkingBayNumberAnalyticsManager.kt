/*
 * Reports parking bay number submissions under the "parkingBayNumber" event as requested, success
 * and error events. Every event carries the same "data" map, built from the trip, store, source
 * and bay, so the outcomes of one submission can be matched on those fields.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.lanletra.anivia.Event as c

class ParkingBayNumberAnalyticsManager constructor(
    private val analytics: Analytics
) {

    /**
     * Builds the "requested" event with the bay map already attached under "data"; it does not
     * track the event, so the caller must still call track.
     */
    private fun buildRequest(tripId: String, storeId: String, source: String, parkingBayNumber: ParkingBayNumber): c =
        analytics.buildEvent("parkingBayNumber", "requested").apply {
            putValue(setupParkingBayNumberMap(tripId,storeId,source,parkingBayNumber), "data")
        }

    /**
     * parkingBayId and parkingBaySpot come from the bay's id and spot number; the other three
     * values are the caller's strings passed through unchanged.
     */
    private fun setupParkingBayNumberMap(tripId: String, storeId: String, source: String, parkingBayNumber: ParkingBayNumber) =
        mapOf(
            "tripId" to tripId,
            "storeId" to storeId,
            "source" to source,
            "parkingBayId" to parkingBayNumber.id,
            "parkingBaySpot" to parkingBayNumber.spotNumber
        )

    private fun c.track() = analytics.track(this)

    fun logParkingBayRequest(tripId: String, storeId: String, source: String, parkingBayNumber: ParkingBayNumber) {
        buildRequest(tripId, storeId, source, parkingBayNumber).apply {
            putValue(setupParkingBayNumberMap(tripId, storeId, source, parkingBayNumber), "data")
        }.track()
    }


    /**
     * The error event is built by buildErrorEvent from the exception and a fixed description, then
     * gets the same data map as the success path.
     */
    fun logResponseApiError(exception: Throwable, tripId: String, storeId: String, source: String, parkingBayNumber: ParkingBayNumber) =
        analytics.buildErrorEvent(
            exception,
            "parkingBayNumber",
            "Error Submitting Parking Number. Refer Data section for details"
        ).apply {
             putValue(setupParkingBayNumberMap(tripId, storeId, source, parkingBayNumber), "data")
         }.track()


    fun logResponseApiSuccess(tripId: String, storeId: String, source: String, parkingBayNumber: ParkingBayNumber) =
        analytics.buildEvent("parkingBayNumber", "success").apply {
            putValue(setupParkingBayNumberMap(tripId,storeId,source,parkingBayNumber), "data")
        }.track()

}
