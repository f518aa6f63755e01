/*
 * Turns an ActivityUpdateRequest into Anivia events named "postActivityStatus" and passes them to
 * Analytics.track. The enqueue, requested and result calls share one builder. They differ only by
 * the action string, and each attaches a "data" map with the trip, stop, activity, status, type,
 * time and a nested driver location. The error path instead starts from Analytics.buildErrorEvent,
 * so it carries endpoint, message and response fields plus the request's own text.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.lanletra.anivia.Event as AniviaEvent

class ActivityStatusAnalytics(private val analytics: Analytics) {

    /**
     * Starts from Analytics.buildEvent, so the event already holds its "action" key; the common
     * device and app attributes are added later, inside Analytics.track.
     */
    private fun buildEventWithActivityEventStatus(
        activityStatusUpdate: ActivityUpdateRequest,
        action: String
    ): AniviaEvent = analytics.buildEvent(
        "postActivityStatus",
        action
    ).apply {
        putValue(
            setupActivityDataUpdateMap(
                activityStatusUpdate
            ), "data"
        )
    }

    /**
     * Nested under "driverLocation" so latitude and longitude stay grouped instead of sitting
     * beside the trip fields.
     */
    private fun driverLocationMap(driverLocation: LatLong) = mapOf(
        "latitude" to driverLocation.lat,
        "longitude" to driverLocation.lng
    )

    /**
     * Uses the keys "status" and "type", while the error path's map names the status
     * "activityStatus", so a query across both event kinds must match each name.
     */
    private fun setupActivityDataUpdateMap(activityStatusUpdate: ActivityUpdateRequest): Map<String, Any?> {
        val tripId = activityStatusUpdate.tripId
        val activityId = activityStatusUpdate.activityId
        val stopId = activityStatusUpdate.stopId
        val activityStatus = activityStatusUpdate.activityStatus
        val activityType = activityStatusUpdate.activityType
        val timestamp = activityStatusUpdate.activityActionTime
        val locationMap = driverLocationMap(activityStatusUpdate.driverLocation)
        return mapOf(
            "tripId" to tripId,
            "activityId" to activityId,
            "stopId" to stopId,
            "status" to activityStatus,
            "type" to activityType,
            "timestamp" to timestamp,
            "driverLocation" to locationMap
        )
    }

    /**
     * Smaller map for errors, holding only the identifiers and the status, without type, time or
     * location.
     */
    private fun setupActivityEventStatus(
        activityStatusUpdate: ActivityUpdateRequest
    ) = mapOf(
        "tripId" to activityStatusUpdate.tripId,
        "activityId" to activityStatusUpdate.activityId,
        "stopId" to activityStatusUpdate.stopId,
        "activityStatus" to activityStatusUpdate.activityStatus
    )

    fun postActivityStatusEnqueue(activityStatusUpdate: ActivityUpdateRequest) = analytics.track(
        buildEventWithActivityEventStatus(activityStatusUpdate, "enqueue")
    )

    fun postActivityStatusError(activityStatusUpdate: ActivityUpdateRequest, exception: Throwable) =
        analytics.track(
            analytics.buildErrorEvent(
                exception, "postActivityStatus",
                "Error in posting activity status update"
            ).apply {
                // The whole request is also kept as its toString text under "data", so fields left
                // out of the "activity" map still reach the error event.
                putValue(activityStatusUpdate.toString(), "data")
                putValue(setupActivityEventStatus(activityStatusUpdate), "activity")
            }
        )

    fun postActivityStatusRequested(activityStatusUpdate: ActivityUpdateRequest) = analytics.track(
        buildEventWithActivityEventStatus(
            activityStatusUpdate, "requested"
        )
    )

    fun postActivityStatusResult(activityStatusUpdate: ActivityUpdateRequest) = analytics.track(
        buildEventWithActivityEventStatus(activityStatusUpdate, "result")
    )
}
