package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import java.io.Serializable

/**
 * One task of an activity as the trip services name it: the task and the order it belongs to.
 * Serializable, as the activity holding it and the screens passing a list of them in arguments are.
 */
data class TaskInfoItem(
    val taskId: String,
    val orderId: String
) : Serializable
