package com.miroro.sparkdriver.data.model.driverSupportChat

/**
 * The support chat queues offered to the driver, grouped by category.
 */
data class ChatOption(
    val queueDetails: List<ChatCategory> = emptyList()
)
