package com.miroro.sparkdriver.data.model.chaining.availableoffer

import com.miroro.sparkdriver.data.model.OfferStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import java.io.Serializable

/** represents chain offer
 * @property isTakenAlready - if chain is taken already
 * @property isExpired - if chain is expired
 */
data class ChainOffer (
    var expiry: Long = 0L,
    var trip: ChainTripLite
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore these.
     */
    var isExpired = false
    var isTakenAlready = false
    var status: OfferStatus = OfferStatus.OFFER_PUBLISHED

    fun acceptOffer() {
        status = OfferStatus.ACCEPTED
    }

    fun hasBeenAccepted(): Boolean = status == OfferStatus.ACCEPTED

    /**
     * Ignores status, so an accepted offer can still report available.
     */
    fun isAvailable() = !isTakenAlready && !isExpired
}
