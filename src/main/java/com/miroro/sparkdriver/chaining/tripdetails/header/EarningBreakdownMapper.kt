/*
 * Derives the earning breakdown UI model for a regular Trip from trip state, the driver's
 * freelancer flag and a caller-supplied isOfferPriceEnabled switch. Each private predicate
 * computes one visibility flag, and getEarningBreakdownUIModel pairs those flags with amounts from
 * extension getters. Amounts are filled even when their flag hides them.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header

import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.EarningBreakdownUIModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.getCurrencyAmount
import com.miroro.sparkdriver.extensions.getEstimatedPayout
import com.miroro.sparkdriver.extensions.getExtraEarningsAmount
import com.miroro.sparkdriver.extensions.getPreTipAmount
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isReturn

class EarningBreakdownMapper {

    /**
     * Picker-flow trips never get the freelancer header, whatever the driver's flag.
     */
    private fun isSetupHeaderForFreelancer(trip: Trip, driver: Driver) = (!trip.isPickerFlow()) && driver.isFreelancer

    /**
     * True when no total payout is known, including when payoutDetails itself is null.
     */
    private fun shouldDisplayOfferDetails(trip: Trip) = trip.payoutDetails?.totalPayout == null

    /**
     * This flag and the returns flag below split on isReturn, so at most one is true. Both need
     * offer price enabled and a delivery start point.
     */
    private fun showDeliveryAmount(isOfferPriceEnabled: Boolean, trip: Trip) =
        isOfferPriceEnabled && trip.hasDeliveryStartPoint() && !trip.isReturn

    private fun showDeliveryAmountForReturns(isOfferPriceEnabled: Boolean, trip: Trip) =
        isOfferPriceEnabled && trip.hasDeliveryStartPoint() && trip.isReturn

    /**
     * With offer price disabled, a tip-eligible trip shows only the description even when a
     * pre-tip amount exists. For example, enabled=false with a non-empty amount gives
     * only-description true and with-price false.
     */
    private fun showOnlyTipDescription(isOfferPriceEnabled: Boolean, trip: Trip) =
        trip.isTipEligible && (trip.getPreTipAmount().isEmpty() || !isOfferPriceEnabled)

    private fun showTipPriceWithDescription(isOfferPriceEnabled: Boolean, trip: Trip) =
        trip.isTipEligible && trip.getPreTipAmount().isNotEmpty() && isOfferPriceEnabled

    fun getEarningBreakdownUIModel(trip: Trip, driver: Driver, isOfferPriceEnabled: Boolean) =
        EarningBreakdownUIModel(
            hideHeaderInfo = trip.isPickerFlow(),
            isSetupHeaderForFreelancer = isSetupHeaderForFreelancer(trip, driver),
            shouldDisplayOfferDetails = shouldDisplayOfferDetails(trip),
            showEstimatedTotalPrice = isOfferPriceEnabled,
            estimatedTotalPrice = trip.getEstimatedPayout(),
            showDeliveryAmount = showDeliveryAmount(isOfferPriceEnabled, trip),
            deliveryPrice = trip.getCurrencyAmount(),
            showTipPriceWithDescription = showTipPriceWithDescription(isOfferPriceEnabled, trip),
            showOnlyTipDescription = showOnlyTipDescription(isOfferPriceEnabled, trip),
            tipsPrice = trip.getPreTipAmount(),
            extraEarningsPrice = trip.getExtraEarningsAmount().orEmpty(),
            showDeliveryAmountForReturns = showDeliveryAmountForReturns(isOfferPriceEnabled, trip)
        )

}
