package com.miroro.sparkdriver.features.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push with data is queued as ReceiveNotificationWorker work that needs a network; on the host's
 * online network WorkManager runs it through the app's WorkerFactory and the notification is posted.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationWorkTest {

    @Test
    fun aPushsQueuedWorkerRunsAndPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val message = RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("type", "NEW_OFFERS")
            putString("title", "New offers")
            putString("text", "Two offers near you")
        })

        Robolectric.buildService(PushNotificationReceiverService::class.java).create().get().onMessageReceived(message)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Two offers near you",
            shadowOf(notifications.allNotifications.single()).contentText.toString())
    }
}
