package com.miroro.sparkdriver.data.model

/**
 * Body and answer of the test push notification call: the driver it is sent to.
 */
data class NotificationPayload(
    val driverUserId: String
)
