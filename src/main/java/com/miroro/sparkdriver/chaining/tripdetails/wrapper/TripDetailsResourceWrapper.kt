/*
 * Turns trip data into display strings by looking up string, plural and drawable resources through
 * the injected ResourceWrapper. Every stop line shares one template: stopTime puts a stop title
 * and a time into trip_details_stop_time, and the ASAP variants pass the asap text in as the time.
 * Times given as epoch milliseconds go through formatTime before they fill a timed template.
 * Double distances go through formatNumber, which drops a zero fraction. Methods that take a
 * String distance or time use it exactly as given.
 */
package com.miroro.sparkdriver.chaining.tripdetails.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Texts of the trip details screens: stop titles and times, addresses, distances, durations and
 * item counts (TripDetailsChainingMapper, TripDetailsListMapper, the header mappers and the trip
 * details presenters).
 */
class TripDetailsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * Each property below has only a getter, so its resource is looked up again on every read
     * rather than cached.
     */
    val asap: String get() = string(R.string.trip_details_asap)
    val shopping: String get() = string(R.string.trip_details_shopping)
    val pickup: String get() = string(R.string.trip_details_pickup)
    val dropOff: String get() = string(R.string.trip_details_drop_off)
    val customerReturn: String get() = string(R.string.trip_details_customer_return)
    val customerDelivery: String get() = string(R.string.trip_details_customer_delivery)
    val inStorePickup: String get() = string(R.string.trip_details_in_store_pickup)
    val inStorePharmacyPickup: String get() = string(R.string.trip_details_in_store_pharmacy_pickup)
    val curbsidePickup: String get() = string(R.string.trip_details_curbside_pickup)
    val curbsidePharmacyPickup: String get() = string(R.string.trip_details_curbside_pharmacy_pickup)
    val dealsPickup: String get() = string(R.string.trip_details_deals_pickup)
    /**
     * Built from two lookups: the in-store pickup title and the asap text fill the stop-time
     * template together.
     */
    val inStorePickupAsap: String get() = getAsapText(inStorePickup)
    val curbsidePickupAsap: String get() = getAsapText(curbsidePickup)
    val pickupAsap: String get() = getAsapText(pickup)
    val customerVerificationRequired: String get() = string(R.string.trip_details_customer_verification_required)
    val shoppingEstimateTitle: String get() = string(R.string.trip_details_shopping_estimate_title)
    val durationUnitHours: String get() = string(R.string.time_unit_hours)
    val durationUnitMinutes: String get() = string(R.string.time_unit_minutes)
    val noMiles: String get() = string(R.string.trip_card_no_miles)
    val emptyMilesBulleted: String get() = string(R.string.trip_details_no_miles_bulleted)
    val emptyHourData: String get() = string(R.string.trip_details_no_hours)

    /**
     * Returns the drawable resource id, not a drawable; the caller resolves it.
     */
    fun getStoreStopIcon(): Int = R.drawable.ic_delivery_store

    fun getCustomerStopIcon(): Int = R.drawable.ic_customer_stop

    /**
     * A null displayId is passed as an empty string, so the template always gets a non-null
     * argument.
     */
    fun getAvailableOfferTitle(displayId: String?): String =
        resourceWrapper.getString(R.string.trip_details_available_offer_title, displayId.orEmpty())

    /**
     * Unlike the offer title, this one requires a non-null displayId.
     */
    fun getTripDetailsTitle(displayId: String): String =
        resourceWrapper.getString(R.string.trip_details_title, displayId)

    fun getTripDetailsOrderId(orderId: String?): String =
        resourceWrapper.getString(R.string.trip_details_order_id, orderId.orEmpty())

    /**
     * The count is passed both as the quantity that picks the plural entry and as the format
     * argument, so the chosen entry can show the number.
     */
    fun getStopsLabel(stopCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_card_stops, stopCount, stopCount)

    /**
     * Null address parts are passed to the template unchanged, not replaced with empty strings as
     * the order id and time range are.
     */
    fun formatAddress(line1: String?, line2: String?, city: String?, state: String?, zip: String?): String =
        resourceWrapper.getString(R.string.trip_details_address_two_lines, line1, line2, city, state, zip)

    /**
     * The overload is chosen by argument count: this one has four parts and no second street line.
     */
    fun formatAddress(line1: String?, city: String?, state: String?, zip: String?): String =
        resourceWrapper.getString(R.string.trip_details_address, line1, city, state, zip)

    fun formatAddress(city: String?, state: String?, zip: String?): String =
        resourceWrapper.getString(R.string.trip_details_city_line, city, state, zip)

    fun formatAddressLine(line1: String?, line2: String?): String? =
        resourceWrapper.getString(R.string.trip_details_street_line, line1, line2)

    /**
     * formatNumber prints a whole value without decimals and anything else with one decimal and a
     * dot: 5.0 gives "5", 3.14 gives "3.1".
     */
    fun getDistanceUnits(distance: Double): String =
        resourceWrapper.getString(R.string.trip_card_miles, formatNumber(distance))

    fun getDistanceLongUnit(distance: Double): String =
        resourceWrapper.getString(R.string.trip_details_miles_long, formatNumber(distance))

    /**
     * Takes an already formatted distance, so formatNumber is not applied here.
     */
    fun getDistanceLongUnitBulleted(distance: String): String =
        resourceWrapper.getString(R.string.trip_details_miles_long_bulleted, distance)

    /**
     * Built without a resource template: the formatted number, one space, then the unit, e.g. 2.0
     * and "mi" give "2 mi".
     */
    fun getDistanceWithUnit(distance: Double, unit: String): String = "${formatNumber(distance)} $unit"

    fun getEstDistance(distance: String): String =
        resourceWrapper.getString(R.string.trip_details_est_distance, distance)

    fun getEstimatedShoppingTime(shoppingTime: String): String =
        resourceWrapper.getString(R.string.trip_details_estimated_shopping_time, shoppingTime)

    fun getShoppingTime(timeInMinutes: String): String =
        resourceWrapper.getString(R.string.trip_details_shopping_time, timeInMinutes)

    fun getScanItemCount(itemCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_details_items, itemCount, itemCount)

    fun getScanUnitCount(unitCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_details_units, unitCount, unitCount)

    /**
     * Gives exactly the same text as getScanUnitCount.
     */
    fun getScanUnitQty(unitCount: Int): String = getScanUnitCount(unitCount)

    fun getScanItemUnitText(itemCount: String, units: String): String =
        resourceWrapper.getString(R.string.trip_details_items_and_units, itemCount, units)

    /**
     * A null time fills the template as an empty string.
     */
    fun getDropOffTime(time: String?): String = timed(R.string.trip_details_drop_off_by, time)

    /**
     * Either null end is replaced with an empty string, so one missing time still yields a range
     * text.
     */
    fun getTaskTimeRange(startTime: String?, endTime: String?): String =
        resourceWrapper.getString(R.string.trip_details_time_range, startTime.orEmpty(), endTime.orEmpty())

    /**
     * formatTime turns a null epoch time into an empty string before it fills the template.
     */
    fun pickedUpTime(time: Long?): String = timed(R.string.trip_details_picked_up_at, formatTime(time))

    fun arrivedAtStoreTime(time: Long?): String = timed(R.string.trip_details_arrived_at_store, formatTime(time))

    /**
     * Takes a non-null time, unlike pickedUpTime and arrivedAtStoreTime above.
     */
    fun pickupInStoreTime(time: Long): String = timed(R.string.trip_details_pickup_in_store_at, formatTime(time))

    fun pickupAtBooth(time: Long): String = timed(R.string.trip_details_pickup_at_booth, formatTime(time))

    fun pickupAt(time: Long): String = timed(R.string.trip_details_pickup_at, formatTime(time))

    /**
     * Each of these puts a fixed stop title before an already formatted time through the shared
     * stop-time template.
     */
    fun formatShoppingTime(time: String): String = stopTime(shopping, time)
    fun formatReturnPickupTime(time: String): String = stopTime(pickup, time)
    fun formatReturnDropOffTime(time: String): String = stopTime(customerReturn, time)
    fun formatInStorePharmacyPickupTime(time: String): String = stopTime(inStorePharmacyPickup, time)
    fun formatCurbsidePharmacyPickupTime(time: String): String = stopTime(curbsidePharmacyPickup, time)
    fun formatInStorePickupTime(time: String): String = stopTime(inStorePickup, time)
    fun formatCurbsidePickupTime(time: String): String = stopTime(curbsidePickup, time)
    fun formatDealsPickupTime(time: String): String = stopTime(dealsPickup, time)
    fun formatDropOffTime(time: String): String = stopTime(dropOff, time)

    /**
     * Uses the asap text where a stop time would go.
     */
    private fun getAsapText(stopTitle: String): String = stopTime(stopTitle, asap)

    private fun stopTime(stopTitle: String, time: String): String =
        resourceWrapper.getString(R.string.trip_details_stop_time, stopTitle, time)

    /**
     * Null becomes an empty string, so callers may pass an unformatted or missing time.
     */
    private fun timed(textRes: Int, time: String?): String = resourceWrapper.getString(textRes, time.orEmpty())

    private fun string(textRes: Int): String = resourceWrapper.getString(textRes)

    /**
     * Builds a new SimpleDateFormat on each call, in the default locale and time zone, so no
     * formatter instance is shared between calls. For example, 14:05 local time gives "2:05 PM" in
     * an English locale.
     */
    private fun formatTime(time: Long?): String =
        time?.let { SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(Date(it)) }.orEmpty()

    /**
     * value % 1.0 is 0.0 only for whole numbers, e.g. 12.0 gives "12". Locale.US keeps the decimal
     * separator a dot on every device: 2.46 gives "2.5".
     */
    private fun formatNumber(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)

    private companion object {
        // Hour without a leading zero, minutes, then the AM/PM marker.
        const val TIME_FORMAT = "h:mm a"
    }
}
