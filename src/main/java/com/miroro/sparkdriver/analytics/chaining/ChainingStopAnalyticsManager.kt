/*
 * Reports a chained stop's events two ways: the pick-ready status methods forward unchanged to the
 * shared ChainingPickStatusAnalyticsManager, while the confirmStopArrival methods build events on
 * ChainTripAnalytics and track them at once. The arrival events share the name confirmStopArrival
 * and differ in status (result, completed) or are built as an error event.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * The chained stop arrival's analytics: the stop's pick-ready status calls and the arrival
 * confirmed at the stop.
 */
class ChainingStopAnalyticsManager(
    private val analytics: ChainTripAnalytics,
    private val pickStatus: ChainingPickStatusAnalyticsManager
) {

    /**
     * Forwarded with the same arguments, so this and the pickup manager report identical events.
     */
    fun pickReadyStatusRequested(tripId: String?, taskIds: List<String>, stopId: String?) =
        pickStatus.pickReadyStatusRequested(tripId, taskIds, stopId)

    fun pickReadyStatusError(tripId: String?, taskIds: List<String>, throwable: Throwable) =
        pickStatus.pickReadyStatusError(tripId, taskIds, throwable)

    fun pickReadyStatusResult(tripId: String?, response: PickupReadyStatusResponse?) =
        pickStatus.pickReadyStatusResult(tripId, response)

    /**
     * The whole stop goes in as the map Stop.toMap builds, under the key "stop".
     */
    fun confirmStopArrivalSuccess(stop: Stop) =
        analytics.track(
            analytics.buildEvent("confirmStopArrival", "result").putValue(stop.toMap(), "stop")
        )

    /**
     * message fills the third argument of buildErrorEvent, the slot where
     * ScanItemsAnalyticsManager passes "error".
     */
    fun confirmStopArrivalError(throwable: Throwable, message: String) =
        analytics.track(analytics.buildErrorEvent(throwable, "confirmStopArrival", message))

    /**
     * Carries nothing beyond its name and status.
     */
    fun confirmStopArrivalComplete() =
        analytics.track(analytics.buildEvent("confirmStopArrival", "completed"))
}
