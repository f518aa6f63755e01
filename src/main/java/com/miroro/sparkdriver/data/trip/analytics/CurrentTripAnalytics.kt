/*
 * Records analytics events for the current-trip operations: setting it, reading it, reading it
 * with tasks, clearing it, and clearing it if invalid. Each operation has a "requested" event, a
 * "result" event and an error event, and each one is sent straight to TripAnalytics.track. The
 * class keeps no state and enforces no call order, so callers must pair the requested events with
 * their outcomes themselves. Result events for operations that return a trip also carry the trip,
 * converted by setupTripMap and attached under the "trip" key.
 */
package com.miroro.sparkdriver.data.trip.analytics

import com.miroro.sparkdriver.analytics.TripAnalytics
import com.miroro.sparkdriver.data.model.trip.Trip

class CurrentTripAnalytics(private val analytics: TripAnalytics) {

    /**
     * Error events take only the operation name here, and the message is left to buildErrorEvent.
     */
    fun setCurrentTripError(t: Throwable) {
        analytics.track(analytics.buildErrorEvent(t, "setCurrentTrip"))
    }

    fun setCurrentTripRequested() {
        analytics.track(analytics.buildEvent("setCurrentTrip", "requested"))
    }

    /**
     * The trip map is attached before track is called, so the event that is sent includes it.
     */
    fun setCurrentTripResult(trip: Trip) {
        val event = analytics.buildEvent("setCurrentTrip", "result")
        event.putValue(analytics.setupTripMap(trip = trip), "trip")
        analytics.track(event)
    }

    fun currentTripError(t: Throwable) {
        analytics.track(analytics.buildErrorEvent(t, "currentTrip"))
    }

    fun currentTripRequested() {
        analytics.track(analytics.buildEvent("currentTrip", "requested"))
    }

    fun currentTripResult(trip: Trip) {
        val event = analytics.buildEvent("currentTrip", "result")
        event.putValue(analytics.setupTripMap(trip), "trip")
        analytics.track(event)
    }

    fun currentTripWithTasksError(t: Throwable) {
        analytics.track(analytics.buildErrorEvent(t, "currentTripWithTasks"))
    }

    fun currentTripWithTasksRequested() {
        analytics.track(analytics.buildEvent("currentTripWithTasks", "requested"))
    }

    fun currentTripWithTasksResult(trip: Trip) {
        val event = analytics.buildEvent("currentTripWithTasks", "result")
        event.putValue(analytics.setupTripMap(trip = trip), "trip")
        analytics.track(event)
    }

    /**
     * Clear operations return no trip, so their result event carries only the operation name and
     * stage.
     */
    fun clearCurrentTripRequested() {
        analytics.track(analytics.buildEvent("clearCurrentTrip", "requested"))
    }

    fun clearCurrentTripResult() {
        analytics.track(analytics.buildEvent("clearCurrentTrip", "result"))
    }

    fun clearCurrentTripError(t: Throwable) {
        analytics.track(analytics.buildErrorEvent(t, "clearCurrentTrip"))
    }

    fun clearCurrentTripIfInvalidRequested() {
        analytics.track(analytics.buildEvent("clearCurrentTripIfInvalid", "requested"))
    }

    fun clearCurrentTripIfInvalidResult() {
        analytics.track(analytics.buildEvent("clearCurrentTripIfInvalid", "result"))
    }

    fun clearCurrentTripIfInvalidError(t: Throwable) {
        analytics.track(analytics.buildErrorEvent(t, "clearCurrentTripIfInvalid"))
    }

    /**
     * This uses the same "setCurrentTrip" operation name as setCurrentTripError, but the extra
     * message sets a failed current-task check apart from other set failures.
     */
    fun setCurrentTripCurrentTaskCheckError(t: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(t, "setCurrentTrip",
                "Error while verifying current task"
            )
        )
    }

}
