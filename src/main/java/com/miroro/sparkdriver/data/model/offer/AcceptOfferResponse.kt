package com.miroro.sparkdriver.data.model.offer

/**
 * The answer to an offer acceptance: its status (an AcceptOfferStatus name when it failed).
 */
data class AcceptOfferResponse(
    val status: String? = null
)
