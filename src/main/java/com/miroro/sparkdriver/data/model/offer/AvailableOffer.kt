package com.miroro.sparkdriver.data.model.offer

import com.miroro.sparkdriver.data.model.trip.Trip
import java.io.Serializable

/**
 * One offered trip the driver may accept; the screens hand it on as a Serializable extra.
 */
data class AvailableOffer(val trip: Trip) : Serializable {
    var isAccepted: Boolean = false
        private set

    /** When the offer runs out, in epoch millis (0 when unknown). */
    var expiryTime: Long = 0L
    var isTakenAlready = false
    var isExpired = false

    /** Still open to the driver: neither taken by another driver nor expired. */
    val isAvailable: Boolean
        get() = !isTakenAlready && !isExpired

    fun acceptOffer() {
        isAccepted = true
    }
}
