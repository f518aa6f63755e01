/*
 * Reports sortation job calls for order lines, tasks and trips as analytics events. Each of the
 * three kinds has one map builder, one private event builder and four public entry points. The
 * requested, result and userNotSigned methods go through the private builder with that action
 * string. The JobError methods instead build an error event from the exception and use the
 * caller's description as the action. Order line and task events also attach the TripAnalytics
 * trip map under trip, while trip-status events put their own status map under trip.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.swift.sortation.model.OrderLineEventStatus
import com.miroro.swift.sortation.model.SortationTrip
import com.lanletra.anivia.Event as c

class SortationJobAnalyticsManager(private val analytics: TripAnalytics) {

    /**
     * The event name is always postOrderLineStatus and the action comes from the caller, so the
     * three public order line methods differ only in that string.
     */
    private fun buildEventWithOrderlineEventStatus(
        trip: SortationTrip,
        orderLineEventStatus: OrderLineEventStatus,
        action: String
    ): c {
        val orderLineEventStatusMap = setupOrderlineEventStatus(orderLineEventStatus)
        return analytics.buildEvent("postOrderLineStatus", action).apply {
            putValue(orderLineEventStatusMap, "orderLine")
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }
    }

    /**
     * Has the same shape as the order line builder, but the event is named postTaskStatus and the
     * status map goes under task.
     */
    private fun buildEventWithTaskEventStatus(
        trip: SortationTrip,
        taskEventStatus: TaskEventStatus,
        action: String
    ): c {
        val orderLineEventStatusMap = setupTaskEventStatus(taskEventStatus)
        return analytics.buildEvent("postTaskStatus", action).apply {
            putValue(orderLineEventStatusMap, "task")
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }
    }

    /**
     * Trip status events have no SortationTrip, so the status map alone fills the trip key.
     */
    private fun buildEventWithTripEventStatus(tripEventStatus: TripEventStatus, action: String): c {
        val tripEventStatusMap = setupTripEventStatus(tripEventStatus)
        return analytics.buildEvent("postTripStatus", action).apply {
            putValue(tripEventStatusMap, "trip")
        }
    }

    /**
     * A null eventStatus leaves a null lineStatus entry rather than dropping the key; the other
     * three values are passed through as they are.
     */
    private fun setupOrderlineEventStatus(orderLineEventStatus: OrderLineEventStatus) = hashMapOf(
        Pair("eventTime", orderLineEventStatus.eventTime),
        Pair("tripId", orderLineEventStatus.tripId),
        Pair("lineStatus", orderLineEventStatus.eventStatus?.name),
        Pair("id", orderLineEventStatus.lineId)
    )

    /**
     * Unlike the order line map, this one has no tripId entry; the trip appears only through the
     * separate trip map the callers attach.
     */
    private fun setupTaskEventStatus(taskEventStatus: TaskEventStatus) = hashMapOf(
        Pair("taskStatus", taskEventStatus.eventStatus.name),
        Pair("taskId", taskEventStatus.taskId),
        Pair("eventTime", taskEventStatus.eventTime)
    )

    /**
     * The deliveryDate value is sent under the deliveredTime key, and a null status gives a null
     * status entry.
     */
    private fun setupTripEventStatus(tripEventStatus: TripEventStatus) = mapOf(
        "status" to tripEventStatus.status?.name,
        "tripId" to tripEventStatus.tripId,
        "deliveredTime" to tripEventStatus.deliveryDate
    )

    /**
     * This local extension lets each built event be sent with it.track() through the same
     * TripAnalytics instance that built it.
     */
    private fun c.track() {
        analytics.track(this)
    }

    fun postOrderlineStatusJobError(
        trip: SortationTrip,
        orderLineEventStatus: OrderLineEventStatus,
        exception: Throwable,
        actionDescription: String
    ) {
        analytics.buildErrorEvent(exception, "postOrderLineStatus", actionDescription).apply {
            putValue(setupOrderlineEventStatus(orderLineEventStatus), "orderLine")
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }.track()
    }

    fun postOrderlineStatusJobRequested(trip: SortationTrip, orderLineEventStatus: OrderLineEventStatus) {
        buildEventWithOrderlineEventStatus(trip, orderLineEventStatus, "requested").also { it.track() }
    }

    fun postOrderlineStatusJobResult(trip: SortationTrip, orderLineEventStatus: OrderLineEventStatus) {
        buildEventWithOrderlineEventStatus(trip, orderLineEventStatus, "result").also { it.track() }
    }

    fun postOrderlineStatusUserNotSigned(trip: SortationTrip, orderLineEventStatus: OrderLineEventStatus) {
        buildEventWithOrderlineEventStatus(trip, orderLineEventStatus, "userNotSigned").also { it.track() }
    }

    fun postTaskStatusJobError(
        trip: SortationTrip,
        taskEventStatus: TaskEventStatus?,
        exception: Throwable,
        actionDescription: String
    ) {
        analytics.buildErrorEvent(exception, "postTaskStatus", actionDescription).apply {
            // taskEventStatus may be null here, in which case the task key is left out and only
            // the trip map is attached.
            taskEventStatus?.let { putValue(setupTaskEventStatus(it), "task") }
            putValue(analytics.setupSortationTripMap(trip), "trip")
        }.track()
    }

    fun postTaskStatusJobRequested(trip: SortationTrip, taskEventStatus: TaskEventStatus) {
        buildEventWithTaskEventStatus(trip, taskEventStatus, "requested").also { it.track() }
    }

    fun postTaskStatusJobResult(trip: SortationTrip, taskEventStatus: TaskEventStatus) {
        buildEventWithTaskEventStatus(trip, taskEventStatus, "result").also { it.track() }
    }

    fun postTaskStatusUserNotSigned(trip: SortationTrip, taskEventStatus: TaskEventStatus) {
        buildEventWithTaskEventStatus(trip, taskEventStatus, "userNotSigned").also { it.track() }
    }

    fun postTripStatusJobError(
        tripEventStatus: TripEventStatus,
        exception: Throwable,
        actionDescription: String
    ) {
        // The exception and actionDescription go to buildErrorEvent, and only the trip status map
        // is added on top.
        analytics.buildErrorEvent(exception, "postTripStatus", actionDescription).apply {
            putValue(setupTripEventStatus(tripEventStatus), "trip")
        }.track()
    }

    fun postTripStatusJobRequested(tripEventStatus: TripEventStatus) {
        buildEventWithTripEventStatus(tripEventStatus, "requested").also { it.track() }
    }

    fun postTripStatusJobResult(tripEventStatus: TripEventStatus) {
        buildEventWithTripEventStatus(tripEventStatus, "result").also { it.track() }
    }

    fun postTripStatusJobUserNotSigned(tripEventStatus: TripEventStatus) {
        buildEventWithTripEventStatus(tripEventStatus, "userNotSigned").also { it.track() }
    }
}
