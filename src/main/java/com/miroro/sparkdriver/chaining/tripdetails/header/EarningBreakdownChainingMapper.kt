/*
 * Builds the earning breakdown UI model for a chained trip. It copies four amounts from extension
 * getters and derives two tip flags. The optional click subjects pass through unchanged. The class
 * keeps no state.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header

import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.EarningBreakdownUIModel
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.extensions.getDeliveryPrice
import com.miroro.sparkdriver.extensions.getEstimatedTotal
import com.miroro.sparkdriver.extensions.getExtraEarningsAmount
import com.miroro.sparkdriver.extensions.getPreTipAmount

import io.reactivex.subjects.PublishSubject

class EarningBreakdownChainingMapper {
    /**
     * For a tip-eligible trip exactly one tip flag is true: this one when the pre-tip amount is
     * empty, the next one otherwise. Ineligible trips get neither.
     */
    private fun shouldShowOnlyTipDescription(trip: ChainTripDetailLite): Boolean =
        trip.tripMetaData.isTipEligible && trip.getPreTipAmount().isEmpty()

    private fun shouldShowTipPriceWithDescription(trip: ChainTripDetailLite): Boolean =
        trip.tripMetaData.isTipEligible && trip.getPreTipAmount().isNotEmpty()

    fun getEarningBreakdownUIModel(
        trip: ChainTripDetailLite,
        isFreelancer: Boolean,
        extraEarningInfoClickObserver: PublishSubject<Unit>? = null,
        estimatedEarningInfoClickObserver: PublishSubject<Unit>? = null
    ): EarningBreakdownUIModel {
        // Offer details are always shown here. The other mapper instead ties them to a missing
        // payout total.
        return EarningBreakdownUIModel(
            isSetupHeaderForFreelancer = isFreelancer,
            shouldDisplayOfferDetails = true,
            estimatedTotalPrice = trip.getEstimatedTotal(),
            deliveryPrice = trip.getDeliveryPrice(),
            extraEarningsPrice = trip.getExtraEarningsAmount(),
            showTipPriceWithDescription = shouldShowTipPriceWithDescription(trip),
            showOnlyTipDescription = shouldShowOnlyTipDescription(trip),
            tipsPrice = trip.getPreTipAmount(),
            extraEarningInfoClickObserver = extraEarningInfoClickObserver,
            estimatedEarningInfoClickObserver = estimatedEarningInfoClickObserver
        )
    }
}
