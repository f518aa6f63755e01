/*
 * Builds the notification pieces the app needs: pending intents that reopen trip screens, audio
 * attributes, a launch intent, and NotificationCompat builders on one fixed channel. Both trip
 * screens go through one private helper that pushes the target activity, with its parent stack,
 * into a TaskStackBuilder. Every pending intent shares the flag choice from getPendingIntentFlag.
 * The sound builder extends the silent one, so icon and color are set in one place.
 */
package com.miroro.sparkdriver.wrapper

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationCompat
import com.miroro.sparkdriver.features.notification.defaultSoundUri
import com.miroro.sparkdriver.features.notification.vibrationPattern
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity

class AppNotificationWrapper(
    private val context: Context,
    private val buildWrapper: BuildWrapper
) {

    private fun getAudioAttributeBuilder() = AudioAttributes.Builder()

    /**
     * From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_MUTABLE is added
     * there. The lint suppression covers FLAG_MUTABLE not existing on older APIs.
     * FLAG_UPDATE_CURRENT makes a matching existing pending intent take the new extras.
     */
    @SuppressLint("InlinedApi")
    private fun getPendingIntentFlag(): Int =
        if (buildWrapper.osVersionSdk >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Request code 0 is shared, so a later call with an equal intent updates the earlier pending
     * intent instead of creating another.
     */
    fun getTripContinuationPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(context, 0, intent, getPendingIntentFlag())
    }

    private fun getTripContinuationPendingIntent(stackBuilder: TaskStackBuilder, targetClass: Class<*>): PendingIntent {
        val resultIntent = Intent(context, targetClass)
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a second
        // copy.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        return stackBuilder.getPendingIntent(0, getPendingIntentFlag())
    }

    fun getChainingContentIntent(stackBuilder: TaskStackBuilder): PendingIntent {
        return getTripContinuationPendingIntent(stackBuilder, NewChainingTripActivity::class.java)
    }

    fun getContentIntent(stackBuilder: TaskStackBuilder): PendingIntent {
        return getTripContinuationPendingIntent(stackBuilder, NewTripActivity::class.java)
    }

    fun broadCastFetchUnReadNotificationCountEvent() {
        // Only receivers registered in this process for this same action string get the broadcast.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("FETCH_UNREAD_NOTIFICATION_COUNT_EVENT"))
    }

    fun createAudioAttributes(): AudioAttributes =
        getAudioAttributeBuilder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

    fun createIntentForLaunch(): Intent = Intent(context, SplashActivity::class.java).apply {
        // CLEAR_TASK together with NEW_TASK drops the existing task, so the splash screen starts
        // as the new root.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    fun createNotificationBuilder(): NotificationCompat.Builder =
        createNotificationBuilderWithoutSound().apply {
            setSound(defaultSoundUri)
            setVibrate(vibrationPattern)
        }

    fun createNotificationBuilderWithoutSound(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "SPARK_DRIVER_WALMART").apply {
            setSmallIcon(R.drawable.walmart_logo_notification_white)
            setColor(ContextCompat.getColor(context, R.color.blue_216))
        }
}
