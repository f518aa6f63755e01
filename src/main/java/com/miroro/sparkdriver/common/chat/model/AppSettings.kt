/*
 * Holds two on/off settings, notifications and location; BotConfig carries one.
 */
package com.miroro.sparkdriver.common.chat.model

data class AppSettings(val notifications: Boolean, val location: Boolean)
