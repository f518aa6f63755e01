package com.miroro.sparkdriver.comms

/**
 * A driver milestone sent to the messaging service as a custom event named [event].
 */
sealed class CommsEvent(val event: String) {
    object OfferAccepted : CommsEvent("offer_accepted")
    object OfferRejected : CommsEvent("offer_rejected")
    object OfferExpired : CommsEvent("offer_expired")
    object TripStarted : CommsEvent("trip_started")
    object TripCompleted : CommsEvent("trip_completed")
    object TripCancelled : CommsEvent("trip_cancelled")

    override fun toString(): String = event
}
