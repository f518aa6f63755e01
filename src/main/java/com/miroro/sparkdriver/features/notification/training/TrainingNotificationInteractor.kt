/*
 * Posts resource-hub notifications through AppNotificationManager, but only while the
 * authentication repository reports a signed-in user.
 */
package com.miroro.sparkdriver.features.notification.training

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.features.notification.AppNotificationManager

class TrainingNotificationInteractor(
    private val authenticationRepository: IAuthenticationRepository,
    private val appNotificationManager: AppNotificationManager
) {

    /***
     * Show resource-hub push notification
     * @param notification push data
     */
    fun showResourceHubNotification(notification: Notification) {
        // A signed-out user gets nothing, because the method returns before the notification is
        // posted.
        if (!authenticationRepository.isSignedIn()) return

        appNotificationManager.showNotification(notification)
    }
}
