package com.miroro.sparkdriver.data.model.offer

/**
 * The driver's available offers.
 */
class OfferResponse(val offers: List<AvailableOffer>? = null)
