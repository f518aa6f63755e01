/*
 * Records lifecycle and location-state steps of a tracking service as analytics events, each built
 * with 'trackingService'. Most public methods come in two forms. One takes a nullable Trip and
 * routes through logLocationEvent and tryToBuildEventWithTrip, so trip data is attached when a
 * trip is given. The other takes no argument and always logs a plain event, mostly under an action
 * name ending in 'Tracking'. Every event is sent through the private track extension to the
 * injected TripAnalytics.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as AniviaEvent

class TrackingServiceAnalyticsManager(private val analytics: TripAnalytics) {

    fun broadcastNotInitialized(trip: Trip?) {
        logLocationEvent(trip, "broadcastNotInitialized")
    }

    fun initializeLocationUpdate(trip: Trip?) {
        logLocationEvent(trip, "initializeLocationUpdate")
    }

    fun locationPermissionNotEnabled(trip: Trip?) {
        logLocationEvent(trip, "locationNotEnabled")
    }

    /**
     * Passing a null trip is not the same as calling the no-argument overload: onCreate(null) logs
     * action 'onCreate', while onCreate() logs 'onCreateTracking'.
     */
    fun onCreate(trip: Trip?) {
        logLocationEvent(trip, "onCreate")
    }

    fun onDestroyLocationService(trip: Trip?) {
        logLocationEvent(trip, "onDestroy")
    }

    fun onStartCommand(trip: Trip?) {
        logLocationEvent(trip, "onStartCommand")
    }

    fun startForeground(trip: Trip?) {
        logLocationEvent(trip, "startForeground")
    }

    fun startLocationService(trip: Trip?) {
        logLocationEvent(trip, "startLocationService")
    }

    fun stopLocationService(trip: Trip?) {
        logLocationEvent(trip, "stopLocationServiceTracking")
    }

    /**
     * Only broadcastNotInitialized, locationPermissionNotEnabled and stopLocationService log the
     * same action name in both overloads; the other pairs differ by a 'Tracking' suffix.
     */
    fun broadcastNotInitialized() {
        logLocationEvent(null, "broadcastNotInitialized")
    }

    fun initializeLocationUpdate() {
        logLocationEvent(null, "initializeLocationUpdateTracking")
    }

    fun locationNoAccuracy() {
        logLocationEvent(null, "locationHasNoAccuracy")
    }

    fun locationNull() {
        logLocationEvent(null, "locationWasNull")
    }

    fun locationPermissionNotEnabled() {
        logLocationEvent(null, "locationNotEnabled")
    }

    fun onCreate() {
        logLocationEvent(null, "onCreateTracking")
    }

    fun onDestroyLocationService() {
        logLocationEvent(null, "onDestroyTracking")
    }

    fun onStartCommand() {
        logLocationEvent(null, "onStartCommandTracking")
    }

    fun startForeground() {
        logLocationEvent(null, "startForegroundTracking")
    }

    fun startLocationService() {
        logLocationEvent(null, "startLocationServiceTracking")
    }

    fun stopLocationService() {
        logLocationEvent(null, "stopLocationServiceTracking")
    }

    /**
     * Bypasses logLocationEvent, so this event never carries trip data; only the origin string is
     * attached.
     */
    fun logForegroundServiceError(origin: String) {
        analytics.buildEvent(
            "trackingService",
            "foregroundServiceError"
        )
            .putString("origin", origin)
            .track()

    }

    /**
     * Single path for every location event: build the event, with trip data when a trip is
     * present, then send it.
     */
    private fun logLocationEvent(trip: Trip?, actionType: String) {
        tryToBuildEventWithTrip(trip, actionType).track()
    }


    private fun AniviaEvent.track() {
        analytics.track(this)
    }

    // Falls back to a plain event when there is no trip or no trip event could be built
    private fun tryToBuildEventWithTrip(trip: Trip?, actionType: String) : AniviaEvent {
        return trip?.let {
            analytics.buildEventWithTrip(
                trip,
                "trackingService",
                actionType
            )
        } ?: analytics.buildEvent(
            "trackingService",
            actionType
        )
    }
}
