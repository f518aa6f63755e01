/*
 * Formatting and filtering helpers for offers, handing pickup text, expiry time and currency to
 * trip, date and price helpers. The two filterOffer overloads differ in receiver element and
 * parameters: one checks plain offers against the driver, the other checks available offers
 * against display rules.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.Offer
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.util.DateUtils

fun Offer.getPickupString(context: Context): String = trip.formatPickupText(context)

val Offer.expiryDateFormatted: String get() = DateUtils.getHourMinutes(expiryTime)

fun Collection<Offer>.anyOfferInProgress(): Boolean = any { offer -> offer.trips.anyTripInProgress() }

val Offer.offerValueFormatted: String get() = price.formatWithUSCurrency()

/**
 * Keeps, in order, each offer whose trips pass anyTrip for this driver; the analytics manager is
 * only passed through.
 */
fun Collection<Offer>.filterOffer(
    driver: Driver,
    tripAnalyticsManager: TripAnalyticsManager
): List<Offer> = filter { offer -> offer.trips.anyTrip(driver, tripAnalyticsManager) }

/**
 * Keeps the offers that may be shown for acceptance, preserving order; each one left out is logged.
 */
fun Collection<AvailableOffer>.filterOffer(availableOffersAnalytics: AvailableOffersAnalytics): List<AvailableOffer> =
    filter { offer -> offer.trip.isQualifiedToBeDisplayedToDriverForAcceptance(offer, availableOffersAnalytics) }
