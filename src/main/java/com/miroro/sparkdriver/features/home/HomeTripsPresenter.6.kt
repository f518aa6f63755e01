package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.TripCardMapper
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import eu.davidea.flexibleadapter.items.a_2
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.c

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val tripCardMapper: TripCardMapper
) : BasePresenter<IHomeTripsView>() {

    private var chainingTripLiteList: List<ChainTripLite>? = null
    private var tripLiteList: List<TripLite>? = null
    private var anyTripInProgress: Boolean = false
    private var hasAvailabilityToday: Boolean = false

    private var currentTrips: MutableList<a_2<*>> = mutableListOf()
    /**
     * Every trip card is given this same subject, and a PublishSubject only delivers events
     * emitted after a subscriber attaches.
     */
    var startTripObserver: c<String> = PublishSubject.create()
    var openTripDetailsObserver: c<Pair<String, Boolean>> = PublishSubject.create()

    private fun getChainTripDetailstoAttemptCancellation(
        tripId: String,
        tasks: List<TaskData>,
        cancellationReasonCode: String
    ) {
        val disposable = interactor
            .fetchChainingTripDetails(tripId)
            .applySchedulers()
            .doOnSubscribe {
                showProgressBar(true)
            }
            .doFinally {
                showProgressBar(false)
            }
            .subscribe(
                { trip ->
                    onChainTripDetailsFetchedToAttemptCancellation(
                        trip,
                        tripId,
                        tasks,
                        cancellationReasonCode
                    )
                },
                { error ->
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        error,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        // Tying the subscription to the presenter lifetime stops callbacks from reaching a
        // detached view.
        autoDispose(disposable)
    }

    private fun getChainTripDetails(tripId: String, onChainTripFetched: (ChainTrip) -> Unit) {
        val disposable = interactor
            .fetchChainingTripDetails(tripId)
            .applySchedulers()
            .doOnSubscribe {
                showProgressBar(true)
            }
            .doFinally {
                showProgressBar(false)
            }
            .subscribe(
                onChainTripFetched,
                { error ->
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        error,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        autoDispose(disposable)
    }

    private fun getChainingTripListForNavigation(): Single<List<ChainTripLite>> {
        // The cached list is reused when present; the local list is read only before the first
        // response has been cached.
        return chainingTripLiteList?.let {
            Single.just(it)
        } ?: run {
            interactor.fetchLocalTripList()
        }
    }

    private fun getSelectedChainingTrip(tripId: String): ChainTripLite? {
        // Null when the list has not been loaded yet or no trip matches; with duplicate ids the
        // first match wins.
        return chainingTripLiteList?.firstOrNull { it.tripId == tripId }
    }

    private fun getTripCardUiModel(
        trip: TripLite,
        isLastIndex: Boolean
    ): TripCardUiModel {
        return tripCardMapper.getTripCardUIModel(
            trip = trip,
            anyTripInProgress = anyTripInProgress,
            featureFlag = FeatureFlagUIModel(
                isRandomStartEnabled = featureFlagProvider.isRandomStartEnabled(),
                isOfferPriceEnabled = featureFlagProvider.isOfferPriceEnabled(),
                isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled(),
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled()
            ),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isLastIndex = isLastIndex
        )
    }

    private fun getSelectedTrip(deliveryNumber: String?): TripLite? {
        // A null deliveryNumber matches only trips whose tripExternalId is also null.
        return tripLiteList?.firstOrNull { it.tripExternalId == deliveryNumber }
    }

    private fun getTripDetails(deliveryNumber: String, onTripFetched: (Trip) -> Unit) {
        val disposable = interactor
            .fetchTripDetailsFromRemote(deliveryNumber, driver)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                onTripFetched,
                {
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        it,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        autoDispose(disposable)
    }

    private fun goToTripFlow() {
        // The progress bar is hidden only after navigation has been requested.
        view?.navigateToTripFlow()
        view?.hideProgressBar()
    }

    private fun getTaskInPostCancellationStateForChaining(
        taskStatusList: List<TaskData>,
        stop: Stop,
        activity: Activity,
        taskId: String
    ): TaskData? {
        return taskStatusList
            .find { taskData ->
                taskData.stopId == stop.stopId &&
                        taskData.activityId == activity.activityId &&
                        taskData.taskId == taskId
            }?.takeIf {
                activity.isInPostCancellationState()
            }
    }

    private fun handleAmendNotification() {
        getAmendNotification(
            { data: AmendNotificationData ->
                view?.showTripAmendBottomSheet(data)
            },
            { error: Throwable ->
                logger.printErrorLog(
                    "HomeTripsPresenter",
                    msg = "getAmendNotification errorHandle: ${error.message}"
                )
            }
        )
    }

    private fun handleBoosterReasonNone() {
        view?.hideActionRequiredBanner()
        // The rest-time flag is reset before refreshing, so the message can be shown again later.
        boosterOfferInteractor.setRestTimeMessageShown(false)
        continueRefreshingFlow()
    }

    private fun handleChainingTripDetailsSuccess(trip: ChainTrip) {
        view?.onStartTripClicked(trip.tripId)
    }

    private fun handleChainingTripLiteResponse(
        homeChainingTripLiteResponse: HomeChainingTripLiteResponse
    ) {

        hasAvailabilityToday = homeChainingTripLiteResponse.hasAvailabilityToday()
        // Set before the trip cards are built below, because getTripCardUiModel reads
        // anyTripInProgress for every card. Moving this after prepareChainTripLiteListItems would
        // render cards with the previous response's value.
        anyTripInProgress = homeChainingTripLiteResponse.trips.any {
            it.status == ChainTripStatus.INPROGRESS.name
        }

        // When on-demand offers are enabled, the availability text is hidden instead of filled in.
        if (featureFlagProvider.isOnDemandOffersEnabled()) {
            view?.hideAvailabilityText()
        } else {
            view?.setupAvailabilityText(
                homeChainingTripLiteResponse.availabilityText,
                driver
            )
        }

        view?.setupFeatureButtonsView(homeChainingTripLiteResponse.trips.size, driver)

        // An empty response also clears and stops any current chaining trip, not just the visible
        // list.
        if (homeChainingTripLiteResponse.trips.isEmpty()) {
            val disposable = interactor
                .clearAndStopCurrentChainingTrip()
                .applySchedulers()
                .doFinally {
                    currentTrips.clear()
                    view?.clearTripList()
                    shouldShowSparkNowSnackbar()
                    checkIfNeedsToShowNoOfferView(homeChainingTripLiteResponse.trips.size)
                    view?.showDialogFromNotification()
                }
                .subscribe({}, {
                    logger.printErrorLog(
                        "HomeTripsPresenter", msg = "Error on clearing current trip"
                    )
                })
            autoDispose(disposable)

        } else {
            checkIfNeedsToShowNoOfferView(homeChainingTripLiteResponse.trips.size)
            view?.showTripList(
                flexibleItems = prepareChainTripLiteListItems(
                    homeChainingTripLiteResponse.trips
                )
            )
            view?.showDialogFromNotification()
        }

        checkIfAppReviewIsNeeded()
    }
}
