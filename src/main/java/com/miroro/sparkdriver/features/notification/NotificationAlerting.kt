package com.miroro.sparkdriver.features.notification

import android.media.RingtoneManager
import android.net.Uri

/**
 * How the app's notifications sound and vibrate: the device's default notification sound, and a
 * short double buzz (off and on times in milliseconds).
 */
val defaultSoundUri: Uri
    get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

val vibrationPattern: LongArray = longArrayOf(0L, 400L, 200L, 400L)
