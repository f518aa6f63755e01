/*
 * Immutable first and last name; BotConfig holds it in its driverName field.
 */
package com.miroro.sparkdriver.common.chat.model

data class DriverData(val firstName: String, val lastName: String)
