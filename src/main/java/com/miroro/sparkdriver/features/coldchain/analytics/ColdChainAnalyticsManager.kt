/*
 * Builds analytics events for cold-chain expiry timers and alerts, and for rejecting tasks or
 * cancelling trips, then sends each one to Analytics.track. Each public method creates exactly one
 * event, either directly through analytics.buildEvent or buildErrorEvent or through the
 * rejectOrder/rejectTrip helpers, adds payload values and tracks it straight away. The private
 * setup helpers turn model objects into plain maps, so the same key layout appears in every event
 * that carries that model; for example, expiry details look the same in the auto-popup,
 * timer-details and local-database events. Task payloads come from
 * chainTripAnalytics.setupTaskDataMap, and the class keeps no state beyond its two injected
 * collaborators.
 */
package com.miroro.sparkdriver.features.coldchain.analytics

import android.location.Location

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.util.DateUtils

class ColdChainAnalyticsManager(
    private val analytics: Analytics,
    private val chainTripAnalytics: ChainTripAnalytics
) {

    /**
     * Starts a "rejectOrder" event whose result is chosen by the caller ("requested", "success" or
     * "error") and attaches one task's map under "taskData". The three reject-task methods then
     * add the trip id, reason and coordinates to it.
     */
    private fun buildEventWithTaskData(
        taskData: TaskData,
        result: String,
    ): com.lanletra.anivia.Event {
        return analytics.buildEvent("rejectOrder", result).apply {
            // putValue takes the value first and the key second, unlike putString and putLong,
            // which take the key first; swapping them would send the payload under the wrong key.
            putValue(chainTripAnalytics.setupTaskDataMap(taskData), "taskData")
        }
    }

    /**
     * Same as the single-task variant but under "rejectTrip", with one map per TaskData in list
     * order; an empty list produces an empty "taskData" list.
     */
    private fun buildEventWithTaskDataList(
        taskData: List<TaskData>,
        result: String,
    ): com.lanletra.anivia.Event {
        return analytics.buildEvent("rejectTrip", result).apply {
            putValue(taskData.map { chainTripAnalytics.setupTaskDataMap(it) }, "taskData")
        }
    }

    /**
     * When requestIdentifiers is null, both "taskIds" and "requestIdentifiers" are still present
     * with null values, because mapOf keeps null entries rather than dropping them.
     */
    private fun setupColdChainData(
        tripId: String,
        requestIdentifiers: List<TaskInfoItem>? = null
    ): Map<String, Any?> {
        return mapOf(
            "tripId" to tripId,
            "taskIds" to requestIdentifiers?.map {
                it.taskId
            },
            "requestIdentifiers" to requestIdentifiers?.map { setupTasksMap(it) },
        )
    }

    /**
     * Payload for the "result" timer-details event: the trip id plus one expiry map per detail, in
     * the order given.
     */
    private fun setupColdChainDetails(
        coldChainExpiryDetails: List<ColdChainExpiryDetail>,
        tripId: String
    ): Map<String, Any?> {
        return mapOf(
            "tripId" to tripId,
            "expiryDetails" to coldChainExpiryDetails.map { setupColdChainExpiryDetailMap(it) },
        )
    }

    /**
     * The raw timestamp and its DateUtils-formatted text are both sent, so the event records the
     * exact value and what the driver was shown for it.
     */
    private fun setupColdChainExpiryDetailMap(coldChainExpiryDetail: ColdChainExpiryDetail): Map<String, Any?> {
        return mapOf(
            "orderId" to coldChainExpiryDetail.orderId,
            "coldChainExpiryTime" to coldChainExpiryDetail.coldChainExpiryTime,
            "reasonCode" to coldChainExpiryDetail.reasonCode,
            "displayedExpiryTime" to DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryDetail.coldChainExpiryTime),
            "taskId" to coldChainExpiryDetail.taskId
        )
    }

    /**
     * The "title" key holds the reason's description, not a separate title field. The capacity of
     * 2 matches the two entries written.
     */
    private fun setupReasonMap(returnReason: ReturnReason): Map<String, String?> {
        val returnReasonMap = HashMap<String, String?>(2)
        returnReasonMap["code"] = returnReason.code
        returnReasonMap["title"] = returnReason.description
        return returnReasonMap
    }

    private fun setupTasksMap(taskInfoItem: TaskInfoItem): Map<String, String?> {
        return mapOf(
            "taskId" to taskInfoItem.taskId,
            "orderId" to taskInfoItem.orderId,
        )
    }

    /**
     * Unlike coldChainExpiryTime, "expiryDetails" here is a single map rather than a list, because
     * only one detail is passed in.
     */
    fun autoPopupColdChainExpiryAlert(tripId: String, coldChainExpiryDetails: ColdChainExpiryDetail) {
        val event = analytics.buildEvent("coldChainExpiryAlertAutoPopup", "showBottomSheet").apply {
            putValue(mapOf(
                "tripId" to tripId,
                "expiryDetails" to setupColdChainExpiryDetailMap(coldChainExpiryDetails),
            ),"coldChainDetails")
        }
        analytics.track(event)
    }

    fun coldChainExpiryAlertBottomSheetDisplay(title: String, description: String) {
        val event = analytics.buildEvent("coldChainExpiryAlertOnInfoClick", "showBottomSheet").apply {
            putString("title", title)
            putString("description", description)
        }
        analytics.track(event)
    }

    /**
     * Shares its event name and action with coldChainExpiryAlertBottomSheetDisplay and differs
     * only in being built by buildErrorEvent from the thrown exception.
     */
    fun coldChainExpiryAlertBottomSheetDisplayError(exception: Throwable) {
        val event = analytics.buildErrorEvent(
            exception,
            "coldChainExpiryAlertOnInfoClick",
            "showBottomSheet"
        )
        analytics.track(event)
    }

    fun coldChainExpiryAlertBottomSheetDisplayOnNotification(
        tripId: String,
        orderId: String,
        coldChainExpiryTime: Long
    ) {
        val event =
            analytics.buildEvent("coldChainExpiryAlertOnPushNotificationClick", "showBottomSheet").apply {
                putString("tripId", tripId)
                putString("orderId", orderId)
                putLong("coldChainExpiryTime", coldChainExpiryTime)
            }
        analytics.track(event)
    }

    /**
     * Logs the expiry details received for a trip under action "result".
     */
    fun coldChainExpiryTime(coldChainExpiryDetails: List<ColdChainExpiryDetail>, tripId: String) {
        val event = analytics.buildEvent("coldChainTimerDetails", "result").apply {
            putValue(setupColdChainDetails(coldChainExpiryDetails, tripId), "coldChainDetails")
        }
        analytics.track(event)
    }

    /**
     * Carries no trip id. The "LOCAL_DATABASE" action is what separates these details from the
     * "result" event for details received for a trip.
     */
    fun coldChainExpiryTimeFromLocal(coldChainExpiryDetails: List<ColdChainExpiryDetail>) {
        val event = analytics.buildEvent("coldChainTimerDetails", "LOCAL_DATABASE").apply {
            putValue(coldChainExpiryDetails.map { setupColdChainExpiryDetailMap(it) }, "expiryDetails")
        }
        analytics.track(event)
    }

    /**
     * The identifier list may be null and is passed through as is; see setupColdChainData for how
     * null is recorded.
     */
    fun coldChainExpiryTimeRequested(tripId: String, perishableRequestIdentifiers: List<TaskInfoItem>?) {
        val event = analytics.buildEvent("coldChainTimerDetails", "requested").apply {
            putValue(setupColdChainData(tripId, perishableRequestIdentifiers), "data")
        }
        analytics.track(event)
    }

    /**
     * Uses the same event name and keys as setUpColdChainExpiryAlertTimer; only the action
     * ("timerExpired" vs "setTimer") tells the two apart.
     */
    fun coldChainTimerExpired(expiryAlertTime: Long, orderIds: ArrayList<String>) {
        val event = analytics.buildEvent("coldChainExpiryAlertTimer", "timerExpired").apply {
            putLong("coldChainExpiryAlertTime", expiryAlertTime)
            putValue(orderIds, "orderIds")
        }
        analytics.track(event)
    }

    /**
     * The caller supplies the action text, so one error event name covers several failing steps,
     * each tagged with the trip id.
     */
    fun errorInColdChainCancellation(tripId: String, exception: Throwable, actionDescription: String) {
        val event = analytics.buildErrorEvent(exception, "coldChainTimerDetails", actionDescription).apply {
            putString("tripId", tripId)
        }
        analytics.track(event)
    }

    /**
     * Takes a non-null trip id, whereas rejectedTask and requestRejectTask accept a nullable one.
     */
    fun errorOnRejectTask(
        cancelledTripId: String,
        taskData: TaskData,
        latLong: LatLong,
        returnReason: ReturnReason
    ) {
        val event = buildEventWithTaskData(taskData, "error").apply {
            putValue(cancelledTripId, "tripId")
            putValue(setupReasonMap(returnReason), "reason")
            putValue(latLong.lat, "latitude")
            putValue(latLong.lng, "longitude")
        }
        analytics.track(event)
    }

    /**
     * Coordinates come from an android Location rather than a LatLong, and the reason is only a
     * code that may be null, not a full ReturnReason map.
     */
    fun initiateCancelTripOnPostPickup(
        location: Location,
        cancelledTrip: ChainTrip,
        cancelledTaskData: List<TaskData>,
        rejectReasonCode: String?
    ) {
        val event = buildEventWithTaskDataList(cancelledTaskData, "requested").apply {
            putValue(cancelledTrip.tripId, "tripId")
            putValue(rejectReasonCode, "reasonCode")
            putValue(location.latitude, "latitude")
            putValue(location.longitude, "longitude")
        }
        analytics.track(event)
    }

    /**
     * An event with no payload; the event name and the "tapped" action carry all the information.
     */
    fun onColdChainExpiryAlertAcknowledged() {
        analytics.track(analytics.buildEvent("coldChainExpiryAlertPopupAcknowledgement", "tapped"))
    }

    fun rejectedTask(
        cancelledTripId: String?,
        taskData: TaskData,
        latLong: LatLong,
        returnReason: ReturnReason
    ) {
        val event = buildEventWithTaskData(taskData, "success").apply {
            putValue(cancelledTripId, "tripId")
            putValue(setupReasonMap(returnReason), "reason")
            putValue(latLong.lat, "latitude")
            putValue(latLong.lng, "longitude")
        }
        analytics.track(event)
    }

    fun requestRejectTask(
        cancelledTripId: String?,
        taskData: TaskData,
        latLong: LatLong,
        returnReason: ReturnReason
    ) {
        val event = buildEventWithTaskData(taskData, "requested").apply {
            putValue(cancelledTripId, "tripId")
            putValue(setupReasonMap(returnReason), "reason")
            putValue(latLong.lat, "latitude")
            putValue(latLong.lng, "longitude")
        }
        analytics.track(event)
    }

    /**
     * Records when an expiry alert timer is scheduled and for which orders.
     */
    fun setUpColdChainExpiryAlertTimer(expiryAlertTime: Long, orderIds: ArrayList<String>) {
        val event = analytics.buildEvent("coldChainExpiryAlertTimer", "setTimer").apply {
            putLong("coldChainExpiryAlertTime", expiryAlertTime)
            putValue(orderIds, "orderIds")
        }
        analytics.track(event)
    }
}
