package com.miroro.sparkdriver.modules

import com.miroro.sparkdriver.data.model.notification.Notification

/**
 * Hands a push notification meant for the shopper to the shopping module.
 */
interface ShopperNotificationUpdater {
    fun handleNotificationMessage(notification: Notification?, areNotificationsEnabled: Boolean)
}
