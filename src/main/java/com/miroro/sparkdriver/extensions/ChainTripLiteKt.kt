/*
 * Derives display flags and formatted strings for a chained trip summary from its start point,
 * status, metadata, total price and schedule. Status checks go through ChainTripStatus.getByValue,
 * so they depend on how that lookup maps the raw status value.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import java.util.Calendar
import java.util.Date

private const val TIME_FORMAT = "h:mm aa"

/**
 * Compares against the enum constant's name, so startPoint.stopType must hold that exact text,
 * case included.
 */
fun ChainTripLite.isStartPointStore(): Boolean =
    this.startPoint.stopType == StopType.STORE.name

/**
 * A booth fulfillment type on a start point that is not a store still gives false.
 */
fun ChainTripLite.isBoothPickUp(): Boolean =
    isStartPointStore() &&
        FulfillmentType.BOOTH == FulfillmentType.getByValue(this.startPoint.fulfillmentType)

fun ChainTripLite.isCompleted(): Boolean =
    ChainTripStatus.getByValue(this.status).isCompleted()

fun ChainTripLite.hasStarted(): Boolean =
    ChainTripStatus.getByValue(this.status).hasStarted()

/**
 * True as soon as one trip has started; an empty collection gives false.
 */
fun Collection<ChainTripLite>.anyTripInProgress(): Boolean = any { it.hasStarted() }

fun ChainTripLite.hasReturns(): Boolean =
    this.tripMetaData.hasReturn

fun ChainTripLite.hasShopping(): Boolean =
    this.tripMetaData.hasShopper

fun ChainTripLite.isShopperBatching(): Boolean = this.tripMetaData.hasBatchedShoppingTask

/**
 * TIME_FORMAT gives a 12-hour time with minutes and an AM/PM marker.
 */
fun ChainTripLite.formatPickupTime(): String = schedule.pickUpTime.formatTo(TIME_FORMAT)

fun ChainTripLite.getEstimatedPayout(): String {
    val estimatedPayout = totalPrice.value
    // A zero or negative total shows "-" rather than a currency amount.
    return if (estimatedPayout > 0.0)
        estimatedPayout.formatWithCurrency(totalPrice.unit.name)
    else "-"
}

/**
 * Reads the same totalPrice with the same positive-only rule as getEstimatedPayout, so both return
 * identical text.
 */
fun ChainTripLite.getOfferPrice(): String {
    val offerPrice = totalPrice.value
    return if (offerPrice > 0.0) {
        offerPrice.formatWithCurrency(totalPrice.unit.name)
    } else {
        "-"
    }
}

/**
 * A store start with a pickup stop count of 0 or 1 gives false.
 */
fun ChainTripLite.showMultiplePickup(): Boolean =
    this.isStartPointStore() && this.tripMetaData.pickUpStopsCount > 1

/**
 * Start of the day of the pickup time.
 */
fun ChainTripLite.getTripStartTime(): Date {
    // Calendar.getInstance uses the default time zone, so a pickup at 14:30 local time yields
    // 00:00:00.000 of that same local day.
    return Calendar.getInstance().run {
        timeInMillis = schedule.pickUpTime
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        time
    }
}
