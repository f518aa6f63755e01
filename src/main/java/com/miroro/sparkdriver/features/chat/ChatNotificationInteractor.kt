package com.miroro.sparkdriver.features.chat

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.voice.view.chat.ChatType

/**
 * A chat message pushed to a signed-in driver: its conversation (support or customer) is marked
 * unread and the unread-count listeners are told; while the app is in the foreground the open
 * screen shows the message in a dialog, otherwise it becomes a system notification.
 */
class ChatNotificationInteractor(
    private val authenticationRepository: IAuthenticationRepository,
    private val appNotificationManager: AppNotificationManager,
    private val localBroadcastManager: LocalBroadcastManager,
    private val notificationRepository: NotificationRepository,
    private val appStatusRepository: AppStatusRepository
) {
    fun handleChatNotificationWithType(notification: Notification, chatType: ChatType) {
        if (!authenticationRepository.isSignedIn()) return
        if (chatType == ChatType.AGENT) {
            notificationRepository.saveDriverAgentUnreadPushNotification(true)
        } else {
            notificationRepository.saveDriverCustomerUnreadPushNotification(true)
        }
        localBroadcastManager.sendBroadcast(Intent(CHAT_COUNT_EVENT))
        if (appStatusRepository.isAppInForeground()) {
            localBroadcastManager.sendBroadcast(Intent(CHAT_DATA_EVENT).putExtra(NOTIFICATION_EXTRA, notification))
        } else {
            appNotificationManager.showNotification(notification)
        }
    }

    private companion object {
        // The actions and extra the screens' receivers register for (BaseActivity, ChatInteractor).
        const val CHAT_COUNT_EVENT = "NotificationType.NOTIFICATION_CHAT_COUNT_EVENT"
        const val CHAT_DATA_EVENT = "NotificationType.NOTIFICATION_CHAT_DATA_EVENT"
        const val NOTIFICATION_EXTRA = "notification"
    }
}
