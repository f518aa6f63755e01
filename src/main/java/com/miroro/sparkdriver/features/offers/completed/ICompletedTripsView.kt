/*
 * The calls the completed trips tab receives from its presenter: showing or hiding the list and
 * its empty state, adding and removing the load-more footer, appending pages, opening a trip and
 * reporting load errors.
 */
package com.miroro.sparkdriver.features.offers.completed

import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

/**
 * The completed trips tab of the offers screen: a paged list of the driver's completed trips.
 */
interface ICompletedTripsView : IProgress {
    /**
     * Subject carrying the size of the offer list.
     */
    val offerListSizeObserver: PublishSubject<Int>
    fun showCompletedTrips(items: List<IFlexible<*>>)
    fun hideOfferList()
    /**
     * Callers may leave out offerSize, which is then null.
     */
    fun setupNoOfferView(offerSize: Int? = null)
    fun showLoadMoreButton(footerItem: LoadMoreButtonFooterItem)
    fun hideLoadMoreButton()
    fun onLoadMoreButtonClicked()
    fun onLoadMoreSuccess(items: List<IFlexible<*>>)
    fun onLoadMoreError()
    fun openTripDetail(trip: TripLite)
    fun showTripHistoryBottomSheet()
    fun updateTitleStyle()
    fun dismissErrorMessage()
    fun loadInitialDataError()
    fun loadCompletedError()
    fun refreshCompletedError()
}
