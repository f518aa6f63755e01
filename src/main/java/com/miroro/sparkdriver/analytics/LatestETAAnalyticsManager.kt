/*
 * Logs the request, result and failure of fetching the latest ETA for a trip. Request and error
 * events carry tripId and lastCompletedStopId in a "data" map built by setupETAMap. The result
 * event carries the whole LatestETA response instead. All three events share the "latestEta" name
 * and are tracked directly on analytics.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA
import com.lanletra.anivia.Event as c
import javax.inject.Inject

class LatestETAAnalyticsManager @Inject constructor(private val analytics: Analytics) {

    fun latestETAError(tripId: String?, lastCompletedStopId: String?, error: Throwable) {
        buildErrorEventWithLatestETA(tripId = tripId, lastCompletedStopId = lastCompletedStopId, error).let {
            analytics.track(it)
        }
    }

    fun latestETARequest(tripId: String?, lastCompletedStopId: String?) {
        buildRequestEventWithLatestETA(tripId, lastCompletedStopId).let {
            analytics.track(it)
        }
    }

    fun latestETAResult(response: LatestETA) {
        buildEventWithLatestETA(response).let {
            analytics.track(it)
        }
    }

    /**
     * Besides the id map, the error event adds the text that analytics.getErrorMessage returns for
     * the throwable, under errorMessage.
     */
    private fun buildErrorEventWithLatestETA(tripId: String?, lastCompletedStopId: String?, throwable: Throwable) : c {
        return analytics.buildErrorEvent(
            throwable,
            "latestEta",
            "Error while fetching latestETA"
        ).apply {
            putValue(setupETAMap(tripId = tripId, lastCompletedStopId = lastCompletedStopId), "data")
            putString("errorMessage", analytics.getErrorMessage(throwable))
        }
    }

    private fun buildEventWithLatestETA(response: LatestETA) : c {
        return analytics.buildEvent(
            "latestEta",
            "result"
        ).apply {
            // Stores the response object itself, not a map of chosen fields.
            putValue(response, "data")
        }
    }

    private fun buildRequestEventWithLatestETA(tripId: String?, lastCompletedStopId: String?) : c {
        return analytics.buildEvent(
            "latestEta",
            "requested"
        ).apply {
            putValue(setupETAMap(tripId = tripId, lastCompletedStopId = lastCompletedStopId), "data")
        }

    }

    /**
     * Null ids stay as keys with null values, so both keys are always present.
     */
    private fun setupETAMap(tripId: String?, lastCompletedStopId: String?) : Map<String, String?> {
        return mapOf("tripId" to tripId, "lastCompletedStopId" to lastCompletedStopId)
    }



}
