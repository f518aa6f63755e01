/*
 * Serializable holder pairing a booster offer status with an optional till date and reason.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.io.Serializable
import java.util.Date

data class DriverBoosterOfferStatus(
    var status: BoosterOfferDriverStatus,
    var till: Date? = null,
    var reason: String? = null
) : Serializable
