package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.util.LocationUtils

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val tripLiteAnalyticsManager: TripLiteAnalyticsManager,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val locationUtils: LocationUtils,
    private val homeTripsResourceWrapper: HomeTripsResourceWrapper,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper
) : BasePresenter<IHomeTripsView>() {

    /**
     * Emits pairs of trip external id and a show-progress flag; setupTripDetailsChangedEvent
     * consumes them.
     */
    private var openTripDetailsObserver: io.reactivex.subjects.c<Pair<String, Boolean>>

    private var progressBarVisible: Boolean = false
    private var isOfferAvailable: Boolean = false

    private fun shouldRefreshHomeScreen(): Boolean {
        return interactor.shouldRefreshHomeScreen()
    }

    private fun setupTripDetailsChangedEvent() {
        // An error ends this RxJava subscription, so after one logged failure later emissions are
        // no longer handled.
        autoDispose(
            openTripDetailsObserver.subscribe({ (tripExternalId, showProgressBar) ->
                getSelectedTrip(tripExternalId)?.let { trip ->
                    if (!trip.hasStarted()) {
                        tripLiteAnalyticsManager.moreInfoHomeTapped(trip)
                        fetchTripDetailsAndSetCurrentTrip(trip.tripExternalId, trip.tripId, showProgressBar)
                    }
                }
            }, { e ->
                logger.printErrorLog("HomeTripsPresenter", e)
            })
        )
    }

    private fun shouldShowProgressBar(shouldShow: Boolean) {
        // Shows the bar only when asked and not already visible; this method never hides it.
        if (shouldShow && !progressBarVisible) {
            showProgressBar(true)
        }
    }

    private fun startTripNonAssociate(currentLocation: Location) {
        autoDispose(
            applySchedulers(interactor.startTrip(selectedTrip, currentLocation))
                .subscribe({
                    goToTripFlow()
                }, { e ->
                    logger.printErrorLog("HomeTripsPresenter", e)
                })
        )
        // Runs right after subscribing, regardless of whether the start request later succeeds.
        logger.printLog(
            "HomeTripsPresenter",
            "Trip with tripId: ${selectedTrip.tripId} has just been started"
        )
    }

    private fun startTripAccordingToDriver(trip: Trip, location: Location) {
        checkEtaAndStartTrip(location)
    }

    private fun startOrResumeNormalTrip(currentLocation: Location) {

        // Logged before the mock location check, so attempts blocked by a fake location are still
        // recorded.
        tripAnalyticsManager.startOrResumeTripFromHome(selectedTrip)

        // When a fake location is detected, the current trip is never looked up and no trip is
        // started.
        if (locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, currentLocation)) {
            tripAnalyticsManager.logMockLocationDetected(
                selectedTrip,
                LocationInfo(currentLocation),
                FraudDetectionSourceEnum.START_TRIP_HOME.toString()
            )
            view?.showMockLocationDetectedBottomSheet()
            return
        }

        // A failed lookup still proceeds to checkIfNeedStartTrip instead of stopping the start
        // flow.
        autoDispose(
            applySchedulers(interactor.getCurrentTrip())
                .doOnSubscribe {
                    // Calls the view directly, so progressBarVisible is not updated here.
                    view?.showProgressBar()
                }
                .subscribe({ currentTrip ->
                    checkIfSelectedTripIsTheSameAsTripInProgress(currentTrip, currentLocation)
                }, {
                    checkIfNeedStartTrip(currentLocation)
                })
        )
    }

    private fun stopRefreshingFlow() {
        // Goes through showProgressBar(false) so progressBarVisible is reset and a later
        // shouldShowProgressBar call can show the bar again.
        showProgressBar(false)
        view?.hideAvailabilityText()
        view?.setupCompanyAlertView(driver, null)
        view?.setupFeatureButtonsView(1, driver)
        checkIfNeedsToShowNoOfferView(1)
        handleOfferNotification(0)
        view?.showDeactivationView()
        view?.notifyBoosterOfferInfoUpdated(false)
    }

    internal fun showOrderCancelDialog(
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?,
        displayId: String?,
        tripId: String?
    ) {
        val prePickupOrderCancelUIModel =
            prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
                newPickupStop,
                removedActivities,
                tripSummary,
                displayId
            )
        view?.showOrderCanceledBottomSheet(prePickupOrderCancelUIModel, tripId)
    }

    private fun updateUnreadNotificationCount() {
        if (driver.isSparkFreelancer) {
            view?.updateUnreadNotificationCount()
        }
    }

    private fun verifyCancelledTripOrTaskDetails(canceledTripId: String, orderIds: Array<out String>? = null) {
        // Failures in fetching the trip data are swallowed with no UI feedback.
        fetchHomeTripLiteData(onSuccess = {
            getCancelledTripDetails(it, canceledTripId, orderIds)
        }) {
        }
    }

    fun checkAppUpdate() {
        val appUpdate = interactor.versionException
        view?.setupAppUpdateView(appUpdate)
    }

    /**
     * The safe call skips evaluating the arguments when no view is attached, so the booster status
     * is not queried then and the result is null.
     */
    fun checkIfNeedsToShowNoOfferView(tripSize: Int) = view?.setupNoOfferView(
        tripSize,
        driver,
        canSetAvailability(),
        boosterOfferInteractor.getBoosterStatus(BoosterOffersAnalyticsManager.BoosterEventSource.NO_OFFER_VIEW),
        boosterOfferInteractor.getBoosterOfferEnabled(),
        isOfferAvailable
    )

    private fun setupVerificationInProgressUI() {
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.verifyIdentityInProgressText, homeTripsResourceWrapper.verifyIdentityInProgressBannerTitle, false)
    }

    private fun setupVerificationInReviewUI(){
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.needsReviewDescription, homeTripsResourceWrapper.needsReviewTitle, false)
    }

    private fun setupVerifyIdentityUI(){
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.verifyIdentityBannerText, homeTripsResourceWrapper.idVerificationRequiredTitle)
    }

    private fun setupViewBasedOnStatus(status: DriverBoosterOfferStatus, isBoosterOfferFlowEnabled: Boolean) {

       // The checks run in order and the first match wins; a reason that matches none of them
       // leaves the view unchanged.
       val statusReason = BoosterDriverStatusReason.getByValue(status.reason)
       when{
            BoosterDriverStatusReason.isDocumentExpired(statusReason) -> {
                setupAutoInsuranceExpiredUI()
            }
            BoosterDriverStatusReason.isPaymentExpired(statusReason) -> {
                setupNewEarningAccountRequiredUI()
            }
            BoosterDriverStatusReason.isIdVerification(statusReason) -> {
                handleIdVerificationStatusReasons(statusReason)
            }
            BoosterDriverStatusReason.isProp22Reason(statusReason) -> {
                handleProp22StatusReasons(status, isBoosterOfferFlowEnabled)
            }
            BoosterDriverStatusReason.isReasonNone(statusReason.name) -> {
                handleBoosterReasonNone()
            }
        }
    }

    /**
     * Keeps progressBarVisible in step with what the view was last told.
     */
    private fun showProgressBar(shouldShowProgressBar: Boolean) {
        if (shouldShowProgressBar) {
            progressBarVisible = true
            view?.showProgressBar()
        } else {
            progressBarVisible = false
            view?.hideProgressBar()
        }
    }
    /**
     * Clears the list and sets up the no-offer view with a trip size of 0.
     */
    private fun showHomeEmptyView() {
        view?.clearTripList()
        checkIfNeedsToShowNoOfferView(0)
    }

    internal fun showChainTripCancelledBottomSheet(canceledTripId: String?, tripStarted: Boolean) {
        // The message depends on whether the canceled trip had already started.
        val tripCanceledMessage = prepPickupCancellationResourceWrapper.getTripCancelledMessage(tripStarted)
        view?.showTripCanceledBottomSheet(tripCanceledMessage, canceledTripId)
    }
}
