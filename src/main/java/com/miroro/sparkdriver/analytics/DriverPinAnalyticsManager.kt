/*
 * Logs the steps of driver pin confirmation for a trip stop, all under the "pinValidation"
 * sub-group. A "requested" event marks the start, a "result" event records success or a skip, and
 * an error event records failure. Request and result events share one helper that builds a
 * string-only map of trip id, stop id and activity type, plus optional status, event time and
 * timeout entries, stored under the "data" detail. The error path instead puts the three ids
 * directly on the event as strings.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.lanletra.anivia.Event as c

class DriverPinAnalyticsManager(
    private val analytics: Analytics,
) {

    /**
     * Here the ids are top-level strings on the event, not nested under "data" as in the other
     * three log methods.
     */
    fun logDriverPinError(tripId: String, stopId: String, activityType: String, exception: Throwable) {
        val event = analytics.buildErrorEvent(
            exception,
            SUB_GROUP,
            "Error occurred on Driver Pin Confirmation"
        )
        event.putString(TRIP_ID_KEY, tripId)
        event.putString(STOP_ID_KEY, stopId)
        event.putString(ACTIVITY_TYPE_KEY, activityType)
        track(event)
    }

    fun logDriverPinRequest(tripId: String, stopId: String, activityType: String) {
        val event = analytics.buildEvent(SUB_GROUP, REQUESTED_ACTION)
        event.putValue(createPinValidationDataMap(tripId, stopId, activityType), DATA_DETAIL)
        track(event)
    }

    /**
     * A null response leaves only the three id entries, because both status and event time come
     * from the response.
     */
    fun logDriverPinSuccess(
        tripId: String,
        stopId: String,
        activityType: String,
        response: PinResponse?,
    ) {
        val event = analytics.buildEvent(SUB_GROUP, RESULT_ACTION)
        event.putValue(createPinValidationDataMap(tripId, stopId, activityType, response), DATA_DETAIL)
        track(event)
    }

    /**
     * A skip is recorded as a result with status SKIPPED and timeout "true", and with no event
     * time since no response is passed.
     */
    fun logDriverPinSkipped(tripId: String, stopId: String, activityType: String) {
        val event = analytics.buildEvent(SUB_GROUP, RESULT_ACTION)
        event.putValue(
            createPinValidationDataMap(
                tripId = tripId,
                stopId = stopId,
                activityType = activityType,
                pinStatus = PinStatus.SKIPPED.name,
                timeout = true
            ), DATA_DETAIL
        )
        track(event)
    }

    /**
     * An explicit pinStatus takes precedence over pinResponse.status. For example, the skip path
     * passes SKIPPED with no response, so status is SKIPPED. Keys for null optional inputs are
     * omitted entirely instead of stored as null, and every value is converted to a string, so a
     * timeout of true becomes "true".
     */
    private fun createPinValidationDataMap(
        tripId: String,
        stopId: String,
        activityType: String,
        pinResponse: PinResponse? = null,
        pinStatus: String? = null,
        timeout: Boolean? = null,
    ): MutableMap<String, String> {
        val pinValidationMap = mutableMapOf(
            TRIP_ID_KEY to tripId,
            STOP_ID_KEY to stopId,
            ACTIVITY_TYPE_KEY to activityType
        )
        (pinStatus ?: pinResponse?.status?.name)?.let {
            pinValidationMap[STATUS_KEY] = it
        }
        // eventTime is stored via toString, so its text format follows that type's toString.
        pinResponse?.let { pinValidationMap[EVENT_TIME_KEY] = it.eventTime.toString() }
        timeout?.let { pinValidationMap[TIMEOUT_KEY] = it.toString() }
        return pinValidationMap
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    private companion object {
        const val SUB_GROUP = "pinValidation"
        const val REQUESTED_ACTION = "requested"
        const val RESULT_ACTION = "result"
        const val DATA_DETAIL = "data"
        const val TRIP_ID_KEY = "tripId"
        const val STOP_ID_KEY = "stopId"
        const val ACTIVITY_TYPE_KEY = "activityType"
        const val STATUS_KEY = "status"
        const val EVENT_TIME_KEY = "eventTime"
        const val TIMEOUT_KEY = "timeout"
    }
}
