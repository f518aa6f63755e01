package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.TripCardMapper
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import io.reactivex.subjects.c
import javax.inject.Inject

class HomeTripsPresenter
@Inject constructor(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val tripCardMapper: TripCardMapper,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper
) : BasePresenter<IHomeTripsView>() {

    private var startTripObserver: c<String>? = null
    private var openTripDetailsObserver: c<Pair<String, Boolean>>? = null
    private var anyTripInProgress: Boolean = false

    private fun fetchDriverBoosterOffersStatus() {
        boosterOfferInteractor.getDriverBoosterOfferStatus()
            .applySchedulers()
            .subscribe(
                this::handleFetchBoosterOfferSuccess,
                {
                    view?.notifyBoosterOfferInfoUpdated(false)
                }
            ).autoDispose()
    }

    private fun fetchDriverBoosterSlots() {
        if (isBoosterOfferEnabled()) {
            // Slots are refetched only once the stored next-call time has passed. Before that,
            // only the driver's booster status is fetched.
            if (checkForTimePassed(boosterOfferInteractor.getBoosterOfferNextCall())) {
                boosterOfferInteractor.fetchDriverBoosterOfferSlots()
                    .applySchedulers()
                    .subscribe(
                        { handleFetchBoosterOfferSuccess(it.driverStatus) },
                        {
                            showProgressBar(false)
                            view?.notifyBoosterOfferInfoUpdated(false)
                        }
                    ).autoDispose()
            } else {
                fetchDriverBoosterOffersStatus()
            }
        } else {
            // With booster offers off, no booster request is made and the refresh flow continues
            // directly.
            logger.printLog("HomeTripsPresenter", "Booster offer is not available.")
            continueRefreshingFlow()
        }
    }

    // Defaults to a forced refresh, unlike fetchHomeTripLiteData and fetchTripLiteList, which
    // default to no refresh.
    private fun fetchHomeChainingTripLiteData(
        forceRefresh: Boolean = true,
        onTripLiteFetched: (response: HomeChainingTripLiteResponse) -> Unit,
        onError: () -> Unit
    ) {
        interactor.fetchChainingTripLiteData(forceRefresh)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                { response ->
                    onTripLiteFetched.invoke(response)
                },
                {
                    onError.invoke()
                    showProgressBar(false)
                }
            ).autoDispose()
    }

    private fun fetchHomeTripLiteData(
        refresh: Boolean = false,
        onTripLiteFetched: (response: HomeTripLiteResponse) -> Unit,
        onError: () -> Unit
    ) {
        interactor.fetchTrips(refresh, getDriver())
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                { response ->
                    onTripLiteFetched.invoke(response)
                },
                {
                    onError.invoke()
                    showProgressBar(false)
                }
            ).autoDispose()
    }

    private fun fetchTripLiteList(
        refreshData: Boolean = false,
        showProgressBar: Boolean
    ) {
        interactor.fetchHomeTripLiteData(refreshData, getDriver())
            .applySchedulers()
            .doOnSubscribe {
                // The progress bar is shown only when the caller asks for it. It is always hidden
                // again in doFinally.
                shouldShowProgressBar(showProgressBar)
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the progress bar is hidden
                // and the booster view re-enabled on every path.
                showProgressBar(false)
                view?.enableBoosterView()
            }
            .doAfterSuccess {
                // With no trips to show, look for available offers instead
                if (it.trips.isEmpty()) {
                    // Runs after the success handler, so the trip list is handled before offers
                    // are looked up.
                    fetchAvailableOffersNotification()
                }
            }
            .subscribe(
                {
                    // The refresh flag is cleared before the response is handled, and only on
                    // success. After an error it keeps its value.
                    setRefreshHomeScreen(false)
                    handleTripLiteResponse(it)
                },
                {
                    showHomeEmptyView()
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        it
                    )
                }
            ).autoDispose()
    }

    // Returns null when no view is attached.
    private fun fillDriverInfo() = view?.let { view ->
        view.setWelcomeText(getDriver().preferredFirstName())
    }

    // Keeps input order and duplicates. An empty input gives an empty list.
    private fun getCancelledTaskIds(cancelledTasks: MutableList<TaskData>): MutableList<String> {
        val cancelledTaskIds = mutableListOf<String>()
        cancelledTasks.forEach {
            cancelledTaskIds.add(it.taskId)
        }
        return cancelledTaskIds
    }

    private fun getCancelledTripDetails(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String, cancelledOrderIds: Array<String>? = null) {
        // Trip ids are compared case-insensitively. If no trip matches, nothing is shown.
        homeTripLiteResponse.trips.firstOrNull { it.tripId.equals(canceledTripId, true) }?.run {
            // Non-null order ids mean only those orders were cancelled. Null means the whole trip
            // was, and the message depends on whether it has started.
            if (cancelledOrderIds != null) {
                handleOrderCancellation(this.deliveryTasks, this.displayTripId, cancelledOrderIds, canceledTripId)
            } else {
                val topic = prepPickupCancellationResourceWrapper.getTripCancelledMessage(hasStarted())
                view?.showTripCanceledBottomSheet(topic, canceledTripId)
            }
        }
    }

    private fun getChainTripCardUiModel(tripData: ChainTripLite, isFirstTrip: Boolean): TripCardUiModel {
        // Feature flags, anyTripInProgress and both observers are read each time a card is built.
        // A card built before an observer is assigned gets null for it.
        return tripCardMapper.getChainingTripCardUIModel(
            chainTripLite = tripData,
            anyTripInProgress = anyTripInProgress,
            isFirstTrip = isFirstTrip,
            featureFlagUIModel = FeatureFlagUIModel(
                isRandomStartEnabled = featureFlagProvider.isRandomStartEnabled(),
                isOfferPriceEnabled = featureFlagProvider.isOfferPriceEnabled(),
                isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled(),
                isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled(),
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled(),
                isBillableWeightEnabled = featureFlagProvider.isBillableWeightEnabled()
            ),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver
        )
    }

}
