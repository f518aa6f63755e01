/*
 * Drives a paged list of referred-driver incentives through interactor.fetchReferralFromApi.
 * initialize and swipe-to-refresh reset the state and load page 0 into a fresh list.
 * getMoreReferralItems appends the page held in pageNo. pageNo and hasNextPage are shared by both
 * paths and advance only on successful responses.
 */
package com.miroro.sparkdriver.features.earning.referral

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.referral.ReferralResponse
import com.miroro.sparkdriver.data.model.referral.ReferredDriverIncentives
import com.miroro.sparkdriver.features.earning.referral.ui.ReferralEarningItem

class ReferralStatusPresenter(private val interactor: ReferralInteractor) :
    LifecyclePresenter<IReferralStatusView>() {

    /**
     * Index of the next page to request. A failed request does not advance it, so the next
     * load-more asks for the same page again.
     */
    private var pageNo = 0
    private var hasNextPage = false
    fun getMoreReferralItems(showProgressBar: Boolean = false) {
        loadMoreReferrals(showProgressBar)
    }

    private fun getReferralList() {
        // Resetting first means a refresh always requests page 0 with an emptied list. For
        // example, after three loaded pages pageNo is 3 and drops back to 0.
        setDefaultValues()
        interactor.fetchReferralFromApi(pageNo)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }.doFinally {
                view?.hideProgressBar()
            }.subscribe(
                {
                    handleReferralListSuccess(it)
                },
                {
                    handleReferralListFailure(it)
                }

            ).autoDispose()
    }

    private fun loadMoreReferrals(showProgressBar: Boolean) {
        logger.printLog(
            ReferralStatusPresenter::class.java.simpleName,
            "PAGE: $pageNo"
        )
        interactor.fetchReferralFromApi(pageNo)
            .applySchedulers()
            .doOnSubscribe {
                if (showProgressBar) {
                    view?.showProgressBar()
                }
            }.doAfterTerminate {
                // This runs even when showProgressBar was false, so the view gets a hide call
                // without a matching show.
                view?.hideProgressBar()
            }.subscribe(
                {
                    handleLoadMoreReferralsSuccess(it)
                },
                {
                    handleLoadMoreReferralsFailure(it)
                }

            ).autoDispose()
    }

    fun handleLoadMoreReferralsFailure(throwable: Throwable) {
        logger.printErrorLog(
            ReferralStatusPresenter::class.java.simpleName,
            throwable,
            "Error loading more items"
        )
        view?.showLoadError()
    }

    fun handleLoadMoreReferralsSuccess(data: ReferralResponse?) {
        data?.let {
            // A null response changes nothing. A non-null one advances the page even if its
            // incentive list is empty.
            increasePage()
            setHasNextPage(data.pagination.hasNext)
            it.referredDriverIncentives.let { list ->
                view?.showMoreItems(
                    prepareReferralListItems(
                        list
                    )
                )
            }
        }
    }

    fun handleReferralListFailure(throwable: Throwable) {
        logger.printErrorLog(
            ReferralStatusPresenter::class.java.simpleName,
            throwable,
            "Error fetching response"
        )
        view?.showEmptyReferralsView()
    }

    fun handleReferralListSuccess(data: ReferralResponse?) {
        // A response with hasReferrals false is handled like a failure: it shows the empty view
        // and leaves pageNo at 0.
        if (data != null && data.hasReferrals) {
            increasePage()
            setHasNextPage(data.pagination.hasNext)
            view?.showComponentsView()
            view?.showReferralEarningAmount(data.earnedReferralAmount)
            view?.showReferralStatusList(prepareReferralListItems(data.referredDriverIncentives))
        } else {
            view?.showEmptyReferralsView()
        }
    }

    private fun increasePage() = pageNo++

    private fun prepareReferralListItems(data: List<ReferredDriverIncentives>):
        ArrayList<IFlexible<*>> {
        // Wraps each incentive in one ReferralEarningItem, keeping the input order; an empty input
        // gives an empty list.
        val items: ArrayList<IFlexible<*>> = ArrayList()
        items.addAll(
            data.map {
                ReferralEarningItem(it)
            }
        )
        return items
    }

    private fun setDefaultValues() {

        pageNo = 0
        hasNextPage = false
        view?.clearReferralList()
    }

    private fun setHasNextPage(nextPage: Boolean) {
        hasNextPage = nextPage
    }

    fun handleSwipeToRefresh() {
        getReferralList()
    }

    /**
     * Holds the last successful response's pagination.hasNext, and stays false after a reset until
     * the first page arrives.
     */
    fun hasNextPageRequest() = hasNextPage
    fun initialize() {
        getReferralList()
    }
}
