/*
 * Receives the outcome of each offer action from its presenter: accepting or rejecting an
 * available offer or a chain offer, expiry, an offer already taken by another driver, and the info
 * sheets to show before accepting.
 */
package com.miroro.sparkdriver.features.offers

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A screen where the driver accepts or rejects offers, told each outcome by its presenter.
 */
interface IOfferOperationView {
    fun onOfferExpiryEvent(itemPosition: Int)
    fun showNewClientBottomSheet(newClientInstructions: String, tenantId: String)
    fun showShoppingAndDeliveryBottomSheet()
    fun showShopperBatchingBottomSheet()
    fun onOfferAcceptanceSuccess(trip: Trip)
    /**
     * Errors arrive as a string resource id, together with a location that may be null.
     */
    fun onOfferAcceptanceError(resMessageId: Int, location: Location?)
    fun onChainOfferAcceptanceSuccess()
    fun onOfferAlreadyAcceptedByAnotherDriver(availableOffer: AvailableOffer)
    fun onChainOfferAlreadyAcceptedByAnotherDriver(chainOffer: ChainOffer)
    fun onOfferExpired(availableOffer: AvailableOffer)
    fun onChainOfferExpired(chainOffer: ChainOffer)
    fun onOfferRejectionSuccess()
    fun onOfferRejectionError(resMessageId: Int, location: Location?)
}
