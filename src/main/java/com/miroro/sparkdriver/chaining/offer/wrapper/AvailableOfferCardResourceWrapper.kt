/*
 * Builds the localized text shown on an available-offer card by resolving string and plural
 * resources through the injected ResourceWrapper and filling in the values passed in. The three
 * properties with initializers are resolved once, when the object is constructed; the properties
 * with getters are looked up again on every read. The formatting methods are independent of one
 * another and keep no state, so callers can use them in any order.
 */
package com.miroro.sparkdriver.chaining.offer.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDuration
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class AvailableOfferCardResourceWrapper constructor(private val resourceWrapper: ResourceWrapper) {

    val emptyMilesData = resourceWrapper.getString(R.string.no_miles)
    val emptyHourData = resourceWrapper.getString(R.string.no_hrs)
    val empty: String
        get() = resourceWrapper.getString(R.string.empty)
    val dealsPickupASAP = resourceWrapper.getString(R.string.deals_pickup_asap)
    val arrivalASAPText: String
        get() = resourceWrapper.getString(R.string.arrive_asap)
    val asap: String
        get() = resourceWrapper.getString(R.string.asap)
    val durationUnitHours: String
        get() = resourceWrapper.getString(R.string.time_unit_hours)
    val durationUnitMinutes: String
        get() = resourceWrapper.getString(R.string.time_unit_minutes)

    /**
     * The mileage is inserted as text that is already formatted, so the caller sets its digits and
     * precision.
     */
    fun getTripDescMileage(plannedMileage: String): String {
        return resourceWrapper.getString(R.string.trip_card_desc_mileage, plannedMileage)
    }

    fun getTripDescDuration(duration: String): String {
        return resourceWrapper.getString(R.string.trip_card_desc_time, duration)
    }

    /**
     * The count is used twice: first to choose the plural form, then as the format argument. For
     * example, 3 selects the form for 3 and is also printed as 3.
     */
    fun getDropOffStopsTitle(dropOffStopCount: Int): String {
        return resourceWrapper.getQuantityString(
            R.plurals.drop_off_stops_title,
            dropOffStopCount,
            dropOffStopCount
        )
    }

    fun getPickupStopsTitle(pickupStopCount: Int): String {
        return resourceWrapper.getQuantityString(
            R.plurals.pickup_stops_title,
            pickupStopCount,
            pickupStopCount
        )
    }

    fun getOrderWithValueText(stopCount: Int): String {
        return resourceWrapper.getQuantityString(
            R.plurals.order_with_value,
            stopCount,
            stopCount
        )
    }

    fun getDealsPickupTime(pickUpTime: String): String {
        return resourceWrapper.getString(R.string.deals_pickup_at, pickUpTime)
    }

    /**
     * Only an exact 1.0 selects the singular form; every other value, such as 0.0 or 1.5, is
     * passed as quantity 2. The Double itself is the format argument, so the resource must format
     * a floating-point value.
     */
    fun getDistanceUnits(value: Double): String {
        return resourceWrapper.getQuantityString(
            R.plurals.mileage_unit_miles,
            if (value == 1.0) 1 else 2,
            value
        )
    }

    /**
     * Value and unit are inserted exactly as they are stored in EstDuration; nothing is converted
     * here.
     */
    fun getTripDuration(estimatedDuration: EstDuration): String {
        return resourceWrapper.getString(
            R.string.offer_card_trip_duration,
            estimatedDuration.value,
            estimatedDuration.unit
        )
    }

    fun getArriveAtTime(timeStamp: String): String {
        return resourceWrapper.getString(R.string.arrive_at_pickup_time, timeStamp)
    }

    /**
     * The plural quantity is 2 only above 1, so 0.5 and 1.0 both take the singular form and 1.2
     * takes the plural form. This differs from getDistanceUnits, where 0.5 takes the plural form.
     * The end time is formatted by DateUtils.getHourMinutes.
     */
    fun getTripDescriptionTextForNonChainingWhenMileageIsAvailable(
        plannedMileage: Double,
        tripEndDateTime: Long
    ): String {
        return resourceWrapper.getQuantityString(
            R.plurals.trip_card_desc_with_mileage,
            if (plannedMileage > 1) 2 else 1,
            plannedMileage,
            DateUtils.getHourMinutes(tripEndDateTime)
        )
    }

    fun getTripDescriptionTextForNonChainingWhenMileageIsNotAvailable(tripEndDateTime: Long): String {
        return resourceWrapper.getString(
            R.string.trip_card_desc_without_mileage,
            DateUtils.getHourMinutes(tripEndDateTime)
        )
    }

    /**
     * The unit comes from displayUom instead of a plural resource, so no quantity is chosen and
     * the value is inserted as stored.
     */
    fun getTripDescriptionTextForNonChainingWhenPlannedDistanceAvailable(
        plannedDistance: PlannedDistance,
        tripEndDateTime: Long
    ): String {
        return resourceWrapper.getString(
            R.string.trip_card_desc_with_planned_distance,
            plannedDistance.value,
            plannedDistance.displayUom,
            DateUtils.getHourMinutes(tripEndDateTime)
        )
    }

}
