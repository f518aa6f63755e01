package com.miroro.sparkdriver.chaining.tripAmend.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the trip amendment sheet: the amended and the previous offer price, and the new trip
 * duration.
 */
class TripAmendResourceWrapper(
    private val resourceWrapper: ResourceWrapper,
    private val tripCardResourceWrapper: TripCardResourceWrapper
) {
    fun getNewOfferPrice(price: String): String =
        resourceWrapper.getString(R.string.trip_amend_new_offer_price, price)

    fun getOldOfferPrice(price: String): String =
        resourceWrapper.getString(R.string.trip_amend_old_offer_price, price)

    /** The new duration comes in seconds; it is shown in hours and minutes. */
    fun getUpdatedTripDuration(duration: String): String =
        resourceWrapper.getString(
            R.string.trip_amend_updated_duration,
            duration.toDoubleOrNull()?.getFormatHourMinutes(tripCardResourceWrapper.unitHours, tripCardResourceWrapper.unitMinutes)
                ?: duration
        )
}
