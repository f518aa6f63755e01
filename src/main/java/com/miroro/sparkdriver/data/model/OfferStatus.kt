package com.miroro.sparkdriver.data.model

/**
 * The states of an offer made to a driver.
 */
enum class OfferStatus {
    OFFER_PUBLISHED,
    ACCEPTED,
    OFFER_TAKEN,
    OFFER_EXPIRED,
    DRIVER_CAP_EXCEEDED
}
