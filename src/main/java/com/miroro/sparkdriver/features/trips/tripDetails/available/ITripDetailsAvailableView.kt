/*
 * Declares what a screen must implement to show an available offer's trip details. It combines
 * progress, order-line, restricted-item, offer and unsafe-device warning views with methods that
 * set up the header, list and options, update the expiry time, and send an offer back.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import android.location.Location
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.IOfferView
import com.miroro.sparkdriver.common.ui.IUnsafeDeviceWarnable
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface ITripDetailsAvailableView : IProgress,
    IOrderLinesDetailsView,
    IRestrictedItemsView,
    IOfferView,
    IUnsafeDeviceWarnable {

    fun sendResultBackToOffer(offer: AvailableOffer)
    fun setupView()
    fun setupOtherOptions()
    fun setupHeader(offer: AvailableOffer, driver: Driver)
    fun updateExpiryTime(millsInFuture: Long)
    fun showOrderLineDetails(orderLinesUiModel: OrderLinesUiModel)
    fun showTripDetailsListView(list: List<AbstractFlexibleItem<*>>)
    /**
     * The location is nullable, so implementations must also handle a call with no known driver
     * position.
     */
    fun listenForRejectedOfferResult(driverLocation: Location?)
    fun setMaxProgressForAcceptButton(maxProgress: Long)
    /**
     * Header setup for chained trips, which takes trip data and a customer nickname in place of an
     * offer and driver.
     */
    fun setupHeaderForChaining(chainTripDetailLite: ChainTripDetailLite, customerNickname: String)
}
