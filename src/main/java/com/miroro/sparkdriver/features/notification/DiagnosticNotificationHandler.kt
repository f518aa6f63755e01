/*
 * Shows a push notification, then sends the NOTIFICATION_DIAGNOSTICS action as a local in-process
 * broadcast.
 */
package com.miroro.sparkdriver.features.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.data.model.notification.Notification

class DiagnosticNotificationHandler(
    private val context: Context,
    private val appNotificationManager: AppNotificationManager
) {
    companion object {
        const val NOTIFICATION_DIAGNOSTICS = "NotificationType.PUSH_NOTIFICATION_DIAGNOSTICS"
    }

    fun sendDiagnosticPushIntent(notification: Notification) {
        val diagnosticIntent = Intent(NOTIFICATION_DIAGNOSTICS)
        // Offers that showNotification skips still trigger the broadcast.
        appNotificationManager.showNotification(notification)
        LocalBroadcastManager.getInstance(context).sendBroadcast(diagnosticIntent)
    }
}
