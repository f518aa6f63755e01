package com.miroro.sparkdriver.data.model.offer

/**
 * The answer to an offer rejection; status "OK" means the offer was let go.
 */
data class RejectOfferResponse(
    val status: String? = null
)
