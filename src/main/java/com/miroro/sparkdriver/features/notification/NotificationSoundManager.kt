package com.miroro.sparkdriver.features.notification

import android.media.AudioManager

/**
 * The device's sound state that decides whether a notification is heard: ringer mode and the
 * notification stream's volume.
 */
class NotificationSoundManager(private val audioManager: AudioManager) {
    fun ringerMode(): Int = audioManager.ringerMode

    fun getNotificationVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)

    fun getMaxNotificationVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
}
