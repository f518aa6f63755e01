package com.miroro.sparkdriver.data.model.offer

import com.miroro.sparkdriver.data.model.trip.Trip
import java.io.Serializable

/**
 * One offered trip the driver may accept; the screens hand it on as a Serializable extra.
 */
data class AvailableOffer(val trip: Trip) : Serializable {
    var isAccepted: Boolean = false
        private set

    fun acceptOffer() {
        isAccepted = true
    }
}
