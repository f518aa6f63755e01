/*
 * Declares what the available-offers screen must provide, on top of four other view contracts.
 * This covers listing offers, opening details for single or chained offers, asking for the current
 * location before an offer action, and showing error, refresh, snackbar and bottom-sheet messages.
 */
package com.miroro.sparkdriver.features.offers.available

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.common.ui.IUnsafeDeviceWarnable
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.features.IDeactivation
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.IOfferOperationView

interface IAvailableOffersView : IOfferOperationView, IProgress, IDeactivation, IUnsafeDeviceWarnable {
    fun showAvailableOffers(listItems: List<IFlexible<*>>)
    fun hideOfferList()
    fun openTripDetail(availableOffer: AvailableOffer, driver: Driver, position: Int)
    fun openTripDetailForChaining(chainOfferModel: ChainOfferModel, driver: Driver, position: Int)
    /**
     * The offer count is optional and defaults to null, so callers may omit it.
     */
    fun setupNoOfferView(offerSize: Int? = null)
    /**
     * Counterpart of askForCurrentLocationForChaining, taking a single AvailableOffer instead of a
     * ChainOffer.
     */
    fun askForCurrentLocation(position: Int, availableOffer: AvailableOffer, isAcceptOffer: Boolean)
    fun askForCurrentLocationForChaining(position: Int, chainOffer: ChainOffer, isAcceptOffer: Boolean)
    fun showXLOrderBottomSheet()
    fun showErrorMessage()
    fun dismissErrorMessage()
    fun showErrorMessageForFetchDetails()
    fun showExpressDeliveryBottomSheet()
    fun showOfferRefreshView(numberOfOffers: Int)
    fun showNoOfferSnackbar()
    /**
     * A PublishSubject emits only values sent after subscribing, so a late subscriber misses
     * earlier list sizes.
     */
    fun getOfferListSizeObserver(): PublishSubject<Int>
    fun showSparkNowMessage()
    fun showEasyReturnOfferAcceptanceBottomSheet()
}
