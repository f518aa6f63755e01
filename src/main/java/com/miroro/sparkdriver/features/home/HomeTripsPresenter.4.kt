package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.hasGoneThroughPickup
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import java.util.Date

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val idFlowProvider: IdFlowProvider,
    private val appRatingInteractor: AppRatingInteractor
) : BasePresenter<IHomeTripsView>() {

    companion object {
        private const val TAG = "HomeTripsPresenter"
    }

    private var progressBarVisible = false
    private var anyTripInProgress = false

    private fun checkCanceledTripForChaining(
        homeTripLiteResponse: HomeChainingTripLiteResponse,
        canceledTripId: String,
        reason: String
    ) {
        // Trip ids are matched ignoring case. If no trip in the response matches, nothing further
        // happens.
        homeTripLiteResponse.trips.firstOrNull { trip -> trip.tripId.equals(canceledTripId, true) }?.let {
            getChainTripDetails(it.tripId) { chainTrip ->
                selectedChainTrip = chainTrip
                // The trip and reason are stored before the pickup check. This is so later steps,
                // such as the post-cancellation analytics, read this cancellation's reason.
                rejectReasonCode = reason
                // Post-pickup cancellation handling runs only for trips that have already gone
                // through pickup. Other matches just update the stored selection.
                if (selectedChainTrip.hasGoneThroughPickup()) {
                    cancelTripPostPickUpChaining(
                        trip = chainTrip,
                        reasonCode = reason
                    )
                }
            }
        }
    }

    private fun checkCompanyAlert() {
        val companyAlertConfig = interactor.getCompanyAlertConfig()
        view?.setupCompanyAlertView(driver, companyAlertConfig)
    }

    private fun checkEtaAndStartTrip(location: Location?) {
        autoDispose(applySchedulers(interactor.getEta(selectedTrip, location)).subscribe(
            /* onSuccess = */ { estimatedArrivalTime ->
                val estimatedArrivalTimeResponse = estimatedArrivalTime.estimatedArrivalTimeResponse
                // A TOO_EARLY status stops the start and leaves the decision to the dialog. Any
                // other status starts the trip right away.
                val isTooEarly = estimatedArrivalTimeResponse.transitStatus == TransitStatus.TOO_EARLY
                if (isTooEarly) {
                    view?.openTooEarlyDialog(estimatedArrivalTimeResponse, selectedTrip)
                    view?.hideProgressBar()
                } else if (!isTooEarly) {
                    startTripNonAssociate(location)
                }
            },
            /* onError = */ { _ ->
                handleEtaValidationError(location)
            }
        ))
    }

    /**
     * The comparison is inclusive, so this returns true at exactly timeUntil. timeUntil is
     * compared against epoch milliseconds.
     */
    private fun checkForTimePassed(timeUntil: Long): Boolean {
        return System.currentTimeMillis() >= timeUntil
    }

    private fun checkIfAppReviewIsNeeded() {
        // The review flow is never offered while a trip is in progress.
        if (!anyTripInProgress && appRatingInteractor.isAppReviewNeeded()) {
            view?.startReviewFlow()
        }
    }

    private fun checkIfNeedStartTrip(location: Location?) {
        if (selectedTrip.hasStarted()) {
            logger.printLog(TAG, "Trip: ${selectedTrip.tripId} has already been started")
            // trip is already started by another session
            resumeTripStartedAnotherSession()
            // Returning here keeps a trip that is already started from being started a second
            // time.
            return
        }

        logger.printLog(TAG, "Trip: ${selectedTrip.tripId} needs to be started")
        // trip has not been started yet
        startTripAccordingToDriver(selectedTrip, location)
    }

    private fun checkIfNeedToShowMandatoryRestBottomSheet(tillTime: Long) {
        // The sheet and its log entry appear only while the interactor reports the rest message as
        // not yet shown.
        if (!boosterOfferInteractor.isRestTimeMessageShown) {
            view?.showMandatoryRestBottomSheet(tillTime.formatTo("h:mm a"))
            boosterOfferInteractor.logForcedOfflineAlertDisplayed(Date(tillTime).toString())
        }
    }

    private fun checkIfSelectedTripIsTheSameAsTripInProgress(currentTrip: Trip, location: Location?) {
        // Both the id match and the started state are required. A matching trip that has not
        // started still goes through the start checks.
        if (selectedTrip.tripId == currentTrip.tripId && currentTrip.hasStarted()) {
            // Selected trip is the one in progress(started) so continue with the flow to show the current trip info
            goToTripFlow()
        } else {
            // Selected trip is not the one in progress so check for other scenarios.
            checkIfNeedStartTrip(location)
        }
    }

    private fun checkOrderIdAndTaskPostCancellationState(orderIds: List<String>, task: Task): Boolean {
        // Analytics run only for tasks whose order is in the list. Tasks outside the list always
        // return false.
        if (orderIds.contains(task.orderId)) {
            postPickupCancellationAnalytics.checkTaskPostCancellationState(
                trip = selectedTrip,
                task = task,
                orderCancelReason = rejectReasonCode
            )
            return task.isInPostCancellationState()
        }
        return false
    }

    private fun checkToShowDriverAddVehicleNotificationView() {
        if (driver.isFreelancer && !driver.hasVehicleConfigured && featureFlagProvider.isVehicleInfoEnabled) {
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE)
        }
    }

    private fun checkToShowHeatMapProximityNotificationView() {
        if (driver.isFreelancer && featureFlagProvider.isHeatMapEnabled) {
            view?.showMyZoneButton()
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION)
        }
    }

    private fun continueRefreshingFlow(forceRefreshData: Boolean = true,
                                       showProgressBar: Boolean = true) {
        checkCompanyAlert()
        // The chaining path ignores both parameters and uses the stored progressBarVisible flag
        // instead.
        if (isChainingTrip) {
            fetchChainingTripLiteList(progressBarVisible)
        } else {
            fetchTripLiteList(
                forceRefreshData = forceRefreshData,
                showProgressBar = showProgressBar
            )
        }
    }

    private fun determineActionBasedOnBoosterStatus() {
        val reason = BoosterDriverStatusReason.getByValue(boosterOfferInteractor.driverBoosterStatusReason)
        when {
            // Expired documents or payment take priority over the PROP22 check. Every other reason
            // falls through to ID verification.
            reason.isDocumentOrPaymentExpired() -> view?.navigateToDocumentValidationWebPage()
            reason == BoosterDriverStatusReason.PROP22_INELIGIBLE -> view?.navigateToTrainingCertification()
            else -> handleIdVerificationNavigation(idFlowProvider.getFlowByReason(reason))
        }
    }

    private fun fetchAvailableOffersCountData() {
        // Only spark freelancers fetch the offer count. A failed fetch is only logged and changes
        // no view state.
        if (driver.isSparkFreelancer) {
            autoDispose(applySchedulers(interactor.fetchAvailableOffersCount(driver)).subscribe(
                { availableOffersCount -> handleOfferNotification(availableOffersCount.availableOffersToAccept) },
                { logger.printErrorLog(TAG, it) }
            ))
        }
    }

    private fun fetchChainingTripDetailsLite(tripIdAndPosition: Pair<String, Boolean>) {
        // The Boolean in the pair selects what the interactor fetches. The same value is passed to
        // the error handler.
        autoDispose(applySchedulers(interactor.fetchChainingTripDetailsLite(tripIdAndPosition.second))
                .doOnSubscribe { showProgressBar(true) }
                .doFinally { showProgressBar(false) }
                .subscribe(
                        { openChainingTripDetails(tripIdAndPosition) },
                        { error -> handleTripDetailsFetchError(error, tripIdAndPosition.second, false) }
                ))
    }

    private fun fetchChainingTripLiteList(showProgressBarForChainingTrips: Boolean) {
        // The progress bar is cleared in doFinally, so it is hidden on success, on error and on
        // disposal.
        autoDispose(applySchedulers(interactor.fetchHomeChainingTripLiteData(driver))
                .doOnSubscribe { shouldShowProgressBar(showProgressBarForChainingTrips) }
                .doFinally { showProgressBar(false) }
                .doOnSuccess { homeChainingTripLiteResponse ->
                    if (homeChainingTripLiteResponse.trips.isEmpty()) {
                        // doOnSuccess runs before the subscriber, so an empty trip list starts the
                        // offers fetch before the response is handled.
                        fetchAvailableOffersNotification()
                    }
                }
                .subscribe(
                        { homeChainingTripLiteResponse: HomeChainingTripLiteResponse ->
                            setRefreshHomeScreen(false)
                            handleChainingTripLiteResponse(homeChainingTripLiteResponse)
                        },
                        { error ->
                            showHomeEmptyView()
                            logger.printErrorLog(TAG, error)
                        }
                ))
    }

}
