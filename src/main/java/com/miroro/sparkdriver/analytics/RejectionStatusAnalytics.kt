/*
 * Logs each stage of posting a reject request (requested, result, enqueue and error) under the
 * "postRejectedStatus" event. The non-error stages carry only the request's string form under
 * "data". The error stage also adds a field map under "request", so values such as the driver
 * location arrive as separate entries.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.lanletra.anivia.Event as c
import java.util.Collections

/*
This class capture the analytics for our Rejection APi calls
 */
class RejectionStatusAnalytics constructor(private val analytics: Analytics) {

    /**
     * The request is reported through its toString, so the fields that appear depend on how
     * RejectRequest renders itself.
     */
    private fun buildEventWithReject(rejectRequest: RejectRequest, action: String): c =
        analytics.buildEvent("postRejectedStatus", action).apply {
            putValue(rejectRequest.toString(), "data")
        }

    fun postRejectedRequested(rejectRequest: RejectRequest) =
        analytics.track(buildEventWithReject(rejectRequest, "requested"))

    fun postRejectResult(rejectRequest: RejectRequest) =
        analytics.track(buildEventWithReject(rejectRequest, "result"))

    fun postRejectError(rejectRequest: RejectRequest, exception: Throwable) =
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "postRejectedStatus",
                "Error in posting reject update"
            ).apply {
                putValue(rejectRequest.toString(), "data")
                // The error event is the only stage that gets both the string form and the
                // structured map.
                putValue(setupRejectRequestObject(rejectRequest), "request")
            }
        )

    fun postActivityRejectStatusEnqueue(rejectRequest: RejectRequest) =
        analytics.track(buildEventWithReject(rejectRequest, "enqueue"))


    /**
     * Null fields stay in the map as null entries and are not dropped.
     */
    private fun setupRejectRequestObject(rejectRequest: RejectRequest): Map<String, Any?> =
        rejectRequest.run {
            mapOf(
                "tripId" to tripId,
                "activityId" to activityId,
                "stopId" to stopId,
                "taskId" to taskId,
                "reasonCode" to reasonCode,
                "driverLocation" to driverLocationDetailsMap(this.driverLocation),
                "activityActionTime" to activityActionTime
            )
        }

    /**
     * The location is nested one level down: lat 1.5 and lng 2.0 give
     * {driverLocationDetails={latitude=1.5, longitude=2.0}}. A null location still yields both
     * keys, with null values.
     */
    private fun driverLocationDetailsMap(driverLocation: LatLong?): Map<String, Map<String, Double?>> =
        Collections.singletonMap(
            "driverLocationDetails",
            mapOf(
                "latitude" to driverLocation?.lat,
                "longitude" to driverLocation?.lng
            )
        )

}
