/*
 * Turns platform notification settings into readable names and looks up the app's notification
 * channel. Each name lookup goes through one of the two public maps, keyed by the platform's
 * importance or interruption-filter constants.
 */
package com.miroro.sparkdriver.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_MIN
import android.app.NotificationManager.IMPORTANCE_NONE
import android.app.NotificationManager.IMPORTANCE_UNSPECIFIED
import android.app.NotificationManager.INTERRUPTION_FILTER_ALARMS
import android.app.NotificationManager.INTERRUPTION_FILTER_ALL
import android.app.NotificationManager.INTERRUPTION_FILTER_NONE
import android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY
import android.app.NotificationManager.INTERRUPTION_FILTER_UNKNOWN

val importanceMap = mapOf(
    IMPORTANCE_UNSPECIFIED to "IMPORTANCE_UNSPECIFIED",
    IMPORTANCE_NONE to "IMPORTANCE_NONE",
    IMPORTANCE_MIN to "IMPORTANCE_MIN",
    IMPORTANCE_LOW to "IMPORTANCE_LOW",
    IMPORTANCE_DEFAULT to "IMPORTANCE_DEFAULT",
    IMPORTANCE_HIGH to "IMPORTANCE_HIGH"
)

/**
 * An importance not in the map yields the plain fallback "NONE", which differs from
 * "IMPORTANCE_NONE"; getInterruptionAsEnum falls back the same way.
 */
fun NotificationChannel.getImportanceAsString(): String = importanceMap.getOrDefault(importance, "NONE")

val interruptionMap = mapOf(
    INTERRUPTION_FILTER_UNKNOWN to "INTERRUPTION_FILTER_UNKNOWN",
    INTERRUPTION_FILTER_ALL to "INTERRUPTION_FILTER_ALL",
    INTERRUPTION_FILTER_PRIORITY to "INTERRUPTION_FILTER_PRIORITY",
    INTERRUPTION_FILTER_NONE to "INTERRUPTION_FILTER_NONE",
    INTERRUPTION_FILTER_ALARMS to "INTERRUPTION_FILTER_ALARMS"
)

fun NotificationManager.getInterruptionAsEnum(): String = interruptionMap[currentInterruptionFilter] ?: "NONE"

/**
 * Looks the channel up by a fixed id and gives null when no channel with that id has been created.
 */
fun NotificationManager.getSparkChannel(): NotificationChannel? = getNotificationChannel("SPARK_DRIVER_WALMART")
