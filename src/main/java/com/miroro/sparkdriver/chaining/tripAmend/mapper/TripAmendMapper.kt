/*
 * Passes each amended value unchanged to TripAmendResourceWrapper, which places it into the
 * matching string. The mapper adds no logic of its own.
 */
package com.miroro.sparkdriver.chaining.tripAmend.mapper

import com.miroro.sparkdriver.chaining.tripAmend.wrapper.TripAmendResourceWrapper

/**
 * Formats the amended trip's values for the trip amendment sheet.
 */
class TripAmendMapper(private val resourceWrapper: TripAmendResourceWrapper) {

    fun getNewOfferPrice(price: String): String = resourceWrapper.getNewOfferPrice(price)

    fun getOldOfferPrice(price: String): String = resourceWrapper.getOldOfferPrice(price)

    fun getUpdatedTripDuration(duration: String): String = resourceWrapper.getUpdatedTripDuration(duration)
}
