/*
 * Carries the fields of a chaining notification. Every field is nullable and defaults to null, so
 * any subset can be given. As a plain class it compares by identity, not by field values.
 */
package com.miroro.sparkdriver.chaining.shared.model

import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

class NotificationData(
        val event: String? = null,
        val tripId: String? = null,
        val taskData: List<TaskData>? = null,
        val newPickupStop: NewPickupStop? = null,
        val removedActivities: RemovedActivities? = null,
        val tripSummary: TripSummary? = null,
        val reasonCode: String? = null,
        val offerCount: Int? = null
)
