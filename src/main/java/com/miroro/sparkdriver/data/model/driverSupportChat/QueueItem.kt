package com.miroro.sparkdriver.data.model.driverSupportChat

/**
 * One support chat queue the driver can open.
 */
data class QueueItem(
    val queueId: Long? = null,
    val serialNo: Long? = null,
    val queueName: String? = null,
    val imageUrl: String? = null
)
