/*
 * Runs callback once when the trip has a delivery task with the given orderId that
 * isInExpirableState. A null task list, or no such task, does nothing.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isInExpirableState

class TaskCompletionChecker(
    private val orderId: String,
    private val callback: () -> Unit
) : (Trip) -> Unit {
    override fun invoke(trip: Trip) {
        trip.deliveryTasks?.let { tasks ->
            val matchedTask = tasks.firstOrNull { task ->
                orderId == task.orderId && task.isInExpirableState()
            }
            if (matchedTask != null) {
                callback()
            }
        }
    }
}
