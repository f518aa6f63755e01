/*
 * Carries the identifiers, optional task, customer info and chaining flag used for trip feedback;
 * being Serializable, it can be written whole by Java serialization.
 */
package com.miroro.sparkdriver.features.trips.feedback.model

import com.miroro.sparkdriver.data.model.Task
import java.io.Serializable

data class FeedbackUIModel(
    val driverUserId: String,
    val tripId: String,
    val taskId: String,
    val storeId: String,
    val clientId: Int,
    val task: Task? = null,
    val tripExternalId: String? = null,
    val orderId: String,
    val customerInfo: FeedbackCustomerInfo?,
    val isChaining: Boolean = false
) : Serializable
