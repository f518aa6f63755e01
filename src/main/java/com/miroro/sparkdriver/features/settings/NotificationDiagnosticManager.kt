/*
 * Wraps the Android checks a notification diagnostic uses: app notification state and channels,
 * ringer mode, Play services and a tablet flag. Because the Play services and compat-manager
 * methods are open, a subclass can substitute the system-backed answers.
 */
package com.miroro.sparkdriver.features.settings

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.util.GoogleApiUtils

open class NotificationDiagnosticManager(private val context: Context) {

    open fun notificationCompatManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    fun areNotificationsEnabled(): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications turned off at app level fail at once. Otherwise every channel must be
        // above IMPORTANCE_NONE, so an app with no channels passes.
        if (!notificationManager.areNotificationsEnabled()) return false
        return notificationManager.notificationChannels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
    }

    open fun googleApiAvailability(): Boolean {
        return GoogleApiUtils.isGooglePlayServicesAvailable(context)
    }

    /**
     * The Boolean is true for both silent and vibrate ringer modes; the String only labels the
     * mode.
     */
    fun isDeviceInSilentMode(): Pair<Boolean, String> {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                Pair(true, "In Silent mode")
            }
            AudioManager.RINGER_MODE_VIBRATE -> {
                Pair(true, "In vibrate mode")
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                // VIBRATE_WHEN_RINGING defaults to 0 when unset, which gives the no-vibrate label.
                // This check only picks the label and never changes the Boolean.
                if (Settings.System.getInt(context.contentResolver, Settings.System.VIBRATE_WHEN_RINGING, 0) == 1) {
                    Pair(false, "Ring and Vibrate Mode")
                } else {
                    Pair(false, "Ring, No-Vibrate mode")
                }
            }
            else -> {
                Pair(false, "Unknown mode")
            }
        }
    }

    fun isPlayServicesAvailable(): Boolean {
        // Goes through the open googleApiAvailability, so an override of that method changes this
        // result too.
        return googleApiAvailability()
    }

    fun isTablet(): Boolean {
        return context.resources.getBoolean(R.bool.isTablet)
    }
}
