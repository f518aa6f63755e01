package com.miroro.sparkdriver.shopper.notification

import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.shopper.Shopper

/**
 * Passes a shopper push notification to the open shopping screen; while it is closed, the message
 * is kept as unread so the next shopping session is told a message is pending.
 */
class ShoppingPushNotificationInteractor(
    private val notificationAnalyticsManager: NotificationAnalyticsManager,
    private val shopper: Shopper,
    private val shopperPreferencesData: ShopperPreferencesData
) {

    fun handleNotificationMessage(notification: Notification?, areNotificationsEnabled: Boolean) {
        notification ?: return
        if (shopper.isShopperSdkOpen()) {
            shopper.forwardPushNotification(
                notification.title.orEmpty(),
                notification.text.orEmpty(),
                notification.messageMetaData.orEmpty()
            )
            notificationAnalyticsManager.sendShopperNotification(notification)
        } else {
            shopperPreferencesData.saveUnreadPushNotification(SHOPPER_PUSH_UNREAD, true)
            notificationAnalyticsManager.sendShopperNotificationError(
                notification,
                "shopper is not open (notifications enabled: $areNotificationsEnabled)"
            )
        }
    }

    companion object {
        const val SHOPPER_PUSH_UNREAD = "shopper_push_unread"
    }
}
