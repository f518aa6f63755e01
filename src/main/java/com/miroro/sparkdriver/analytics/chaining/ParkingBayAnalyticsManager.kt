/*
 * Tracks parking bay lookup ("parkingBayNumber") and update ("parkingBayUpdate") events, each as a
 * requested, result and error variant. Every method builds the event, writes tripId and stopId
 * (plus spotId for updates) as strings inside apply, and sends it with the private track
 * extension. Nothing is stored between calls.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ParkingBayInfoResponse
import com.lanletra.anivia.Event as c

class ParkingBayAnalyticsManager(private val analytics: Analytics) {

    fun logParkingBayInfoRequested(tripId: String, stopId: String) {
        analytics.buildEvent(
            "parkingBayNumber",
            "requested"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
        }.track()
    }

    fun logParkingBayInfoResult(
        tripId: String,
        stopId: String,
        parkingBayInfoResponse: ParkingBayInfoResponse
    ) {
        analytics.buildEvent(
            "parkingBayNumber",
            "result"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            // The only event here with a "data" payload. Each bay entry is turned into a map by
            // its toMap(), so an empty response logs an empty list.
            putValue(parkingBayInfoResponse.parkingBayInfo.map { it.toMap() }, "data")
        }.track()
    }

    fun logParkingBayInfoError(tripId: String, stopId: String, throwable: Throwable) {
        analytics.buildErrorEvent(
            throwable,
            "parkingBayNumber",
            "Error while fetching parking bay info for: tripId: $tripId"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
        }.track()
    }

    fun updateParkingBayRequested(tripId: String, stopId: String, spotId: String) {
        analytics.buildEvent(
            "parkingBayUpdate",
            "requested"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            putString("spotId", spotId)
        }.track()
    }

    /**
     * Carries the same three keys as the request event, so the two differ only by action.
     */
    fun updateParkingBayResult(tripId: String, stopId: String, spotId: String) {
        analytics.buildEvent(
            "parkingBayUpdate",
            "result"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            putString("spotId", spotId)
        }.track()
    }

    fun updateParkingBayError(tripId: String, stopId: String, spotId: String, throwable: Throwable) {
        analytics.buildErrorEvent(
            throwable,
            "parkingBayUpdate",
            "Error while updating parking bay info for: tripId: $tripId"
        ).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            putString("spotId", spotId)
        }.track()
    }

    /**
     * Sends the built event through the injected analytics; every public method ends with this
     * call.
     */
    private fun c.track() = analytics.track(this)
}
