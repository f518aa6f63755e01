/*
 * Sends the three getStopList events of one trip, each with the trip id put directly through
 * putString rather than in a "data" map. The result event adds every stop as the map Stop.toMap
 * builds.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.lanletra.anivia.Event as c

/**
 * The stop list's fetches of a chained trip's stops: requested, the stops got, or the error.
 */
class StopListAnalyticsManager(private val analytics: Analytics) {

    fun logGetStopListRequested(tripId: String) =
        analytics.buildEvent("getStopList", "requested").putString("tripId", tripId).track()

    /**
     * One map per stop in list order; an empty list of stops is sent as an empty list.
     */
    fun logGetStopListResult(tripId: String, stops: List<Stop>) =
        analytics.buildEvent("getStopList", "result")
            .putString("tripId", tripId)
            .putValue(stops.map { it.toMap() }, "stops")
            .track()

    /**
     * The error event carries only the trip id beside the throwable.
     */
    fun logGetStopListError(tripId: String, error: Throwable) =
        analytics.buildErrorEvent(error, "getStopList").putString("tripId", tripId).track()

    /**
     * Lets each chain end in .track(), returning what analytics.track returns.
     */
    private fun c.track() = analytics.track(this)
}
