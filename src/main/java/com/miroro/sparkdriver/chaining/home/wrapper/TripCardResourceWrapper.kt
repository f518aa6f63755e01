/*
 * Turns trip stop counts, distances and end times into display strings by looking them up through
 * ResourceWrapper. All three trip-description variants pass through getTripDescWithEndTime, which
 * adds the end time only when one is given. The variants that take a number format it with
 * formatDistance, so whole values lose their decimals.
 */
package com.miroro.sparkdriver.chaining.home.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the trip cards on the home screen (TripCardMapper) and of the pre-pickup cancellation
 * summary.
 */
class TripCardResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    val unitHours: String
        get() = resourceWrapper.getString(R.string.time_unit_hours)

    val unitMinutes: String
        get() = resourceWrapper.getString(R.string.time_unit_minutes)

    /**
     * The count both picks the plural form and fills the format argument, so 1 and 3 can give
     * different wordings.
     */
    fun getTripDesc(stopCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_card_stops, stopCount, stopCount)

    fun getPickupStopsTitle(stopCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_card_pickup_stops, stopCount, stopCount)

    fun getDropOffStopsTitle(stopCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_card_drop_off_stops, stopCount, stopCount)

    fun getDistanceUnits(distance: Double): String =
        resourceWrapper.getString(R.string.trip_card_miles, formatDistance(distance))

    fun getEmptyMilesData(): String = resourceWrapper.getString(R.string.trip_card_no_miles)

    fun getTripDescMileage(mileage: String): String =
        resourceWrapper.getString(R.string.trip_card_desc_mileage, mileage)

    fun getTripDescWithMileage(distance: Double, endTime: String?): String =
        getTripDescWithEndTime(getDistanceUnits(distance), endTime)

    fun getTripDescWithOutMileage(endTime: String?): String =
        getTripDescWithEndTime(getEmptyMilesData(), endTime)

    /**
     * The unit comes from the data's displayUom, and the two parts are joined with a space rather
     * than through a string resource; e.g. 12.0 with "km" gives "12 km".
     */
    fun getTripDescWithPlannedDistance(plannedDistance: PlannedDistance, endTime: String?): String =
        getTripDescWithEndTime("${formatDistance(plannedDistance.value)} ${plannedDistance.displayUom}", endTime)

    fun getTripInProgress(): String = resourceWrapper.getString(R.string.trip_card_in_progress)

    fun getAsapTitle(): String = resourceWrapper.getString(R.string.trip_card_arrive_asap)

    fun getArriveByTime(time: String): String = resourceWrapper.getString(R.string.trip_card_arrive_by, time)

    fun getDealsPickupASAP(): String = resourceWrapper.getString(R.string.trip_card_deals_pickup_asap)

    fun getDealsPickupTime(pickupTime: String): String =
        resourceWrapper.getString(R.string.trip_card_deals_pickup_time, pickupTime)

    /**
     * A null, empty or whitespace-only end time gives the distance text alone, with no separator
     * or placeholder.
     */
    private fun getTripDescWithEndTime(distance: String, endTime: String?): String =
        if (endTime.isNullOrBlank()) distance
        else resourceWrapper.getString(R.string.trip_card_desc_mileage_end_time, distance, endTime)

    /**
     * Whole numbers print without decimals and others round to one decimal in the default locale:
     * 3.0 gives "3", 2.46 gives "2.5".
     */
    private fun formatDistance(distance: Double): String =
        if (distance % 1.0 == 0.0) distance.toLong().toString() else String.format("%.1f", distance)
}
