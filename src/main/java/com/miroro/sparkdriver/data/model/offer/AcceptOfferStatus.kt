package com.miroro.sparkdriver.data.model.offer

/**
 * Why an offer could not be accepted, as the offer services name it in the error description.
 */
enum class AcceptOfferStatus {
    OFFER_TAKEN,
    OFFER_EXPIRED,
    DRIVER_CAP_EXCEEDED
}
