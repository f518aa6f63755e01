/*
 * Builds localized text for home trip cards: time units, placeholders for missing hours or miles,
 * plural stop counts, mileage, and stop titles that join a time with a label. Every string comes
 * from the injected ResourceWrapper.
 */
package com.miroro.sparkdriver.chaining.home.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class SharedHomeCardResourceWrapper(
    private val resourceWrapper: ResourceWrapper
) {

    val unitHours: String
        get() = resourceWrapper.getString(R.string.time_unit_hours)
    val unitMinutes: String
        get() = resourceWrapper.getString(R.string.time_unit_minutes)
    /**
     * asap and emptyHours are resolved once, when the object is built. The getter properties are
     * resolved again on each read.
     */
    val asap = resourceWrapper.getString(R.string.asap)
    val emptyHours = resourceWrapper.getString(R.string.no_hrs)
    val emptyMilesBulleted: String
        get() = resourceWrapper.getString(R.string.no_miles_bulleted)

    fun getDropOffStops(otherStopsCount: Int) = resourceWrapper
        .getQuantityString(R.plurals.drop_off_stops_title, otherStopsCount, otherStopsCount)

    fun getExtraPickupStops(pickupStopCount: Int) = resourceWrapper
        .getQuantityString(R.plurals.extra_pickup_stops, pickupStopCount, pickupStopCount)

    /**
     * The plural quantity comes from the text. Only exactly "1" selects 1, and anything else, such
     * as "1.0" or "0", selects 2.
     */
    fun getDistanceLongUnitBulleted(value: String) = resourceWrapper
        .getQuantityString(R.plurals.bulleted_mileage_unit_miles, if (value == "1") 1 else 2, value)

    /**
     * Each of the three title functions fills primary_stop_format with the time first and a
     * resolved label second.
     */
    fun getTimePickupTitle(time: String) = resourceWrapper
        .getString(
            R.string.primary_stop_format,
            time,
            resourceWrapper.getString(R.string.pickup)
        )

    fun getTimeDealsPickupTitle(time: String) = resourceWrapper
        .getString(
            R.string.primary_stop_format,
            time,
            resourceWrapper.getString(R.string.stop_arrival_booth_pick_up_title)
        )

    fun getTimeShoppingTitle(time: String) = resourceWrapper
        .getString(
            R.string.primary_stop_format,
            time,
            resourceWrapper.getString(R.string.shopping)
        )

    fun getTripDescDuration(duration: String) = resourceWrapper
        .getString(R.string.trip_card_desc_time, duration)
}
