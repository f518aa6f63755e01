/*
 * Holds the visibility flags and price strings for an earnings breakdown and wraps itself in an
 * EarningDetailListItem for the trip detail list. Most show flags default to true, hideHeaderInfo
 * and showDeliveryAmountForReturns default to false, and both click PublishSubjects default to
 * null.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header.ui.models

import com.miroro.sparkdriver.chaining.tripdetails.ui.models.BaseTripDetailModel
import com.miroro.sparkdriver.chaining.tripdetails.view.EarningDetailListItem

import io.reactivex.subjects.PublishSubject

data class EarningBreakdownUIModel(
    val hideHeaderInfo: Boolean = false,
    val isSetupHeaderForFreelancer: Boolean,
    val shouldDisplayOfferDetails: Boolean = true,
    val showEstimatedTotalPrice: Boolean = true,
    val estimatedTotalPrice: String,
    val showDeliveryAmount: Boolean = true,
    val deliveryPrice: String,
    val extraEarningsPrice: String,
    val showTipPriceWithDescription: Boolean,
    val showOnlyTipDescription: Boolean,
    val tipsPrice: String,
    val showDeliveryAmountForReturns: Boolean = false,
    val extraEarningInfoClickObserver: PublishSubject<Unit>? = null,
    val estimatedEarningInfoClickObserver: PublishSubject<Unit>? = null
) : BaseTripDetailModel {
    /**
     * This is a custom getter, so each read builds a new item around this model.
     */
    override val listItem: EarningDetailListItem get() = EarningDetailListItem(this)
}
