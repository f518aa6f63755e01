package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.lanletra.anivia.Event as c

/**
 * The tapped, requested, result and error events all share the name "tripPickReadyStatus" and
 * differ only in the second name.
 */
class ChainingPickStatusAnalyticsManager(private val analytics: Analytics) {
    //region public methods
    /**
     * Intent from Pick Status request
     */
    fun tripPickReadyStatusTapped(tripId: String?) =
        track(
            analytics.buildEvent(
                "tripPickReadyStatus",
                "tapped"
            ).apply {
                putString("tripId", tripId)
            }
        )

    /**
     * Error for PickReady Status
     * @param tripId - trip Id
     * @param taskIds - list of task Ids
     * @param error - error
     */
    fun pickReadyStatusError(
        tripId: String?,
        taskIds: List<String>,
        error: Throwable
    ) =
        track(analytics.buildErrorEvent(
            error,
            "tripPickReadyStatus",
            "Error for PickReady Status"
        ).apply {
            // error may be null and is passed to buildErrorEvent as it is. This map has no stopId,
            // unlike the requested map.
            putValue(setupDetailMap(tripId, taskIds),
                "data")
        })

    /**
     * PickReady Status requested
     * @param tripId - trip Id
     * @param taskIds - list of task Ids
     * @param stopId - stop Id
     */
    fun pickReadyStatusRequested(tripId: String?, taskIds: List<String>, stopId: String?) =
        track(analytics.buildEvent(
            "tripPickReadyStatus",
            "requested"
        ).apply {
            putValue(setupRequestMap(tripId, taskIds, stopId),
                "data")
        })

    /**
     * PickReady Status result
     * @param tripId - trip Id
     * @param response - PickReady Status response
     */
    fun pickReadyStatusResult(tripId: String?, response: PickupReadyStatusResponse?) =
        track(analytics.buildEvent(
            "tripPickReadyStatus",
            "result"
        ).apply {
            putValue(setupResponseMap(tripId, response),
                "data")
        })
    //endregion

    //region private methods
    private fun setupDetailMap(tripId: String?, taskIds: List<String>) =
        mapOf(
            "tripId" to tripId,
            "taskIds" to taskIds.toString()
        )

    /**
     * Kotlin's toString on a null response gives "null", so "responseData" is always a string.
     */
    private fun setupResponseMap(tripId: String?, response: PickupReadyStatusResponse?) =
        mapOf(
            "tripId" to tripId,
            "responseData" to response.toString()
        )

    /**
     * Task ids are flattened with List.toString. For example, ["t1","t2"] is logged as "[t1, t2]",
     * and an empty list as "[]".
     */
    private fun setupRequestMap(tripId: String?, taskIds: List<String>, stopId: String?) =
        mapOf(
            "tripId" to tripId,
            "taskIds" to taskIds.toString(),
            "stopId" to stopId
        )

    private fun track(event: c) =
        analytics.track(event)
    //endregion
}
