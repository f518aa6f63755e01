/*
 * Logs postpone and reschedule task attempts under "postponeTask" and "rescheduleTask", each as
 * requested, success and error events. Every event carries the task and trip maps built by
 * TripAnalytics, so the stages of one attempt share the same fields. These error events are plain
 * events with action "error" and an optional message string; they are not built by buildErrorEvent
 * from a throwable.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as c

class RescheduleAnalyticsManager constructor(
    private val analytics: TripAnalytics
) {

    fun logPostponeTaskError(trip: Trip, task: Task, exceptionMessage: String?) =
        analytics.buildEvent("postponeTask", "error").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
            // When the message is null, the errorMessage key is left out entirely, so not every
            // error event carries it.
            exceptionMessage?.let {
                putString("errorMessage", it)
            }
        }.track()

    fun logPostponeTaskRequested(trip: Trip, task: Task) =
        analytics.buildEvent("postponeTask", "requested").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
        }.track()

    fun logPostponeTaskSuccess(trip: Trip, task: Task) =
        analytics.buildEvent("postponeTask", "success").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
        }.track()

    fun logRescheduleTaskError(trip: Trip, task: Task, exceptionMessage: String?) =
        analytics.buildEvent("rescheduleTask", "error").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
            exceptionMessage?.let {
                putString("errorMessage", it)
            }
        }.track()

    fun logRescheduleTaskRequested(trip: Trip, task: Task) =
        analytics.buildEvent("rescheduleTask", "requested").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
        }.track()

    fun logRescheduleTaskSuccess(trip: Trip, task: Task) =
        analytics.buildEvent("rescheduleTask", "success").apply {
            putValue(analytics.setupTaskMap(task), "task")
            putValue(analytics.setupTripMap(trip), "trip")
        }.track()

    /**
     * Every public method ends with this call, so each one tracks exactly one event.
     */
    private fun c.track() = analytics.track(this)

}
