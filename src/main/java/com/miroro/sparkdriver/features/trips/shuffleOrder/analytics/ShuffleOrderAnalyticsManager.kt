/*
 * Builds and sends analytics events for the shuffle-order feature: a tap that makes an order
 * current, a tap on shuffle, and the requested, result and error stages of submitting a reordered
 * task list. Each method asks Analytics for an event named by a category and action pair, attaches
 * string or map properties, and passes it to analytics.track through the private track helper. The
 * three submit methods convert every Task with mapToDeliveryTask and attach the list through
 * listToMap under "reshuffledTasks", so all three stages carry the same payload shape.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.mapToDeliveryTask
import com.miroro.sparkdriver.data.model.trip.listToMap
import com.lanletra.anivia.Event

class ShuffleOrderAnalyticsManager(private val analytics: Analytics) {
    private fun track(event: Event) = analytics.track(event)

    fun makeCurrentOrder(orderId: String?) {
        val event = analytics.buildEvent("makeCurrentOder", "tapped")
        event.putString("orderId", orderId)
        track(event)
    }

    fun shuffleOrder(screen: SourceScreen, tripId: String?) {
        val event = analytics.buildEvent("shuffleOrder", "tapped")
        event.putString("tripId", tripId)
        // The screen is recorded as its toString text, so the logged value follows however
        // SourceScreen renders itself.
        event.putString("source", screen.toString())
        track(event)
    }

    fun submitShuffleOrderRequested(tasks: List<Task>) {
        val shuffleOrderTaskList = tasks.map { it.mapToDeliveryTask() }
        val event = analytics.buildEvent("submitShuffleOrder", "requested")
        event.putMap(listToMap(shuffleOrderTaskList), "reshuffledTasks")
        track(event)
    }

    fun submitShuffleOrderResult(tasks: List<Task>) {
        val shuffleOrderTaskList = tasks.map { it.mapToDeliveryTask() }
        val event = analytics.buildEvent("submitShuffleOrder", "result")
        event.putMap(listToMap(shuffleOrderTaskList), "reshuffledTasks")
        track(event)
    }

    /**
     * The error stage adds the message and code to the same task payload, with errorCode stored
     * under the "statusCode" key.
     */
    fun submitShuffleOrderError(tasks: List<Task>, errorMessage: String?, errorCode: String?){
        val shuffleOrderTaskList = tasks.map { it.mapToDeliveryTask() }
        val event = analytics.buildEvent("submitShuffleOrder", "error")
        event.putString("errorMessage", errorMessage)
        event.putString("statusCode", errorCode)
        event.putMap(listToMap(shuffleOrderTaskList), "reshuffledTasks")
        track(event)
    }
}
