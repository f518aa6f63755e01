/*
 * Throwable whose mutable message defaults to "Invalid Request" when none is given.
 */
package com.miroro.sparkdriver.data.model.zonechange

data class InvalidZoneException(override var message: String? = "Invalid Request") : Throwable(message)
