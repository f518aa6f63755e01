package com.miroro.sparkdriver.data.model.driverSupportChat

/**
 * A titled group of support chat queues.
 */
data class ChatCategory(
    val title: String? = null,
    val queueList: List<QueueItem>? = null
)
