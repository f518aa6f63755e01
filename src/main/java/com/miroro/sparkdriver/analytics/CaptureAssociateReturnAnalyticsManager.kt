/*
 * Logs the request, result and error stages of capturing an associate's return at a stop, each
 * under the "returnUpdate" category. All three public methods build the same payload through
 * setupCaptureAssociateReturnMap and attach it under "data", so the stages of one capture can be
 * matched by their fields. Only the event builder and the action differ between them. Events go
 * out through the shared Analytics instance via track.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.lanletra.anivia.Event as c

class CaptureAssociateReturnAnalyticsManager(private val analytics: Analytics) {

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }

    fun logCaptureAssociateReturnError(
        exception: Throwable,
        stopId: String,
        taskIds: List<String>,
        associateReceivingReturn: String,
        taskInfoItems: List<TaskInfoItem>
    ) {
        // The error stage uses buildErrorEvent with a fixed description, so the exception, rather
        // than an action string, describes what failed.
        val analyticsData = analytics.buildErrorEvent(
            exception,
            "returnUpdate",
            "Error occurred on capturing the associate signature"
        )
        analyticsData.putValue(
            setupCaptureAssociateReturnMap(
                stopId,
                taskIds,
                associateReceivingReturn,
                taskInfoItems
            ), "data"
        )
        track(analyticsData)
    }

    fun logCaptureAssociateReturnRequest(
        stopId: String,
        taskIds: List<String>,
        associateReceivingReturn: String,
        taskInfoItems: List<TaskInfoItem>
    ) {
        val analyticsData = analytics.buildEvent("returnUpdate", "requested")
        analyticsData.putValue(
            setupCaptureAssociateReturnMap(
                stopId,
                taskIds,
                associateReceivingReturn,
                taskInfoItems
            ), "data"
        )
        track(analyticsData)
    }

    fun logCaptureAssociateReturnSuccess(
        stopId: String,
        taskIds: List<String>,
        associateReceivingReturn: String,
        taskInfoItems: List<TaskInfoItem>
    ) {
        val analyticsData = analytics.buildEvent("returnUpdate", "result")
        analyticsData.putValue(
            setupCaptureAssociateReturnMap(
                stopId,
                taskIds,
                associateReceivingReturn,
                taskInfoItems
            ), "data"
        )
        track(analyticsData)
    }

    private fun setupCaptureAssociateReturnMap(
        stopId: String,
        taskIds: List<String>,
        associateReceivingReturn: String,
        taskInfoItems: List<TaskInfoItem>
    ): Map<String, Any> {
        // The task info items are stored under "requestIdentifiers", not under their own parameter
        // name. Lists are put in as they are, so an empty list still produces an entry, holding an
        // empty list.
        return mapOf(
            "stopId" to stopId,
            "taskIds" to taskIds,
            "associateReceivingReturn" to associateReceivingReturn,
            "requestIdentifiers" to taskInfoItems
        )
    }
}
