/*
 * Builds and tracks the analytics events for posting a trip completion, all named
 * "postTripComplete" with a stage of cancelled, requested, result or an error. Every event carries
 * a "tripComplete" map made by setupTripComplete. The requested, result and error events also
 * carry the "trip" map from TripAnalytics.setupTripMap.
 */
package com.miroro.sparkdriver.workManager.tripcomplete.analytics

import com.miroro.sparkdriver.analytics.TripAnalytics
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripComplete
import com.miroro.sparkdriver.util.DateUtils
import com.lanletra.anivia.Event as AniviaEvent

class TripCompleteAnalytics(private val analytics: TripAnalytics) {

    /**
     * Only a TripComplete is passed here, so this event has the "tripComplete" map but no "trip"
     * map.
     */
    fun postTripCompleteCancelled(tripComplete: TripComplete) {
        analytics.track(analytics.buildEvent("postTripComplete", "cancelled").apply {
            putMap(setupTripComplete(tripComplete), "tripComplete")
        })
    }

    fun postTripCompleteError(
        trip: Trip,
        tripComplete: TripComplete,
        exception: Throwable
    ) {
        // The error message names trip.tripId from the Trip argument, not the id inside
        // tripComplete.
        val event = analytics
            .buildErrorEvent(exception, "postTripComplete", "Error while trip completion trip: ${trip.tripId}")
        event.putMap(analytics.setupTripMap(trip), "trip")
        event.putMap(setupTripComplete(tripComplete), "tripComplete")
        analytics.track(event)
    }

    fun postTripCompleteRequested(trip: Trip, tripComplete: TripComplete) {
        analytics.track(buildEventWithTripComplete(trip, tripComplete, "requested"))
    }

    fun postTripCompleteResult(trip: Trip, tripComplete: TripComplete) {
        analytics.track(buildEventWithTripComplete(trip, tripComplete, "result"))
    }

    /**
     * Shared by the requested and result events, which differ only in the stage string passed as
     * result.
     */
    private fun buildEventWithTripComplete(trip: Trip, tripComplete: TripComplete, result: String): AniviaEvent {
        val event = analytics.buildEvent("postTripComplete", result)
        event.putMap(analytics.setupTripMap(trip), "trip")
        event.putMap(setupTripComplete(tripComplete), "tripComplete")
        return event
    }

    /**
     * Sends the completion time as DateUtils.getFullDateTime text, not the raw tripDateTime value.
     */
    private fun setupTripComplete(tripComplete: TripComplete) = mapOf(
        "tripId" to tripComplete.tripId,
        "tripCompletedTime" to DateUtils.getFullDateTime(tripComplete.tripDateTime)
    )
}
