/*
 * Reports post-pickup cancellation checks and bottom sheets, all under the
 * "postPickupCancellation" event, with the action naming the step. Single trips use TripAnalytics
 * both for the trip and task maps and for tracking. Chained trips use ChainTripAnalytics to build
 * their maps and to track, but their event is still built by the TripAnalytics instance. The check
 * methods attach whether the trip or task counts as cancellable, as decided by the
 * isInPostCancellationState extensions at the time of the call.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.extensions.isTripInPostCancellationState
import com.lanletra.anivia.Event as c

class PostPickupCancellationAnalytics constructor(
        private val analytics: TripAnalytics,
        private val chainTripAnalytics: ChainTripAnalytics
) {

    private fun buildPostPickupCancellationEvent(action: String): c {
        return analytics.buildEvent(
                event = "postPickupCancellation",
                action = action
        )
    }

    /**
     * Gives the same event and action as buildPostPickupCancellationEvent, so chained events
     * differ from single-trip ones only by the maps and the tracker applied afterwards.
     */
    private fun buildPostPickupChainingCancellationEvent(action: String): c {
        return analytics.buildEvent(event = "postPickupCancellation",
            action = action
        )
    }

    /**
     * Attaches the trip map under "trip"; the methods that have only a trip id call
     * buildPostPickupCancellationEvent directly and send no trip map.
     */
    private fun buildEventWithTrip(trip: Trip, action: String): c = buildPostPickupCancellationEvent(action)
            .apply { putValue(analytics.setupTripMap(trip), "trip") }

    fun showCancelledTaskBottomSheet(trip: Trip, tasks: List<Task>, reasonCode: String?) {
        // Each task becomes its own map, so "tasks" is a list in the same order as tasks; an empty
        // list still sends the event.
        val taskMap = tasks.map { analytics.setupTaskMap(it) }
        buildEventWithTrip(trip, "showTaskCancellationBottomSheet")
                .apply {
                    putValue(taskMap, "tasks")
                    putString("reasonCode", reasonCode)
                }.track()
    }

    fun showCancelledTripBottomSheet(trip: Trip, reasonCode: String?) =
        buildEventWithTrip(trip, "showTripCancellationBottomSheet")
                .apply { putString("reasonCode", reasonCode) }
                .track()

    fun checkTaskPostCancellationState(trip: Trip, task: Task, reasonCode: String?) {
        buildEventWithTrip(trip, "checkTaskCancellationState")
                .apply {
                    putValue(analytics.setupTaskMap(task), "task")
                    putString("reasonCode", reasonCode)
                    // The flag is computed from the task's current state when this is logged; it
                    // does not depend on the reason code.
                    putBoolean("isTaskCancellable", task.isInPostCancellationState())
                }.track()
    }

    /**
     * Tracked through chainTripAnalytics, not through this class's track extension; every TaskData
     * becomes one map in the "taskData" list.
     */
    fun checkTaskInPostCancellationStateForChaining(trip: ChainTrip,taskData: List<TaskData>) {
        buildPostPickupChainingCancellationEvent("checkTaskCancellationState").apply {
          putValue(chainTripAnalytics.setupChainTripMap(trip), "trip")
            putValue(taskData.map { chainTripAnalytics.setupTaskDataMap(it) }, "taskData")
        }.run { chainTripAnalytics.track(this)}
    }

    /**
     * Reports one task already found in post-pickup cancellation, so "taskData" holds a single map
     * rather than a list.
     */
    fun taskInPostCancellationStateForChaining(trip: ChainTrip,taskData: TaskData) {
        buildPostPickupChainingCancellationEvent("taskInPostPickupCancellation").apply {
          putValue(chainTripAnalytics.setupChainTripMap(trip), "trip")
            putValue(chainTripAnalytics.setupTaskDataMap(taskData), "taskData")
        }.run { chainTripAnalytics.track(this)}
    }

    fun checkTripPostCancellationState(trip: Trip, reasonCode: String?) = buildEventWithTrip(trip, "checkTripCancellationState")
            .apply {
                putString("reasonCode", reasonCode)
                // Like the task check, the flag reflects the trip's state at the moment of
                // logging.
                putBoolean("isTripCancellable", trip.isTripInPostCancellationState())
            }.track()

    /**
     * The chained trip check carries only the trip map, with no reason code and no cancellable
     * flag.
     */
    fun checkTripInPostCancellationStateForChaining(trip: ChainTrip) = buildPostPickupChainingCancellationEvent("checkTripCancellationState").apply {
        putValue(chainTripAnalytics.setupChainTripMap(trip), "trip")}.run { chainTripAnalytics.track(this) }


    fun checkCanceledOrder(canceledTripId: String, orderIds: List<String>, reasonCode: String?) {
        buildPostPickupCancellationEvent("checkTaskCancellation").apply {
            putString("tripId", canceledTripId)
            putString("reasonCode", reasonCode)
            // The ids are sent as one string from List.toString, so ["a", "b"] arrives as "[a,
            // b]", not as a list value.
            putString("orderIds", orderIds.toString())
        }.track()
    }

    fun checkCanceledTrip(canceledTripId: String, reasonCode: String?) {
        buildPostPickupCancellationEvent("checkTripCancellation").apply {
            putString("tripId", canceledTripId)
            putString("reasonCode", reasonCode)
        }.track()
    }

    /**
     * Single-trip events are handed to TripAnalytics.track.
     */
    private fun c.track() = analytics.track(this)

}
