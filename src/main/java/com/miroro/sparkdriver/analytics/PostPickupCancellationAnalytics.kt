package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.extensions.isTripInPostCancellationState
import com.lanletra.anivia.c

class PostPickupCancellationAnalytics constructor(
        private val analytics: TripAnalytics,
        private val chainTripAnalytics: ChainTripAnalytics
) {

    /**
     * Chaining and non-chaining events both use the "postPickupCancellation" name. Only the trip
     * model and the tracker differ.
     */
    private fun buildPostPickupCancellationEvent(action: String): c {
        return analytics.buildEvent(
                name = "postPickupCancellation",
                action = action
        )
    }

    /**
     * Events built here are tracked through chainTripAnalytics, not through the TripAnalytics
     * instance.
     */
    private fun buildPostPickupChainingCancellationEvent(action: String): c {
        return analytics.buildEvent(name = "postPickupCancellation",
            action = action
        )
    }

    /**
     * Every non-chaining event that takes a Trip carries the map from TripAnalytics.setupTripMap.
     */
    private fun buildEventWithTrip(trip: Trip, action: String): c = buildPostPickupCancellationEvent(action)
            .apply { e(analytics.setupTripMap(trip), "trip") }

    fun showCancelledTaskBottomSheet(trip: Trip, tasks: List<Task>, reasonCode: String) {
        // Tasks are mapped in list order before the event is built. An empty list yields an empty
        // list, not a missing field.
        val taskMap = tasks.map { analytics.setupTaskMap(it) }
        buildEventWithTrip(trip, "showTaskCancellationBottomSheet")
                .apply {
                    e(taskMap, "tasks")
                    f("reasonCode", reasonCode)
                }.track()
    }

    fun showCancelledTripBottomSheet(trip: Trip, reasonCode: String) =
        buildEventWithTrip(trip, "showTripCancellationBottomSheet")
                .apply { f("reasonCode", reasonCode) }
                .track()

    /**
     * isTaskCancellable is read from the task at the moment of logging, so it can differ from any
     * later check.
     */
    fun checkTaskPostCancellationState(trip: Trip, task: Task, reasonCode: String) {
        buildEventWithTrip(trip, "checkTaskCancellationState")
                .apply {
                    e(analytics.setupTaskMap(task), "task")
                    f("reasonCode", reasonCode)
                    b("isTaskCancellable", task.isInPostCancellationState())
                }.track()
    }

    /**
     * Each TaskData is mapped in list order; an empty list gives an empty list.
     */
    fun checkTaskInPostCancellationStateForChaining(trip: ChainTrip,taskData: List<TaskData>) {
        buildPostPickupChainingCancellationEvent("checkTaskCancellationState").apply {
          e(chainTripAnalytics.setupChainTripMap(trip), "trip")
            e(taskData.map { chainTripAnalytics.setupTaskDataMap(it) }, "taskData")
        }.run { chainTripAnalytics.track(this)}
    }

    fun taskInPostCancellationStateForChaining(trip: ChainTrip,taskData: TaskData) {
        buildPostPickupChainingCancellationEvent("taskInPostPickupCancellation").apply {
          e(chainTripAnalytics.setupChainTripMap(trip), "trip")
            e(chainTripAnalytics.setupTaskDataMap(taskData), "taskData")
        }.run { chainTripAnalytics.track(this)}
    }

    fun checkTripPostCancellationState(trip: Trip, reasonCode: String) = buildEventWithTrip(trip, "checkTripCancellationState")
            .apply {
                f("reasonCode", reasonCode)
                b("isTripCancellable", trip.isTripInPostCancellationState())
            }.track()

    /**
     * This shares the "checkTripCancellationState" action with checkTripPostCancellationState, so
     * both trip kinds appear under one action.
     */
    fun checkTripInPostCancellationStateForChaining(trip: ChainTrip) = buildPostPickupChainingCancellationEvent("checkTripCancellationState").apply {
        e(chainTripAnalytics.setupChainTripMap(trip), "trip")}.run { chainTripAnalytics.track(this) }


    /**
     * No trip map is sent here, only the id. orderIds is sent as its toString form: ["a", "b"]
     * becomes "[a, b]", and an empty list gives "[]".
     */
    fun checkCanceledOrder(canceledTripId: String, orderIds: List<String>, reasonCode: String) {
        buildPostPickupCancellationEvent("checkTaskCancellation").apply {
            f("tripId", canceledTripId)
            f("reasonCode", reasonCode)
            f("orderIds", orderIds.toString())
        }.track()
    }

    fun checkCanceledTrip(canceledTripId: String, reasonCode: String) {
        buildPostPickupCancellationEvent("checkTripCancellation").apply {
            f("tripId", canceledTripId)
            f("reasonCode", reasonCode)
        }.track()
    }

    private fun c.track() = analytics.track(this)

}
