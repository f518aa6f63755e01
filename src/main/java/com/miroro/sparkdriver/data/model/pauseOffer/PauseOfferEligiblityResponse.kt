/*
 * Response pairing an id with a boolean alert eligibility flag.
 */
package com.miroro.sparkdriver.data.model.pauseOffer

data class PauseOfferEligiblityResponse(
    val alertEligibility: Boolean,
    val id: String
)
