package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData

/**
 * What a screen showing an offer answers when the driver accepts or rejects it.
 */
interface IOfferView {

    fun showAcceptedOfferSuccessMessage()

    fun onAcceptOfferError()

    fun onOfferAlreadyAcceptedByAnotherDriver()

    fun onOfferExpired()

    /** Hands the accepted offer back to the screen that opened it. */
    fun sendResultBackToOffer(tripMetaData: TripMetaData, startPoint: StartPoint, isShopperBatching: Boolean)

    fun showRejectOfferBottomSheet()

    fun showRejectedOfferSuccessMessage()

    fun onRejectOfferError()

    fun sendResultBackOnRejectOffer()
}
