/*
 * Reports the lifecycle of a container update for a trip as analytics events: requested, result,
 * cancelled and error. Each event is built by Analytics and then tracked. The request pair is
 * flattened into nested maps: the first element supplies the event time, the delivery tasks with
 * their totes, and a location, while the Boolean second element is recorded as isEasyReturn.
 * Requested and result nest tripId inside a "data" map, while cancelled and error put tripId
 * directly on the event.
 */
package com.miroro.sparkdriver.workManager.updatecontainer.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote

class UpdateContainerAnalytics(private val analytics: Analytics) {

    fun updateContainerCancelled(tripId: String) {
        analytics.track(
            analytics.buildEvent("updateContainer", "cancelled")
                .apply { putString("tripId", tripId) }
        )
    }

    /**
     * containerRequest may be null here. In that case toMap is skipped and null is stored under
     * "containerRequest". The tripId also appears in the error message text.
     */
    fun updateContainerError(tripId: String, containerRequest: Pair<ContainerRequest, Boolean>?, exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(exception, "updateContainer", "Error while Updating the container: $tripId")
                .apply {
                    putString("tripId", tripId)
                    putValue(containerRequest?.toMap(), "containerRequest")
                }
        )
    }

    fun updateContainerRequested(tripId: String, containerRequest: Pair<ContainerRequest, Boolean>) {
        analytics.track(
            analytics.buildEvent("updateContainer", "requested")
                .apply { putValue(setupContainerRequest(containerRequest, tripId), "data") }
        )
    }

    fun updateContainerResult(tripId: String, containerRequest: Pair<ContainerRequest, Boolean>) {
        analytics.track(
            analytics.buildEvent("updateContainer", "result")
                .apply { putValue(setupContainerRequest(containerRequest, tripId), "data") }
        )
    }

    private fun setupContainerRequest(containerRequest: Pair<ContainerRequest, Boolean>, tripId: String): Map<String, Any?> =
        mapOf(
            "tripId" to tripId,
            "containerRequest" to containerRequest.toMap()
        )

    /**
     * Each task becomes its ids plus a list of tote maps, in the same order as
     * taskWithTotes.totes.
     */
    private fun setupTaskWithTotes(taskWithTotes: TaskWithTotes): Map<String, Any?> =
        mapOf(
            "taskId" to taskWithTotes.taskId,
            "totes" to taskWithTotes.totes.map(::setupToteMap),
            "orderId" to taskWithTotes.orderId
        )

    /**
     * Enums are sent by name, and a tote without a scan source gives null for "scanSource".
     */
    private fun setupToteMap(tote: Tote) = mapOf(
        "id" to tote.toteId,
        "barcode" to tote.containerBarcode,
        "status" to tote.status.name,
        "isGroupedForScan" to tote.isGroupedForScan,
        "scanSource" to tote.scanSource?.name
    )

    private fun Pair<ContainerRequest, Boolean>.toMap(): Map<String, Any?> =
        mapOf(
            "eventTime" to this.first.eventTime,
            "tasks" to this.first.deliveryTasks.map(::setupTaskWithTotes),
            "location" to getLatLongMap(this.first.latitude, this.first.longitude),
            "isEasyReturn" to this.second
        )

    /**
     * Either coordinate may be null and is kept as null rather than dropped, so the map always has
     * both keys.
     */
    private fun getLatLongMap(latitude: Double?, longitude: Double?): Map<String, Double?> =
        mapOf(
            "latitude" to latitude,
            "longitude" to longitude
        )
}
