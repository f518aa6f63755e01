package com.miroro.sparkdriver.features.notification.web

import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.features.notification.AppNotificationManager

/*
*  This class accepts the notification object and makes call to show the notification via AppNotificationManager
*/
class WebNotificationHandler(private val appNotificationManager: AppNotificationManager) {
    /**
     * Delegates with no checks of its own; the notification is passed through unchanged.
     */
    fun showWebNotification(notification: Notification) {
        appNotificationManager.showNotification(notification)
    }
}
