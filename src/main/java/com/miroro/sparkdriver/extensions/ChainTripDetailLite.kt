/*
 * Reads offer prices, start time and flags from a lite trip detail. Each price goes through the
 * private getCurrencyOrEmpty, so missing or non-positive amounts show as empty text.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceUnit
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite

private const val DEFAULT_AMOUNT_VALUE = 0.0

fun ChainTripDetailLite.isStartPointCustomerPickup(): Boolean = stops.firstOrNull()?.isCustomerPickUp() ?: false

fun ChainTripDetailLite.hasReturn(): Boolean = stops.any { it.isReturn() }

fun ChainTripDetailLite.getPreTipAmount(): String = offerPrice.tip.getCurrencyOrEmpty()

fun ChainTripDetailLite.getDeliveryPrice(): String = offerPrice.deliveryPrice.getCurrencyOrEmpty()

fun ChainTripDetailLite.getEstimatedTotal(): String = offerPrice.totalPrice.getCurrencyOrEmpty()

fun ChainTripDetailLite.getExtraEarningsAmount(): String = offerPrice.extra.getCurrencyOrEmpty()

/**
 * Uses the stop with the lowest seqNo rather than the first in the list, and throws
 * NoSuchElementException when there are no stops.
 */
fun ChainTripDetailLite.getStartTime() =
    (stops.minByOrNull { stop: StopLite -> stop.seqNo }
        ?: throw NoSuchElementException()).schedule.displayTimeStamp

/**
 * Also needs more than one customer drop-off stop: two drop-offs plus a batching stop give true,
 * while one drop-off gives false.
 */
fun ChainTripDetailLite.isShopperBatching() = stops.any { it.isShopperBatching() }
        && stops.count { it.isCustomerDropOff() } > 1

fun ChainTripDetailLite.hasStarted() = status.hasStarted()

/**
 * Round-trips the status through its name and getByValue before checking completion.
 */
fun ChainTripDetailLite.isCompleted() = ChainTripStatus.getByValue(status.name).isCompleted()

/**
 * Empty for null, for a value of 0.0 or below, or for PriceUnit.NONE; otherwise the unit name is
 * passed as the currency to formatWithCurrency.
 */
private fun PriceDetail?.getCurrencyOrEmpty() =
    when {
        (this == null || this.value <= DEFAULT_AMOUNT_VALUE || this.unit == PriceUnit.NONE) ->
            ""
        else -> this.value.formatWithCurrency(this.unit.name)
    }

/** [getStartTime] in property form, as callers read it. */
@get:JvmName("startTimeOf")
val ChainTripDetailLite.startTime
    get() = getStartTime()
