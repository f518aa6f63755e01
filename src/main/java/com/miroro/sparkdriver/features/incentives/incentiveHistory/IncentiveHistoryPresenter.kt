/*
 * Drives a paged incentive history list, fetching pages from the interactor, wrapping each
 * IncentiveDetails in an IncentiveHistoryItem and handing the items to the view. The current page
 * number and hasNext are shared by the first-page load and the load-more path, and both are
 * updated only after a successful response. initialize must run first: it requests page 0 and
 * subscribes to load-more button taps. Later pages are fetched through loadMoreIncentiveList,
 * which does nothing but hide the loading UI once the last page has been reached.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.data.model.incentive.IncentivePagination
import com.miroro.sparkdriver.features.incentives.incentiveHistory.ui.IncentiveHistoryItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import io.reactivex.subjects.PublishSubject

class IncentiveHistoryPresenter(private val incentiveListInteractor: IncentiveHistoryInteractor, private val networkUtils: NetworkUtils) : LifecyclePresenter<IIncentiveHistoryView>() {

    private val loadMoreObserver = PublishSubject.create<Unit>()
    /**
     * The footer item emits into loadMoreObserver when tapped, so taps arrive through the
     * subscription made in setupOnLoadMoreClickedEvent.
     */
    private val loadMoreButtonFooterItem = LoadMoreButtonFooterItem(loadMoreObserver)

    companion object {
        private const val LOG_TAG = "IncentiveHistoryPresenter"
    }

    private var CURRENT_PAGE = 0
    var hasNext = false

    /**
     * Postfix increment returns the old value, which callers ignore; for example, 0 is returned
     * and CURRENT_PAGE becomes 1.
     */
    private fun increasePage(): Int {
        return CURRENT_PAGE++
    }

    private fun prepareListItems(incentiveList: List<IncentiveDetails>): List<AbstractFlexibleItem<*>> {
        val items = ArrayList<AbstractFlexibleItem<*>>(incentiveList.size)
        incentiveList.forEach { incentiveDetails ->
            items.add(IncentiveHistoryItem(incentiveDetails))
        }
        return items
    }

    private fun processPagination(pagination: IncentivePagination) {
        hasNext = pagination.hasNext
    }

    private fun setPageToInitialPosition() {
        CURRENT_PAGE = 0
    }

    /**
     * Loads more incentive list data in this page.
     */
    fun loadMoreIncentiveList() {
        LogMessagesUtil.printLog(LOG_TAG, "PAGE: $CURRENT_PAGE")

        // hasNext starts false and is set only by processPagination, so load-more is a no-op until
        // a non-empty first page has been loaded.
        if (!hasNext) { //We already hit the last page!
            getView()?.hideLoadMoreButton()
            getView()?.hideProgressBar()
            return
        }

        // CURRENT_PAGE already points at the next page here, because the previous successful load
        // advanced it.
        incentiveListInteractor.getIncentiveHistory(CURRENT_PAGE, IncentiveHistoryInteractor.MAX_ITEMS_PER_PAGE)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgressBar() }
                .doFinally { getView()?.hideProgressBar() }
                .subscribe({ response ->
                    processPagination(response.pagination)
                    // The page advances only on success, so a failed request is retried for the
                    // same page number.
                    increasePage()
                    handleLoadMoreIncentiveList(response.incentives)
                }, { throwable ->
                    handleLoadMoreError(throwable)
                })
                .autoDispose()
    }

    /**
     * Handles when an error is thrown while loading more incentive list items.
     */
    private fun handleLoadMoreError(throwable: Throwable) {
        // On a load-more failure the loaded list stays on screen and the footer is shown again for
        // a retry, unlike the full error screen used for the first page.
        getView()?.showLoadMoreButton(loadMoreButtonFooterItem) //Allow user to try again later.
        getView()?.onLoadMoreError() // Notify that onLoadMore fails

        LogMessagesUtil.printErrorLog(LOG_TAG, throwable, "Error on loading more incentives history. Page: $CURRENT_PAGE")
    }

    /**
     * Handles the list of loaded more items.
     */
    private fun handleLoadMoreIncentiveList(incentiveListResponse: List<IncentiveDetails>) {
        getView()?.hideLoadMoreButton()
        getView()?.onLoadMoreSuccess(prepareListItems(incentiveListResponse))
    }

    /**
     * Forwards load more button clicks to the view.
     */
    private fun setupOnLoadMoreClickedEvent() {
        // Taps are not loaded here; they are passed back to the view through
        // onLoadMoreButtonClicked.
        loadMoreObserver
                .applySchedulers()
                .subscribe({
                    getView()?.onLoadMoreButtonClicked()
                }, {
                    LogMessagesUtil.printErrorLog(LOG_TAG, it)
                }).autoDispose()
    }

    /**
     * Loads the first page and sets up the load more click handling.
     */
    fun initialize() {
        loadIncentiveListData()
        // loadMoreObserver is a PublishSubject, so taps emitted before this subscription exists
        // are not replayed.
        setupOnLoadMoreClickedEvent()
    }

    /**
     * Loads incentive list data from interactor
     */
    fun loadIncentiveListData() {
        if (networkUtils.isInternetConnected()) {
            getView()?.hideLoadMoreButton()
            // A refresh resets to page 0 before the request, so the list is always reloaded from
            // the first page.
            setPageToInitialPosition()
            getView()?.hideErrorScreen()

            incentiveListInteractor.getIncentiveHistory(CURRENT_PAGE, IncentiveHistoryInteractor.MAX_ITEMS_PER_PAGE)
                    .applySchedulers()
                    .doOnSubscribe { getView()?.showProgressBar() }
                    .doFinally { getView()?.hideProgressBar() }
                    .subscribe({ incentiveListResponse -> handleIncentivesHistoryList(incentiveListResponse) },
                            { throwable -> handleIncentivesHistoryError(throwable) })
                    .autoDispose()
        } else {
            // When offline, no request is made and the page number and hasNext are left untouched.
            getView()?.showInternetError()
            getView()?.hideProgressBar()
        }
    }

    internal fun handleIncentivesHistoryList(incentiveListResponse: IncentiveListResponse) {
        // An empty first page shows the coming-soon view without updating hasNext or the page
        // number.
        if (incentiveListResponse.incentives.isEmpty()) {
            getView()?.showComingSoonView()
            LogMessagesUtil.printLog(LOG_TAG, " history data is empty")
        } else {
            processPagination(incentiveListResponse.pagination)
            increasePage()
            // The first page reaches the view through the same onLoadMoreSuccess callback that
            // later pages use.
            getView()?.onLoadMoreSuccess(prepareListItems(incentiveListResponse.incentives))
            LogMessagesUtil.printLog(LOG_TAG, "history data list size:" + incentiveListResponse.incentives.size)
        }
    }

    internal fun handleIncentivesHistoryError(throwable: Throwable) {
        // A failure on the first load replaces the list area with an error screen, since there are
        // no items to keep showing.
        getView()?.onLoadDataError()
        getView()?.showErrorScreen()
        LogMessagesUtil.printErrorLog(LOG_TAG, throwable, "Error on getting incentives history")
    }
}
