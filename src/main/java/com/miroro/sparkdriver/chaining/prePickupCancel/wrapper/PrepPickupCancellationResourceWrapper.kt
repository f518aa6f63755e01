/*
 * Builds the localized strings shown on the pre-pickup cancellation screens by looking up
 * resources through ResourceWrapper and delegating trip-card wording (stop description, distance
 * units, hour and minute units) to TripCardResourceWrapper; it keeps no state of its own.
 */
package com.miroro.sparkdriver.chaining.prePickupCancel.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Provides the text resources for the pre-pickup cancellation screens
 */
class PrepPickupCancellationResourceWrapper(
    private val tripCardResourceWrapper: TripCardResourceWrapper,
    private val resourceWrapper: ResourceWrapper
) {
    /**
     * Custom getters, so each access performs a fresh resource lookup rather than caching the
     * string at construction.
     */
    val gotIt get() = resourceWrapper.getString(R.string.got_it)
    val idVerificationNotCompletedDescription get() = resourceWrapper.getString(R.string.id_verification_not_complete_trip_cancelled_description)

    /**
     * Composes three separately formatted parts: the stop-count description, the distance with its
     * units and the duration rendered with the trip-card hour and minute units. These become the
     * arguments of the stop_miles_duration format string.
     */
    fun getTripSummaryToDisplay(stopCount: Int, estDistance: Double, estDuration: Double): String {
        val tripDesc = tripCardResourceWrapper.getTripDesc(stopCount)
        val distanceUnits = tripCardResourceWrapper.getDistanceUnits(estDistance)
        val estDurationStr = estDuration.getFormatHourMinutes(
            tripCardResourceWrapper.unitHours,
            tripCardResourceWrapper.unitMinutes
        )
        return resourceWrapper.getString(R.string.stop_miles_duration, tripDesc, distanceUnits, estDurationStr)
    }

    fun getPickupInfo(arrivalTime: Long, location: String): String {
        // The timestamp is turned into a time string by DateUtils before being paired with the
        // location name.
        return resourceWrapper.getString(R.string.time_with_stopname, DateUtils.timeStrSpaceFromTimestamp(arrivalTime), location)
    }

    fun getTripCancelledMessage(tripStarted: Boolean) : String {
        // True selects the at-pickup wording; false selects the pre-pickup wording.
        return if (tripStarted) {
            resourceWrapper.getString(R.string.trip_canceled_message_atpickup)
        } else {
            resourceWrapper.getString(R.string.trip_canceled_message_prepickup)
        }
    }

    fun getOrderCancelledMessage(tripSummary: TripSummary?, newPickupStop: NewPickupStop?, removedActivities: RemovedActivities?): String {
        // The arguments' contents are never read, only checked for null: the generic message is
        // used only when all three are null, so a lone non-null newPickupStop already selects the
        // specific message.
        return if (tripSummary == null && removedActivities == null && newPickupStop == null) {
            resourceWrapper.getString(R.string.pre_pickup_order_canceled_message_generic)
        } else {
            resourceWrapper.getString(R.string.pre_pickup_order_canceled_message)
        }
    }

    fun getOfferPrice(offerPrice:Double): String {
        // The raw Double is handed to the format string, so any rounding or currency layout comes
        // from that resource.
        return resourceWrapper.getString(R.string.tier_amount_with_value, offerPrice)
    }
}
