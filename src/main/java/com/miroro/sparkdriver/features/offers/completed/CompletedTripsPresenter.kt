/*
 * Drives the completed-trips screen by fetching trips grouped under Long keys from the interactor,
 * turning each group into a header plus row items for a flexible list, and pushing them to the
 * view with progress and error handling. A page counter is bumped by each successful load and
 * reset to zero before full reloads and refreshes. Two PublishSubjects carry taps back from list
 * items, one from the load-more footer and one from trip rows. Call initialize while a view is
 * attached, because the list-size subscription is skipped when view is null.
 */
package com.miroro.sparkdriver.features.offers.completed

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.features.offers.ui.CompletedTripHeaderListItem
import com.miroro.sparkdriver.features.offers.ui.CompletedTripListItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.subjects.PublishSubject
import java.util.SortedMap

private const val TAG = "CompletedTripsPresenter"

class CompletedTripsPresenter internal constructor(private val interactor: CompletedTripInteractor
                              , private val featureFlagProvider: FeatureFlagProvider
                              , private val tripLiteAnalyticsManager: TripLiteAnalyticsManager
) : LifecyclePresenter<ICompletedTripsView>() {

    /**
     * Sent to loadMore and refreshCompletedTrips. For example, a non-empty loadCompletedTrips
     * takes it from 0 to 1, the next load-more requests page 1, and that success raises it to 2.
     */
    private var currentPage = 0

    private val loadMoreObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * One footer instance is reused, and it is handed to the view again each time a load-more
     * fails.
     */
    private val completedTripFooterItem = LoadMoreButtonFooterItem(loadMoreObserver)

    private val openTripDetailsObserver: PublishSubject<TripLite> = PublishSubject.create<TripLite>()

    /**
     * Caches one header item per key so that rows arriving on later pages attach to the same
     * header instance. Full reloads and refreshes clear it, but loadInitialData does not.
     */
    private val headerList = androidx.collection.ArrayMap<Long, CompletedTripHeaderListItem>()

    fun initialize() {
        setupOnOfferListSizeChangedEvent()
        setupOnLoadMoreClickedEvent()
        setupOpenTripDetailEvent()
        setupHomeRedesignEnabledChanged()
    }

    fun loadInitialData() {
        // Unlike loadCompletedTrips, this neither clears headerList nor resets currentPage before
        // fetching.
        applySchedulers(interactor.fetchCompletedTrips())
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    handleLoadTrips(it)
                }, {
                    loadInitialDataError(it)
                })
                .autoDispose()
    }

    fun loadMoreCompletedTrips(showProgressBar: Boolean = false) {
        // Sends the current page value, which is only advanced after the response succeeds.
        applySchedulers(interactor.loadMore(currentPage))
                .doOnSubscribe {
                    if(showProgressBar) {
                        view?.showProgressBar()
                    }
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    handleLoadMoreTrips(it)
                }, {
                    handleLoadMoreError(it)
                })
                .autoDispose()
    }

    fun loadCompletedTrips() {
        view?.hideLoadMoreButton()
        headerList.clear()

        // The page is reset before the fetch so that handleLoadTrips counts up from zero again.
        setPageToInitialPosition()

        applySchedulers(interactor.fetchCompletedTrips())
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    handleLoadTrips(it)
                }, {
                    loadCompletedError(it)
                })
                .autoDispose()
    }

    fun refreshCompletedTrips(){
        view?.hideLoadMoreButton()
        headerList.clear()

        setPageToInitialPosition()

        // No progress bar is shown on subscribe here, but doFinally still hides it.
        applySchedulers(interactor.refreshCompletedTrips(currentPage))
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    handleLoadTrips(it)
                }, {
                    refreshCompletedError(it)
                })
                .autoDispose()
    }

    private fun performActionOnError(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, throwable, "Error on retrieving accepted offers")
        view?.hideOfferList()
        view?.setupNoOfferView()
    }

    private fun setPageToInitialPosition() {
        currentPage = 0
    }

    private fun increasePage(): Int {
        // Post-increment returns the old value, and callers ignore the result.
        return currentPage++
    }

    private fun setupOnLoadMoreClickedEvent() {
        loadMoreObserver.subscribe({
                                       view?.onLoadMoreButtonClicked()
                                   }, {
                                       LogMessagesUtil.printErrorLog(TAG, it)
                                   }).autoDispose()
    }

    /**
     * The expression body uses safe calls, so with no view attached nothing is subscribed and the
     * null result is discarded.
     */
    private fun setupOnOfferListSizeChangedEvent() =
        view?.offerListSizeObserver
                ?.subscribe({
                                view?.setupNoOfferView(it)
                            }, {
                                LogMessagesUtil.printErrorLog(TAG, it)
                            })
                ?.autoDispose()

    private fun setupOpenTripDetailEvent() {
        openTripDetailsObserver.subscribe({
            tripLiteAnalyticsManager.moreInfoCompletedOffersTapped(it)
            view?.openTripDetail(it)
        }, {
            LogMessagesUtil.printErrorLog(TAG, it)
        }).autoDispose()
    }

    private fun setupHomeRedesignEnabledChanged() {
        // The flag is read only once, during initialize, and later flag changes are not observed
        // here.
        val isHomeRedesignEnabled = featureFlagProvider.isHomeRedesignEnabled
        if (isHomeRedesignEnabled) {
            view?.showTripHistoryBottomSheet()
            view?.updateTitleStyle()
        }
    }

    private fun handleLoadTrips(offersMap : SortedMap<Long, Collection<TripLite>>) {
        view?.dismissErrorMessage()
        // The map size counts header groups, not individual trips.
        view?.setupNoOfferView(offersMap.size)

        if (offersMap.isEmpty()) {
            view?.hideOfferList()
        } else {
            // The page advances only when at least one group arrived, so an empty result repeats
            // the same page next time.
            increasePage()
            view?.showCompletedTrips(prepareListItems(offersMap))
        }
    }

    private fun handleLoadMoreTrips(offersMap : SortedMap<Long, Collection<TripLite>>) {
        // The page advances on every success, even if the returned map is empty.
        increasePage()

        view?.hideLoadMoreButton()
        view?.onLoadMoreSuccess(prepareListItems(offersMap))
    }

    private fun handleLoadMoreError(throwable: Throwable) {
        // Showing the footer again lets the user retry the same page, because currentPage was not
        // advanced.
        view?.showLoadMoreButton(completedTripFooterItem)
        view?.onLoadMoreError()

        LogMessagesUtil.printErrorLog(TAG, throwable,
                "Error on completed trips load more. Page: $currentPage")
    }

    private fun prepareListItems(offersMap: Map<Long, Collection<TripLite>>): MutableList<IFlexible<*>> {
        val offersList = mutableListOf<IFlexible<*>>()

        offersMap.forEach {
            val header = it.key
            val offers = it.value

            // A key already seen on an earlier page reuses its cached header. For example, key 5
            // on pages 0 and 1 yields one header item shared by all rows under it.
            if(!headerList.containsKey(header))
                headerList[header] = CompletedTripHeaderListItem(header)

            val flexibleHeader = headerList[header]

            flexibleHeader?.let {
                offers.forEach {
                    // Each row gets the shared tap subject, so every row's details tap goes
                    // through setupOpenTripDetailEvent, and both price flags are re-read for every
                    // row.
                    offersList.add(CompletedTripListItem(it,
                                        flexibleHeader,
                                        openTripDetailsObserver,
                                        featureFlagProvider.isOfferPriceEnabled,
                                        featureFlagProvider.isCompletedPriceEnabled))
                }
            }
        }
        return offersList
    }

    private fun loadInitialDataError(throwable: Throwable) {
        // All three load error paths first log the error and swap the list for the empty view,
        // then tell the view which load failed.
        performActionOnError(throwable)
        view?.loadInitialDataError()
    }

    private fun loadCompletedError(throwable: Throwable) {
        performActionOnError(throwable)
        view?.loadCompletedError()
    }

    private fun refreshCompletedError(throwable: Throwable) {
        performActionOnError(throwable)
        view?.refreshCompletedError()
    }
}
