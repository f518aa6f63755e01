/*
 * Immutable bundle of six driver, trip and market values; equality compares all six.
 */
package com.miroro.sparkdriver.common.chat.model

data class BotConfig(val driverId: String, val driverName: DriverData, val appSettings: AppSettings,
                     val tripId: String, val isLiveChatEnabledForZone: Boolean, val market: String)
