/*
 * Passes every partners notification straight to AppNotificationManager, with no sign-in or
 * foreground check, so it is always posted.
 */
package com.miroro.sparkdriver.features.notification.partners

import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.features.notification.AppNotificationManager

class PartnersNotificationHandler(
    private val appNotificationManager: AppNotificationManager
) {

    /***
     * Show generic partners notification
     */
    fun showPartnersNotification(notification: Notification) {
        appNotificationManager.showNotification(notification)
    }
}
