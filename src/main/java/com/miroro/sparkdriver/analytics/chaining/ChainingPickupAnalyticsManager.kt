/*
 * Forwards the chained pickup's three pick-ready status events to the shared
 * ChainingPickStatusAnalyticsManager without changing or adding any argument. Requested, error and
 * result each map to the method of the same name there.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse

/**
 * The chained pickup's analytics: its pick-ready status calls, reported as the pick status manager
 * reports them.
 */
class ChainingPickupAnalyticsManager(
    private val analytics: Analytics,
    private val pickStatus: ChainingPickStatusAnalyticsManager
) {

    /**
     * taskIds is non-null while tripId and stopId may be null; all three pass through as given.
     */
    fun pickReadyStatusRequested(tripId: String?, taskIds: List<String>, stopId: String?) =
        pickStatus.pickReadyStatusRequested(tripId, taskIds, stopId)

    fun pickReadyStatusError(tripId: String?, taskIds: List<String>, throwable: Throwable) =
        pickStatus.pickReadyStatusError(tripId, taskIds, throwable)

    /**
     * A null response is passed on as is, not dropped here.
     */
    fun pickReadyStatusResult(tripId: String?, response: PickupReadyStatusResponse?) =
        pickStatus.pickReadyStatusResult(tripId, response)
}
