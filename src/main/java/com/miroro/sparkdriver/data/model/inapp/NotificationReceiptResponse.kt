package com.miroro.sparkdriver.data.model.inapp

/**
 * The answer to a notification receipt: the driver's unread notifications left.
 */
data class NotificationReceiptResponse(
    private val unreadCount: Int = 0
) {
    fun getUnreadCount(): Int = unreadCount
}
