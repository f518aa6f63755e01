package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.tripdetails.TripStartResult
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_ONBOARDING_IN_PROGRESS
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_ONBOARDING_NEEDED
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_FAILED
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_IN_PROGRESS
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_IN_REVIEW
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_NEEDED
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.anyTripInProgress
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper
import com.miroro.sparkdriver.features.idVerification.common.IdFlowType
import com.miroro.sparkdriver.features.idVerification.common.PersonaIdOnboardingFlowType
import eu.davidea.flexibleadapter.items.a_2

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val healthInsuranceInteractor: HealthInsuranceInteractor,
    private val homeTripsResourceWrapper: HomeTripsResourceWrapper
) : BasePresenter<IHomeTripsView>() {

    private lateinit var selectedChainingTripLite: ChainTripLite
    private var clearDriverCache: Boolean = false


    private var hasAvailabilityToday = false
    private var anyTripInProgress = false
    private var currentTrips: MutableList<a_2<*>> = ArrayList()

    private fun handleDriverActivationState() {
        view?.hideDeactivationView()
        // The ID-verification-failed check must stay before the plain active branch, or a failed
        // driver would go on to fetch booster slots. A driver who is neither active nor
        // deactivated only has the deactivation view hidden.
        when {
            driver.active && hasIdVerificationFailed() -> {
                // The cache flag is only set here. This branch just hides the progress bar and
                // fetches nothing.
                clearDriverCache = true
                showProgressBar(false)
            }
            driver.active -> fetchDriverBoosterSlots()
            driver.isDeactivated() -> stopRefreshingFlow()
        }
    }

    private fun handleEtaValidationError(location: Location) {
        // The error sheet is shown only when ETA validation is mandatory for the trip. Otherwise
        // the trip is started anyway with the given location.
        if (selectedTrip.isEtaValidationMandatory) {
            view?.showEtaValidationErrorBottomSheet(selectedTrip)
            view?.hideProgressBar()
        } else startTripNonAssociate(location)
    }

    private fun handleLocationAndEtaCheckResponse(tripLite: ChainTripLite, tripStartResult: TripStartResult) {
        when (tripStartResult) {
            is TripStartResult.MockLocationFound -> view?.showMockLocationDetectedBottomSheet()
            is TripStartResult.EtaValidationError -> view?.showChainingEtaValidationErrorBottomSheet()
            is TripStartResult.TooEarlyToStart -> view?.openTooEarlyDialog(
                tripStartResult.response,
                tripLite.schedule.pickUpTime
            )
            is TripStartResult.StartTripError -> view?.showGenericErrorSnackBar()
            else -> {
                // Results not matched above are treated as a successful start.
                view?.navigateToChainingTripFlow()
                logger.printLog(
                    CLASS_LOG_TAG,
                    "Trip with tripId: ${selectedChainingTripLite.tripId} has been started. Navigating to trip flow"
                )
            }
        }
        // The progress bar is hidden after every TripStartResult, including the error results.
        view?.hideProgressBar()
    }

    private fun handlePendingNotification() {
        handleAmendNotification()
    }

    /**
     * The refresh flag is cleared only on success. On error the empty view is shown and the flag
     * is left set.
     */
    private fun handleRefreshHomeNotification() {
        fetchHomeTripLiteData(
            true,
            { response ->
                setRefreshHomeScreen(false)
                handleTripLiteResponse(response)
            },
            { showHomeEmptyView() }
        )
    }

    private fun handleRefreshHomeNotificationForChaining() {
        fetchHomeChainingTripLiteData(
            onSuccess = { response: HomeChainingTripLiteResponse ->
                setRefreshHomeScreen(false)
                handleChainingTripLiteResponse(response)
            },
            onError = { showHomeEmptyView() }
        )
    }

    private fun handleTripDetailsFetchError(throwable: Throwable, tripId: String?, tripStarted: Boolean) {
        when (throwable) {
            is TripCancelledException -> {
                // The trip is marked completed before the cancelled sheet is shown.
                setTripToCompleted(tripId)
                showChainTripCancelledBottomSheet(tripId, tripStarted)
            }
            else -> {
                logger.printErrorLog(CLASS_LOG_TAG, throwable, "Error while accessing the fetchTripDetails")
                view?.showGenericErrorSnackBar()
            }
        }
    }

    private fun handleTripDetailsSuccess(trip: Trip, tripPosition: Boolean?) {
        // A null tripPosition means the start-trip path: the trip becomes selectedTrip and the
        // view is told to start it. A non-null value opens trip details instead.
        if (tripPosition != null) {
            openTripDetailsAccordingDriver(trip, tripPosition)
        } else {
            selectedTrip = trip
            view?.onStartTripClicked(trip)
        }
    }

    private fun isChainingTrip() = featureFlagProvider.isChainingTripModelEnabled

    private fun handleTripLiteResponse(response: HomeTripLiteResponse) {
        // Both values are kept on the presenter for use after this response is handled.
        hasAvailabilityToday = response.hasAvailabilityToday()
        anyTripInProgress = response.trips.anyTripInProgress()

        when {
            // With on-demand offers enabled, the availability text is hidden whatever the response
            // contains.
            featureFlagProvider.isOnDemandOffersEnabled -> view?.hideAvailabilityText()
            else ->
                view?.setupAvailabilityText(response.availabilityText, driver)
        }

        view?.setupFeatureButtonsView(response.trips.size, driver)
        // An empty trip list first clears the stored current trip. The list reset runs in
        // doFinally, so the screen is cleared whether or not that clear call fails.
        if (response.trips.isEmpty())
            autoDispose(
                applySchedulers(interactor.clearAndStopCurrentTrip())
                    .doFinally {
                        // doFinally runs after this method has returned, so these UI updates come
                        // after the checkIfAppReviewIsNeeded call below.
                        currentTrips.clear()
                        view?.clearTripList()
                        shouldShowSparkNowSnackbar()
                        checkIfNeedsToShowNoOfferView(response.trips.size)
                    }
                    .subscribe(
                        { },
                        { logger.printErrorLog(CLASS_LOG_TAG, null, "Error on clearing current trip") }
                    )
            )
        else {
            checkIfNeedsToShowNoOfferView(response.trips.size)
            view?.showTripList(prepareTripLiteListItems(response.trips))
            view?.showDialogFromNotification()
        }

        checkIfAppReviewIsNeeded()
    }

    private fun hasIdVerificationFailed(): Boolean =
        BoosterDriverStatusReason.getByValue(boosterOfferInteractor.getDriverBoosterStatusReason()) ==
            BoosterDriverStatusReason.ID_VERIFICATION_FAILED

    private fun hasNewAppVersion(): Boolean =
        interactor.getVersionException()?.type == VersionException.Type.NEW_APP_VERSION

    private fun isBoosterOfferEnabled(): Boolean = driver.isDriverBoosterOfferFeatureEnabled

    private fun isDocumentOrPaymentExpired(status: BoosterDriverStatusReason): Boolean =
        BoosterDriverStatusReason.isDocumentExpired(status) ||
            BoosterDriverStatusReason.isPaymentExpired(status)

    /**
     * A missing till time is passed to checkForTimePassed as 0L.
     */
    private fun isValidForcedOffline(boosterStatus: DriverBoosterOfferStatus): Boolean =
        BoosterDriverStatusReason.isForcedOffline(boosterStatus.reason) &&
            !checkForTimePassed(boosterStatus.till?.time ?: 0L)

    private fun handleFetchBoosterOfferSuccess(boosterStatus: DriverBoosterOfferStatus) {
        view?.notifyBoosterOfferInfoUpdated(isRefreshRequested = true)
        setupViewBasedOnStatus(
            boosterStatus,
            boosterOfferInteractor.boosterOfferEnabled
        )
    }

    private fun handleIdVerificationNavigation(response: IdFlowType) {
        // Persona flow types go to the onboarding screen. All other flow types are passed on to ID
        // verification.
        if (response is PersonaIdOnboardingFlowType) {
            navigateToIdOnboardingScreen()
        } else {
            navigateToIdVerification(response)
        }
    }

    private fun handleIdVerificationStatusReasons(driverStatusReason: BoosterDriverStatusReason) {
        // The progress bar is hidden before the match, so it is hidden even for reasons that fall
        // into the no-op branch.
        showProgressBar(false)
        when (driverStatusReason) {
            ID_VERIFICATION_NEEDED,
            ID_ONBOARDING_NEEDED -> {
                setupVerifyIdentityUI()
            }
            ID_VERIFICATION_IN_PROGRESS,
            ID_ONBOARDING_IN_PROGRESS -> setupVerificationInProgressUI()
            // A failed verification removes the banner and forces a home data refresh instead of
            // showing a verification UI.
            ID_VERIFICATION_FAILED -> {
                view?.hideActionRequiredBanner()
                forceRefreshHomeDataProgressBar()
            }
            ID_VERIFICATION_IN_REVIEW -> setupVerificationInReviewUI()
            else -> { /** no-op, as there can be multiple boosterDriverStatusReason values*/ }
        }
    }

    private fun handleProp22StatusReasons(
        boosterStatus: DriverBoosterOfferStatus,
        isBoostersEnabled: Boolean
    ) {
        showProgressBar(false)

        // Branch order matters. Prop 22 ineligibility wins over a forced offline state, and both
        // apply only when boosters are enabled. The eligibility-in-progress branch ignores the
        // boosters flag.
        when {
            isBoostersEnabled && BoosterDriverStatusReason.isProp22Ineligible(boosterStatus.reason) -> {
                showHomeEmptyView()
                view?.setupActionRequiredBanner(
                    homeTripsResourceWrapper.getMandatoryCourseBannerText()
                )
                // The rest-time-shown flag is reset only on the ineligible branch. The other
                // branches leave it unchanged.
                boosterOfferInteractor.setRestTimeMessageShown(false)
            }
            // The same 0L fallback is used here when till is null.
            isBoostersEnabled && isValidForcedOffline(boosterStatus) -> {
                checkIfNeedToShowMandatoryRestBottomSheet(boosterStatus.till?.time ?: 0L)
                showHomeEmptyView()
                view?.hideActionRequiredBanner()
            }
            BoosterDriverStatusReason.isEligibilityCheckInProgress(boosterStatus.reason) -> {
                showHomeEmptyView()
                view?.hideActionRequiredBanner()
            }
            // this will cover the case when it is none
            else -> handleBoosterReasonNone()
        }
    }

    private fun loadHealthcareInsuranceData() {
        // Health care data is loaded only for freelancers, and only when the subsidy flag is on.
        if (driver.isFreelancer && featureFlagProvider.isHealthCareSubsidyEnabled
        ) {
            autoDispose(
                applySchedulers(healthInsuranceInteractor.loadHealthcareInsuranceData())
                    .subscribe(
                        { earningsAvailable ->
                            if (earningsAvailable) {
                                showHealthInsuranceEarningButtonView()
                                // The earnings flag is reset only after the button has been shown.
                                // A false result leaves both untouched, and errors are only
                                // logged.
                                checkAndResetEarningsAvailable()
                            }
                        },
                        {
                            logger.printErrorLog(
                                CLASS_LOG_TAG,
                                it,
                                "Error on loading driver's health care insurance status"
                            )
                        }
                    )
            )
        }
    }

    companion object {
        private const val CLASS_LOG_TAG = "HomeTripsPresenter"
    }
}
