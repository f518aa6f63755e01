/*
 * Loads a paged list of incentives through the interactor and gives the view ready-made list
 * items, switching between progress, error, coming-soon and list states. initialize starts the
 * first load and subscribes to the load-more footer's event stream. loadIncentiveListData restarts
 * paging at page zero, while loadMoreIncentiveList asks for the current page only while hasNext is
 * true. Both rely on currentPage and hasNext, which processPagination updates after each non-empty
 * first-load response or any successful load-more response, and every subscription is tied to the
 * presenter's lifecycle through autoDispose.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.incentive.IncentiveConfigType
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.data.model.incentive.IncentivePagination
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.DetailedIncentiveListItem
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.IncentiveListItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

class IncentiveListPresenter(private val incentiveListInteractor: IncentiveListInteractor,
                             private val networkUtils: NetworkUtils) : LifecyclePresenter<IIncentiveListView>() {

    /**
     * The footer item is given this subject, and setupOnLoadMoreClickedEvent turns each emission
     * into a showLoadMoreButtonClicked call on the view.
     */
    private val loadMoreObserver = PublishSubject.create<Unit>()
    private val loadMoreButtonFooterItem = LoadMoreButtonFooterItem(loadMoreObserver)

    /**
     * Zero-based page index passed to the interactor; after a successful first load it is 1, so
     * the next load-more requests page 1.
     */
    private var currentPage = 0
    var hasNext = false

    companion object {
        const val MAX_ITEMS_PER_PAGE = 13
        private const val TAG = "IncentiveListPresenter"
    }

    private fun setupOnLoadMoreClickedEvent() {
        loadMoreObserver.applySchedulers().subscribe({
            view?.showLoadMoreButtonClicked()
        }, { error ->
            LogMessagesUtil.printErrorLog(TAG, error)
        }).autoDispose()
    }

    fun initialize() {
        loadIncentiveListData()
        setupOnLoadMoreClickedEvent()
    }

    fun loadIncentiveListData() {
        // With no connection no request is made, and currentPage and hasNext keep their previous
        // values.
        if (!networkUtils.isInternetConnected()) {
            view?.showInternetError()
            view?.hideProgressBar()
        } else {
            // Hide the load more button again while the list is (re)loaded from the first page
            view?.hideLoadMoreButton()
            // Resetting before the request makes a reload start again at page 0 whatever was
            // loaded before.
            setPageToInitialPosition()
            view?.hideErrorScreen()
            incentiveListInteractor.getIncentiveList(currentPage, MAX_ITEMS_PER_PAGE)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgressBar() }
                    .doFinally { view?.hideProgressBar() }
                    .subscribe(this::handleIncentiveList, ::handleIncentiveListError)
                    .autoDispose()
        }
    }

    internal fun handleIncentiveList(incentiveListResponse: IncentiveListResponse) {
        // In the empty case processPagination is skipped, so currentPage and hasNext keep their
        // earlier values.
        if (incentiveListResponse.incentives.isEmpty()) {
            view?.showComingSoonScreen()
            LogMessagesUtil.printLog(TAG, "IncentiveList data is empty")
        } else {
            processPagination(incentiveListResponse.pagination)
            view?.hideErrorScreen()
            view?.showLoadMoreSuccess(prepareListItems(incentiveListResponse.incentives))
            LogMessagesUtil.printLog(TAG, "IncentiveList data list size:${incentiveListResponse.incentives.size}")
        }
    }

    internal fun handleIncentiveListError(error: Throwable) {
        view?.showLoadDataError()
        view?.showErrorScreen()
        LogMessagesUtil.printErrorLog(TAG, error, "Error on getting incentives")
    }

    fun loadMoreIncentiveList() {
        LogMessagesUtil.printLog(TAG, "PAGE: $currentPage")

        // When the last response reported no further page, the footer and spinner are hidden and
        // no request is sent.
        if (!hasNext) {
            view?.hideLoadMoreButton()
            view?.hideProgressBar()
            return
        }
        incentiveListInteractor.getIncentiveList(currentPage, MAX_ITEMS_PER_PAGE)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                        { response ->
                            processPagination(response.pagination)
                            // Pagination is processed before the items reach the view, so
                            // currentPage already points at the following page.
                            handleLoadMoreIncentives(response.incentives)
                        },
                        { error ->
                            handleLoadMoreError(error)
                        }
                )
                .autoDispose()
    }

    private fun handleLoadMoreIncentives(incentiveList: List<IncentiveDetails>) = view?.showLoadMoreSuccess(prepareListItems(incentiveList))

    /**
     * currentPage is not advanced on failure, so showing the footer again lets the next load-more
     * retry the same page.
     */
    private fun handleLoadMoreError(error: Throwable) {
        view?.showLoadMoreButton(loadMoreButtonFooterItem)
        view?.showLoadMoreError()
        LogMessagesUtil.printErrorLog(TAG, error, "Error on loading more incentives. " + "Page: $currentPage")
    }

    /**
     * Pay-per-trip, referring-driver and tiered incentives become DetailedIncentiveListItem and
     * every other type becomes IncentiveListItem, keeping the input order.
     */
    private fun prepareListItems(incentiveList: List<IncentiveDetails>): MutableList<AbstractFlexibleItem<*>> {
        val dataList = ArrayList<AbstractFlexibleItem<*>>(incentiveList.size)
        val detailedIncentiveTypes = listOf(IncentiveConfigType.PAY_PER_TRIP,
                IncentiveConfigType.REFERRING_DRIVER, IncentiveConfigType.TIERED)

        for (incentive in incentiveList) {
            dataList.add(
                    if (incentive.incentiveConfigType in detailedIncentiveTypes) {
                        DetailedIncentiveListItem(incentive)
                    } else {
                        IncentiveListItem(incentive)
                    }
            )
        }

        return dataList
    }

    /**
     * For example, a successful page 0 response with hasNext true leaves currentPage at 1 and
     * hasNext true, so the next load-more requests page 1.
     */
    private fun processPagination(pagination: IncentivePagination) {
        hasNext = pagination.hasNext

        // Increment page number only after receive success data
        currentPage++
    }

    private fun setPageToInitialPosition() {
        currentPage = 0
    }
}
