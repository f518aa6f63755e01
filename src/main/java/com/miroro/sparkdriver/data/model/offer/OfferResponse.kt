package com.miroro.sparkdriver.data.model.offer

/**
 * The driver's available offers; no caller reads this answer yet.
 */
class OfferResponse
