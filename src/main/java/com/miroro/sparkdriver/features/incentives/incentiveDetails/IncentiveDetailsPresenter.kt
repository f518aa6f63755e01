/*
 * Loads one incentive's details and turns the response into view updates. getIncentiveDetails
 * checks connectivity, then calls the earned-and-expired request when an execution id is given, or
 * the ongoing request otherwise. Each request shows the progress bar on subscribe, hides it when
 * it ends, and is passed to autoDispose. A successful response fills in the summary, description
 * and title, then goes by config type to a handler that shows either an image with the first
 * event's progress or a list of event items. Every view call is null-safe, so results that arrive
 * with no view attached are skipped.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.data.model.incentive.IncentiveConfigType
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.data.model.incentive.IncentiveStatus
import com.miroro.sparkdriver.features.incentives.incentiveDetails.ui.IncentiveEventConjunctionItem
import com.miroro.sparkdriver.features.incentives.incentiveDetails.ui.IncentiveEventsListItem
import com.miroro.sparkdriver.features.incentives.incentiveDetails.ui.ReferralIncentiveEventsListItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils

private const val TAG = "IncentiveDetailsPresenter"

/**
 * Turned into a status by IncentiveStatus.getIncentiveStatus and compared with the response status
 * to decide whether the incentive counts as active.
 */
private const val INCENTIVE_IN_PROGRESS = "IN_PROGRESS"

class IncentiveDetailsPresenter (
    private val incentiveDetailsInteractor: IncentiveDetailsInteractor,
    private val networkUtils: NetworkUtils
) :
    LifecyclePresenter<IIncentiveDetailsView>() {

    /**
     * Connectivity is checked first, so no request starts offline. A null incentiveId only logs a
     * message, and the view gets no error or progress call. Whether executionId is present decides
     * which request is made.
     */
    fun getIncentiveDetails(
        incentiveId: String?,
        executionId: String?
    ) {
        when {
            !networkUtils.isInternetConnected() -> getView()?.showInternetError()

            incentiveId != null -> {
                if (executionId != null) {
                    getEarnedAndExpiredIncentiveDetails(incentiveId, executionId)
                } else {
                    getOngoingIncentiveDetails(incentiveId)
                }
            }

            else -> LogMessagesUtil.printLog("IncentiveDetailsPresenter","Pass incentiveId for getIncentiveDetails api call")
        }
    }

    private fun getEarnedAndExpiredIncentiveDetails(incentiveId: String, executionId: String) {
        // doFinally runs after success or error and on disposal, so the progress bar shown in
        // doOnSubscribe is hidden in every case.
        autoDispose(
            incentiveDetailsInteractor.getEarnedAndExpiredIncentiveDetails(
                incentiveId,
                executionId
            )
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.showProgressBar()
                }
                .doFinally {
                    getView()?.hideProgressBar()
                }
                .subscribe(
                    { response ->
                        handleIncentiveDetailsResponse(response)
                    },
                    { handleDetailsApiError() }
                )
        )
    }

    private fun getOngoingIncentiveDetails(incentiveId: String) {
        autoDispose(
            incentiveDetailsInteractor.getOngoingIncentiveDetails(incentiveId)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.showProgressBar()
                }
                .doFinally {
                    getView()?.hideProgressBar()
                }
                .subscribe(
                    { response ->
                        handleIncentiveDetailsResponse(response)
                    },
                    { handleDetailsApiError() }
                )
        )
    }

    /**
     * The error itself is ignored; every failure shows the same API error.
     */
    private fun handleDetailsApiError() {
        getView()?.showApiError()
    }

    /**
     * Summary, title and the details view are always set. When showProgressBar is false, no type
     * handler runs, so no image, progress or event list is shown.
     */
    private fun handleIncentiveDetailsResponse(incentiveDetailsResponse: IncentiveDetailsResponse) {
        getView()?.setSummaryAndDescription(incentiveDetailsResponse.incentiveSummary, incentiveDetailsResponse.incentiveDescription)
        getView()?.setToolbarTitle(incentiveDetailsResponse.incentiveName)
        getView()?.showDetailsView()
        if (incentiveDetailsResponse.showProgressBar) {
            when (incentiveDetailsResponse.incentiveConfigType) {
                // Any config type not listed here falls to handleIncentiveTypeOthers, which shows
                // the list layout.
                IncentiveConfigType.TIERED ->
                    handleIncentiveTypeTiered(incentiveDetailsResponse)
                IncentiveConfigType.PAY_PER_TRIP ->
                    handleIncentiveTypePayPerTrip(incentiveDetailsResponse)
                IncentiveConfigType.REFERRED_DRIVER ->
                    handleIncentiveTypeReferredDriver(incentiveDetailsResponse)
                IncentiveConfigType.REFERRING_DRIVER ->
                    handleIncentiveTypeReferringDriver(incentiveDetailsResponse)
                else ->
                    handleIncentiveTypeOthers(incentiveDetailsResponse)
            }
        }
    }

    /**
     * Shows all events as a list, with conjunction items between them, and no image.
     */
    private fun handleIncentiveTypeOthers(incentiveDetailsResponse: IncentiveDetailsResponse) {
        getView()?.hideIncentiveImage()
        getView()?.showIncentiveEventsList(
            prepareEventListItems(
                incentiveDetailsResponse.eventProgress,
                incentiveDetailsResponse.eventConjunctionType
            )
        )
        // The no-argument overload comes after the items are passed in, so the list is shown with
        // its content already set.
        getView()?.showIncentiveEventsList()
    }

    private fun handleIncentiveTypePayPerTrip(incentiveDetailsResponse: IncentiveDetailsResponse) {
        getView()?.showIncentiveImage()
        // True only when the response status equals the status built from INCENTIVE_IN_PROGRESS.
        val isIncentiveActive = (incentiveDetailsResponse.incentiveStatus == IncentiveStatus.getIncentiveStatus(INCENTIVE_IN_PROGRESS))
        // Only the first event is shown. A null or empty list means no progress call, though the
        // image is still shown.
        incentiveDetailsResponse.eventProgress?.firstOrNull()?.let {
            getView()?.showPayPerTripIncentiveProgress(
                it,
                isIncentiveActive,
                incentiveDetailsResponse.targetIncentiveAmount
            )
        }
    }

    private fun handleIncentiveTypeReferredDriver(incentiveDetailsResponse: IncentiveDetailsResponse) {
        // Uses the executionId from the response, not the one passed to getIncentiveDetails.
        val isExpired = isExpired(incentiveDetailsResponse.executionId)
        getView()?.showIncentiveEventsList(
            prepareReferralEventListItems(
                incentiveDetailsResponse.eventProgress,
                incentiveDetailsResponse.eventConjunctionType,
                isExpired
            )
        )
        getView()?.showIncentiveEventsList()
        getView()?.hideIncentiveImage()
    }

    private fun handleIncentiveTypeReferringDriver(incentiveDetailsResponse: IncentiveDetailsResponse) {
        val isIncentiveActive = (incentiveDetailsResponse.incentiveStatus == IncentiveStatus.getIncentiveStatus(INCENTIVE_IN_PROGRESS))
        val isExpired = isExpired(incentiveDetailsResponse.executionId)
        // The icon depends only on expiry, while isIncentiveActive only affects the progress
        // display.
        if (isExpired) {
            getView()?.showExpiredReferralIcon()
        } else {
            getView()?.showActiveReferralIcon()
        }
        getView()?.showIncentiveImage()
        incentiveDetailsResponse.eventProgress?.firstOrNull()?.let {
            getView()?.showReferringDriverIncentiveProgress(it, isIncentiveActive)
        }
    }

    private fun handleIncentiveTypeTiered(incentiveDetailsResponse: IncentiveDetailsResponse) {
        getView()?.showIncentiveImage()
        incentiveDetailsResponse.eventProgress?.firstOrNull()?.let {
            getView()?.showTieredIncentiveProgress(it)
        }
    }

    // Earned and expired incentives are the ones loaded with an execution id
    private fun isExpired(executionId: String?) = executionId != null

    /**
     * Puts one conjunction item between each pair of neighbouring events. For example, three
     * events with conjunction "AND" give event, AND, event, AND, event. A null conjunction gives
     * only the events, and a null list gives an empty list.
     */
    private fun prepareEventListItems(
        eventsList: List<EventProgress>?,
        eventConjunctionType: String?
    ) = mutableListOf<IFlexible<*>>().apply {
        eventsList?.let {
            for ((index, eventProgress) in it.withIndex()) {
                add(IncentiveEventsListItem(eventProgress))
                if (!(index == it.lastIndex) && eventConjunctionType != null)
                    add(IncentiveEventConjunctionItem(eventConjunctionType))
            }
        }
    }

    /**
     * Uses the same layout as prepareEventListItems, but each event item also gets the expiry flag
     * so it can be drawn as expired or active.
     */
    private fun prepareReferralEventListItems(
        eventsList: List<EventProgress>?,
        eventConjunctionType: String?,
        isExpired: Boolean
    ) = mutableListOf<IFlexible<*>>().apply {
        eventsList?.let {
            for ((index, eventProgress) in it.withIndex()) {
                add(ReferralIncentiveEventsListItem(eventProgress, isExpired))
                if (!(index == it.lastIndex) && eventConjunctionType != null)
                    add(IncentiveEventConjunctionItem(eventConjunctionType))
            }
        }
    }

}
