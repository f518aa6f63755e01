/*
 * Builds and tracks analytics events for stop status updates. Each public method turns a
 * StopUpdateRequest into a "postStopStatus" event and hands it to analytics.track. The normal
 * events differ only in their action, which is "enqueue", "requested" or "result". The error event
 * instead carries the exception. Every event gets the same map of trip, stop, status, type,
 * timestamp and driver location under the "data" key, so all stages share one payload shape.
 */
package com.miroro.sparkdriver.workManager.chaining.stops.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.lanletra.anivia.Event as AniviaEvent

/**
 * Event logger class for Stop update request
 */

class StopStatusAnalytics(private val analytics: Analytics) {

    /**
     * Shared builder for the three non-error events, so only the action string varies between
     * them.
     */
    private fun buildEventWithStopEventStatus(stopUpdateRequest: StopUpdateRequest, action: String): AniviaEvent {
        val anaviaEvent = analytics.buildEvent("postStopStatus", action)
        anaviaEvent.putValue(setupStopDataUpdateMap(stopUpdateRequest), "data")
        return anaviaEvent
    }

    /**
     * Uses safe calls, so a null driver location still yields both keys, each mapped to null,
     * instead of dropping the entry.
     */
    private fun driverLocationMap(driverLocation: LatLong?) = mapOf(
        "latitude" to driverLocation?.lat,
        "longitude" to driverLocation?.lng
    )

    /**
     * The request's stopActionTime is reported under "timestamp", and the driver location is
     * nested as its own map.
     */
    private fun setupStopDataUpdateMap(stopUpdateRequest: StopUpdateRequest) = mapOf(
        "tripId" to stopUpdateRequest.tripId,
        "stopId" to stopUpdateRequest.stopId,
        "status" to stopUpdateRequest.stopStatus,
        "type" to stopUpdateRequest.stopType,
        "timestamp" to stopUpdateRequest.stopActionTime,
        "driverLocation" to driverLocationMap(stopUpdateRequest.driverLocation)
    )

    /**
     * Tracks the enqueuing of a stop status request
     */

    fun postStopStatusEnqueue(stopStatusUpdate: StopUpdateRequest) {
        analytics.track(buildEventWithStopEventStatus(stopStatusUpdate, "enqueue"))
    }

    fun postStopStatusError(stopStatusUpdate: StopUpdateRequest, exception: Throwable) {
        // The data map is added with apply, so the error event carries the same trip and stop
        // fields as the other stages.
        analytics.track(analytics.buildErrorEvent(exception, "postStopStatus", "Error in posting stop status update").apply {
            putValue(setupStopDataUpdateMap(stopStatusUpdate), "data")
        })
    }

    fun postStopStatusRequested(stopStatusUpdate: StopUpdateRequest) {
        analytics.track(buildEventWithStopEventStatus(stopStatusUpdate, "requested"))
    }

    fun postStopStatusResult(stopStatusUpdate: StopUpdateRequest) {
        analytics.track(buildEventWithStopEventStatus(stopStatusUpdate, "result"))
    }
}
