package com.miroro.sparkdriver.chaining.home

import android.location.Location
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel

/**
 * Offer accept and reject callbacks. IHomeBottomSheetView extends this, so the bottom sheet
 * implements all of them.
 */
interface IOfferActionsView {

    /**
     * Show offer acceptance error.
     *
     */
    fun showOfferAcceptanceError(tripId: String, location: Location)

    /**
     * Show offer refresh view.
     *
     * @param numberOfOffers -> Represents the number of offers that are refreshing.
     */
    fun showOfferRefreshView(numberOfOffers: Int)

    /**
     * Ask for current location for offer.
     *
     * @param chainOffer
     * @param isAcceptOffer
     */
    fun askForCurrentLocationForOffer(chainOffer: ChainOffer, isAcceptOffer: Boolean)

    /**
     * Show offer rejection error.
     *
     */
    fun showOfferRejectionError(tripId: String, driverOfferId: String)


    /**
     * Counterpart to showOfferRejectionError. It takes no identifiers.
     */
    fun showOfferRejectionSuccess()


    /**
     * Takes the same tripId and driverOfferId pair as showOfferRejectionError.
     */
    fun listenForRejectedOfferResult(tripId: String, driverOfferId: String)

    fun showNewClientBottomSheet(newClientInstructions: String, tenantId: String)

    fun showRejectOfferBottomSheet()

    fun cleanAdapter()

    fun showErrorWithRetry()

    fun openOfferDetails(chainOfferModel: ChainOfferModel, driver: Driver)

    fun showOfferExpiredOrAlreadyAcceptedByAnotherDriverSnackBar()

    fun showShoppingAndDeliveryBottomSheet()

    fun showExpressDeliveryBottomSheet()

    fun showXLOrderBottomSheet()

    fun showEasyReturnOfferAcceptanceBottomSheet()
}
