/*
 * Sends analytics events for each stage of posting a trip status: requested, result, cancelled and
 * error, all under the event name postTripStatus. Every event carries the same two values: a map
 * of the trip's status, id, event time and delivery date under "trip", and the order id list under
 * "orderIds". Requested and result share one builder that changes only the action, while cancelled
 * and error attach the same values inline, the error event being built from the thrown exception.
 */
package com.miroro.sparkdriver.workManager.tripstatus.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.trip.TripEventStatus

class TripStatusAnalytics(
    private val analytics: Analytics
) {

    /**
     * Builds an event for the given action that includes the trip information and the order ids.
     */
    private fun buildEventWithTripEventStatus(
        orderIds: List<String>,
        tripEventStatus: TripEventStatus,
        action: String
    ) = analytics.buildEvent(EVENT, action).apply {
        // The trip map is attached first, then the order ids; both keys are fixed, so every event
        // type has the same shape.
        putValue(setupTripEventStatus(tripEventStatus), TRIP_TAG)
        putValue(orderIds, ORDER_IDS_KEY)
    }

    /**
     * Status is stored as the enum constant's name, or null when no status is set; the delivery
     * date goes under the key "deliveredTime".
     */
    private fun setupTripEventStatus(tripEventStatus: TripEventStatus): Map<String, Any?> {
        return buildMap {
            put(STATUS_KEY, tripEventStatus.status?.name)
            put(TRIP_ID, tripEventStatus.tripId)
            put(EVENT_TIME_KEY, tripEventStatus.eventTime)
            put(DELIVERY_DATE_TIME_KEY, tripEventStatus.deliveryDate)
        }
    }

    fun postTripStatusCancelled(orderIds: List<String>, tripEventStatus: TripEventStatus) {
        analytics.run {
            track(
                buildEvent(EVENT, "cancelled").apply {
                    putValue(setupTripEventStatus(tripEventStatus), TRIP_TAG)
                    putValue(orderIds, ORDER_IDS_KEY)
                }
            )
        }
    }

    /**
     * Built with buildErrorEvent so the exception travels with the event; the fixed message stands
     * where the other events carry an action.
     */
    fun postTripStatusError(
        orderIds: List<String>,
        tripEventStatus: TripEventStatus,
        exception: Throwable
    ) {
        analytics.run {
            track(
                buildErrorEvent(
                    exception,
                    EVENT,
                    "Error while posting the trip status"
                ).apply {
                    putValue(setupTripEventStatus(tripEventStatus), TRIP_TAG)
                    putValue(orderIds, ORDER_IDS_KEY)
                }
            )
        }
    }

    fun postTripStatusRequested(orderIds: List<String>, tripEventStatus: TripEventStatus) {
        analytics.track(buildEventWithTripEventStatus(orderIds, tripEventStatus, "requested"))
    }

    fun postTripStatusResult(orderIds: List<String>, tripEventStatus: TripEventStatus) {
        analytics.track(buildEventWithTripEventStatus(orderIds, tripEventStatus, "result"))
    }

    companion object {
        const val EVENT = "postTripStatus"
        private const val ORDER_IDS_KEY = "orderIds"
        private const val TRIP_TAG = "trip"
        private const val STATUS_KEY = "status"
        private const val TRIP_ID = "tripId"
        private const val EVENT_TIME_KEY = "eventTime"
        private const val DELIVERY_DATE_TIME_KEY = "deliveredTime"
    }
}
