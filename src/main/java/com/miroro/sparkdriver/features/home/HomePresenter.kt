/*
 * Drives the home screen of the driver app. It loads the driver, then uses that driver and feature
 * flags to decide which side-menu entries, onboarding, terms and NDA screens, comms setup and
 * tracking mode the view gets. Most work is an Rx chain from an interactor whose result becomes
 * calls on the nullable view, and each subscription is passed to autoDispose. The driver field is
 * the shared state: setupView sets it after loadDriver succeeds, and the menu and navigation
 * helpers read it, treating null as not eligible. Booster offer handling checks the driver's
 * booster status, then shows a snackbar or the time slot picker, and keeps one countdown in
 * boosterOfferDisposable that turns the booster off when its slot ends.
 */
package com.miroro.sparkdriver.features.home

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.comms.model.CommsUser
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getQueryValues
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.home.wrapper.DeeplinkPathsResourceWrapper
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.common.IdFlowType
import com.miroro.sparkdriver.features.idVerification.common.PersonaIdOnboardingFlowType
import com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper
import com.miroro.sparkdriver.tracking.TrackingInteractor
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.wrapper.UriWrapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every dependency is passed in through the constructor. The view is reached through the nullable
 * view property, so each UI call is skipped while no view is attached.
 */
class HomePresenter(
    private val interactor: HomeInteractor,
    private val termsConditionsInteractor: TermsConditionsInteractor,
    private val credentialsManager: SparkCredentialsManager,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val trackingInteractor: TrackingInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val onBoardingInteractor: OnBoardingInteractor,
    private val repositoryDataManager: RepositoryDataManager,
    private val chatInteractor: ChatInteractor,
    private val quantumMetricsWrapper: QuantumMetricsWrapper,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val idFlowProvider: IdFlowProvider,
    private val deeplinkPaths: DeeplinkPathsResourceWrapper,
    private val uiAnalyticsManager: UIAnalyticsManager,
    homePresenterAnalyticsManager: HomePresenterAnalyticsManager,
    private val networkUtils: NetworkUtils,
    private val commsManager: CommsManager
) : LifecyclePresenter<IHomeView>() {

    /**
     * The aggregate analytics parameter is not kept as a property; its four sub-managers are read
     * into these fields once, at construction.
     */
    private val homeActivityAnalyticsManager = homePresenterAnalyticsManager.homeActivityAnalyticsManager

    private val boosterOffersAnalyticsManager = homePresenterAnalyticsManager.boosterOffersAnalyticsManager
    private val logoutAnalyticsManager = homePresenterAnalyticsManager.logoutAnalyticsManager
    private val memoryStateAnalyticsManager = homePresenterAnalyticsManager.memoryStateAnalyticsManager

    /**
     * Holds the running booster countdown from startBoosterOfferTimer. It is disposed before a new
     * timer starts and whenever updateBoosterButtonStatus recomputes the button, so at most one
     * countdown can fire handleBoosterTurnOff.
     */
    private var boosterOfferDisposable: Disposable? = null

    /**
     * Null until loadDriver succeeds and setupView stores it. Helpers written as driver?.flag ==
     * true treat null as false, so menus stay hidden and driver-dependent navigation is skipped
     * until then.
     */
    var driver: Driver? = null

    /**
     * Reached only from checkAndShowTermsAndConditions when no updated terms need showing, so the
     * NDA screen is never opened in the same pass as the terms screen. Errors are logged and
     * nothing is shown.
     */
    private fun checkAndShowNDAIfNeeded(driver: Driver) {
        termsConditionsInteractor
            .shouldShowUpdatedDoc(DocumentType.NDA, false)
            .applySchedulers()
            .subscribe(
                { shouldShowNda ->
                    if (shouldShowNda) {
                        view?.navigateToTermsAndConditions(driver, isNDA = true)
                    }
                },
                {
                    logger.printErrorLog(HomePresenter::class.java.simpleName, it, "Error checking NDA for driverType ${driver.driverType}")
                }
            ).autoDispose()
    }

    /**
     * Onboarding cards are offered first, then the terms check runs for the stored driver. Both
     * may navigate, and the terms check is skipped while driver is null.
     */
    private fun checkAndShowSetupScreens(cardDetails: List<CardDetails>) {
        showOnboardingCards(cardDetails)
        driver?.let {
            checkAndShowTermsAndConditions(it)
        }
    }

    private fun checkAndShowTermsAndConditions(driver: Driver) {
        // isDocAcceptanceEnabled gates both the terms and the NDA checks, because the NDA check
        // only starts from the false branch below.
        if (driver.isDocAcceptanceEnabled) {
            termsConditionsInteractor
                .shouldShowUpdatedDoc(DocumentType.TNC, false)
                .applySchedulers()
                .subscribe(
                    {
                        if (it) {
                            view?.navigateToTermsAndConditions(driver)
                        } else {
                            checkAndShowNDAIfNeeded(driver)
                        }
                    },
                    {
                        logger.printErrorLog(HomePresenter::class.java.simpleName, it, "Error navigating to terms and conditions for driverType ${driver.driverType}")
                    }
                )
                .autoDispose()
        } else {
            logger.printLog(HomePresenter::class.java.simpleName, "terms and conditions check is disabled")
        }
    }

    /**
     * True once the wall clock reaches timeInMillis. An input of 0 always counts as passed, which
     * is how a missing till time ends up as not forced offline in isValidForcedOffline.
     */
    private fun checkForTimePassed(timeInMillis: Long): Boolean = System.currentTimeMillis() >= timeInMillis

    /**
     * Needs both the driver and its market. If either is null, the flags call is skipped and only
     * handleMenuVisibility runs, so the menus are still set.
     */
    private fun checkOnBoardingConfigAndMenuVisibility() {
        // Flags are retrieved first and card details are fetched after them. onErrorReturn sits
        // below both, so a failure in either call yields an empty list. doFinally runs
        // handleMenuVisibility after the subscriber has handled the cards, or when the chain is
        // disposed.
        driver?.let { driver ->
            driver.market?.let { market ->

                onBoardingInteractor.retrieveOnboardingFlags(market, driver.driverType)
                    .doOnSuccess {
                        // Quantum metrics start only after the flags call succeeds, and before the
                        // card details are requested.
                        quantumMetricsWrapper.startIfEnabled(driver.driverUserId)
                    }
                    .flatMap { onBoardingInteractor.getOnBoardingCardDetails(driver) }
                    // On failure no onboarding cards are shown
                    .onErrorReturn { emptyList() }
                    .applySchedulers()
                    .doFinally { handleMenuVisibility() }
                    .subscribe { cardDetails ->
                        checkAndShowSetupScreens(cardDetails)
                    }
                    .autoDispose()
            } ?: handleMenuVisibility()
        } ?: handleMenuVisibility()
    }

    /**
     * Reached from handleBoosterOfferViewOnClick once location is available. A failed status
     * request logs the error snackbar event and shows the generic error snackbar instead of any
     * booster UI.
     */
    private fun fetchDriverBoosterStatus() {
        boosterOfferInteractor.getDriverBoosterOfferStatus()
            .applySchedulers()
            .subscribe(
                {
                    handleGetBoosterStatus(it)
                },
                {
                    uiAnalyticsManager.logErrorSnackbarDisplayed(it)
                    view?.showGenericErrorSnackbar()
                }
            )
            .autoDispose()
    }

    /**
     * Turns the booster off in the view and calls both stopDriverTracking and stopTrackingDriver.
     * It runs on fetch failure, when the cached status blocks the booster, when the countdown
     * fires, and at the end of updateBoosterButtonStatus when no valid slot exists.
     */
    private fun handleBoosterTurnOff() {
        view?.turnOffBoosterOffer()
        view?.stopDriverTracking()
        view?.stopTrackingDriver()
    }

    /**
     * Chaining model. A trip in progress starts chaining trip tracking and calls
     * stopTrackingDriver; otherwise driver tracking may start and chaining tracking stops. Plain
     * trip tracking is stopped in both branches.
     */
    private fun handleChainingTripOrDriverTracking() {
        interactor.isChainingTripInProgress()
            .applySchedulers()
            .subscribe { isTripInProgress ->
                (if (isTripInProgress) {
                    view?.startChainingTripTracking()
                    view?.stopTrackingDriver()
                } else {
                    isDriverTrackingEnabled()
                    view?.stopChainingTripTracking()
                })
                view?.stopTripTracking()
            }.autoDispose()
    }

    /**
     * Only paths that start with the resource hub path, ignoring case, are handled. The id and
     * category query values may each be null and are passed on as they are. A null wrapper or path
     * does nothing.
     */
    private fun handleDeeplink(deeplink: UriWrapper?) {
        deeplink?.getPath()?.apply {
            if (startsWith(deeplinkPaths.getResourcehub(), ignoreCase = true)) {
                navigateToDriverResourcesHub(deeplink?.getQueryParameter("id"), deeplink?.getQueryParameter("category"))
            }
        }
    }

    /**
     * On a failed fetch the booster is turned off and its button hidden, so the view keeps no on
     * state from before.
     */
    private fun handleFetchBoosterOfferFailure() {
        handleBoosterTurnOff()
        view?.hideBoosterOfferButton()
    }

    /**
     * When booster is enabled, the button is shown and the cached status decides what happens. Any
     * status other than an unexpired forced-offline one goes to updateBoosterButtonStatus, which
     * itself turns the booster off unless the status is ONLINE with no reason. An unexpired
     * forced-offline status turns it off directly.
     */
    private fun handleFetchBoosterOfferSuccess() {
        if (boosterOfferInteractor.getBoosterOfferEnabled()) {
            view?.showBoosterOfferButton()
            val boosterStatus = boosterOfferInteractor.getBoosterStatus(BoosterOffersAnalyticsManager.BoosterEventSource.BOOSTER_FETCH)
            if (shouldUpdateBoosterStatus(boosterStatus)) {
                updateBoosterButtonStatus(boosterStatus)
            } else {
                handleBoosterTurnOff()
            }
        } else {
            view?.hideBoosterOfferButton()
        }
    }

    /**
     * Each ID, document and payment reason maps to its own snackbar or a data refresh. Any other
     * reason value goes on to handleProp22BoosterStatus, which ends in the slot picker when
     * nothing there blocks the driver.
     */
    private fun handleGetBoosterStatus(boosterStatus: DriverBoosterOfferStatus) {
        when (BoosterDriverStatusReason.getByValue(boosterStatus.reason)) {
            BoosterDriverStatusReason.ID_VERIFICATION_NEEDED, BoosterDriverStatusReason.ID_ONBOARDING_NEEDED -> view?.showIdVerificationRequiredSnackbar()
            BoosterDriverStatusReason.ID_VERIFICATION_IN_PROGRESS, BoosterDriverStatusReason.ID_VERIFICATION_IN_REVIEW, BoosterDriverStatusReason.ID_ONBOARDING_IN_PROGRESS -> view?.showIdVerificationInProgressSnackbar()
            BoosterDriverStatusReason.ID_VERIFICATION_FAILED -> view?.notifyToRefreshData()
            BoosterDriverStatusReason.DOCUMENT_EXPIRED -> view?.showDriverDocumentExpiredSnackbar()
            BoosterDriverStatusReason.PAYMENT_EXPIRED -> view?.showDriverPaymentExpiredSnackbar()
            else -> handleProp22BoosterStatus(boosterStatus)
        }
    }

    /**
     * Re-evaluates the side-menu entries from the current driver and flags. Most helpers set their
     * entry both ways, so calling this again after the driver or flags change brings those entries
     * up to date.
     */
    private fun handleMenuVisibility() {
        shouldShowNotificationCenterMenu()
        shouldShowOrHideMyMetricMenu()
        showOrHideBonusMenu()
        showOrHideMyZone()
        showOrHideReferral()
        shouldShowTrainingAndCertificationMenu()
        shouldShowEngagedHoursMenu()
        shouldShowResourcesHubMenu()
        showOrHideVehicleMenu()
        showOrHideEarnings()
        shouldShowAvailability()
        showTripsMenu()
    }

    private fun handleProp22BoosterStatus(boosterStatus: DriverBoosterOfferStatus) {
        // Formats the till time with the pattern h:mm a. A null till gives an empty string, which
        // only the rest-time snackbar below uses.
        val turnOnTime = boosterStatus.till?.time?.formatTo("h:mm a") ?: ""
        // Order matters: an isProp22Ineligible reason wins over forced offline, which wins over an
        // eligibility check in progress. Only a status that clears all three reaches the slot
        // picker.
        when {
            BoosterDriverStatusReason.isProp22Ineligible(boosterStatus.reason) -> {
                // Driver hasn't completed mandatory course
                view?.showMandatoryCourseSnackbar()
            }
            // Forced offline blocks only while till is still ahead. For example, a till 30 minutes
            // ahead shows the rest snackbar with that time, while a till already passed falls
            // through to the later branches.
            isValidForcedOffline(boosterStatus) -> {
                // Driver doesn't meet rest requirements
                view?.showRestTimeSnackbar(turnOnTime)
            }
            BoosterDriverStatusReason.isEligibilityCheckInProgress(boosterStatus.reason) -> {
                view?.showUpdatingZoneSnackbar()
            }
            else -> {
                fetchBoosterOfferTimeSlotsRange()
            }
        }
    }

    /**
     * Non-chaining model. A trip in progress starts trip tracking and calls stopDriverTracking;
     * otherwise onDriverTrackingEnabled may call startDriverTacking and trip tracking stops.
     * Chaining tracking is stopped in both branches.
     */
    private fun handleTripOrDriverTracking() {
        interactor.isTripInProgress()
            .applySchedulers()
            .subscribe { isTripInProgress ->
                (if (isTripInProgress) {
                    view?.startTripTracking()
                    view?.stopDriverTracking()
                } else {
                    onDriverTrackingEnabled()
                    view?.stopTripTracking()
                })
                view?.stopChainingTripTracking()
            }.autoDispose()
    }

    /**
     * False when no driver is loaded yet.
     */
    private fun isBoosterOfferEnabled() = driver?.isDriverBoosterOfferFeatureEnabled ?: false

    /**
     * Returns nothing. It calls startTrackingDriver on the view when trackingInteractor reports
     * the driver available for tracking; a false result changes nothing.
     */
    private fun isDriverTrackingEnabled() {
        trackingInteractor.isDriverAvailableForTracking()
            .applySchedulers()
            .subscribe { isDriverTrackingEnabled ->
                if (isDriverTrackingEnabled) {
                    view?.startTrackingDriver()
                }
            }
            .autoDispose()
    }

    private fun isHomeRedesignEnabled() = featureFlagProvider.isHomeRedesignEnabled

    /**
     * The default argument reads the stored driver when called, so a null or inactive driver
     * disables the hub. A caller with a freshly fetched driver passes that driver's active flag
     * instead.
     */
    private fun isResourceHubEnabled(isDriverActive: Boolean = driver?.active ?: false) =
        featureFlagProvider.resourcesHubEnabled && isDriverActive

    /**
     * True when the reason is forced offline and till has not passed. A null till becomes 0, which
     * counts as passed, so a forced-offline status without till is never valid here.
     */
    private fun isValidForcedOffline(boosterStatus: DriverBoosterOfferStatus) =
        BoosterDriverStatusReason.isForcedOffline(boosterStatus.reason) && !checkForTimePassed(boosterStatus.till?.time ?: 0)

    /**
     * The loading bar is shown on subscribe and hidden in doFinally on success, error or disposal.
     * On error, the failure is logged and sent to analytics before the view's onLoadingDriverError
     * runs.
     */
    private fun loadDriver() {
        interactor.getDriver()
            .applySchedulers()
            .doOnSubscribe { view?.showLoadingProgressBar(true) }
            .doFinally { view?.showLoadingProgressBar(false) }
            .subscribe(
                { driver ->
                    setupView(driver)
                },
                {
                    logger.printErrorLog(HomePresenter::class.java.simpleName, it, "Error on loading driver")
                    homeActivityAnalyticsManager.errorLoadingDriver(it, "Error on loading driver, logging out")
                    view?.onLoadingDriverError()
                }
            )
            .autoDispose()
    }

    /**
     * Returns the repository call unchanged. initialize subscribes to it, and only errors are
     * acted on there.
     */
    private fun loadFeedbackCause(): Single<List<FeedbackCause>> {
        return repositoryDataManager.retrieveFeedbackCauses()
    }

    /**
     * Fetches the driver again instead of reading the field: initialize handles the deeplink right
     * after loadDriver starts, so the field may not be set yet. The hub opens only if the fetched
     * driver is active and the hub flag is on.
     */
    private fun navigateToDriverResourcesHub(trainingId: String?, marketSubcategory: String?) {
        interactor.getDriver()
            .applySchedulers()
            .subscribe(
                {
                    if (isResourceHubEnabled(it.active)) {
                        view?.navigateToResourcesHub(trainingId, marketSubcategory)
                    }
                },
                {
                    logger.printErrorLog(HomePresenter::class.java.simpleName, it, "There was an issue loading the driver for the resourcesHub navigation")
                }
            )
            .autoDispose()
    }

    /**
     * Legacy home path for cancellation and cold-chain notifications. Nothing happens without a
     * driver or a notification. Each type needs its own fields (trip id, task data, reason code or
     * order id), and if any needed field is null, the notification is dropped without feedback.
     */
    private fun navigateToHomeFragment(notification: Notification?) {
        driver?.let { driver ->
            notification?.let {
                when (it.type) {
                    // CANCEL_TASK, CANCEL_TRIP and PRE_PICKUP_TRIP_CANCEL share the pre-pickup
                    // cancellation screen and need only a trip id; the order ids are passed even
                    // when null.
                    NotificationType.CANCEL_TASK, NotificationType.CANCEL_TRIP -> it.tripId?.let { tripId -> view?.navigateToSparkHomeForPrePickupCancellation(driver, it.type, tripId, it.orderIds) }
                    // Chaining pre-pickup cancellation needs both task data and a trip id. The new
                    // pickup stop, removed activities and summary are passed as they are.
                    NotificationType.PRE_PICKUP_TASK_CANCEL -> it.taskData?.let { taskData -> it.tripId?.let { tripId -> view?.navigateToSparkHomeForChainingPrePickupCancellation(driver, it.type, tripId, taskData, it.newPickupStop, it.removedActivities, it.tripSummary) } }
                    NotificationType.PRE_PICKUP_TRIP_CANCEL -> it.tripId?.let { tripId -> view?.navigateToSparkHomeForPrePickupCancellation(driver, it.type, tripId, it.orderIds) }
                    // Post-pickup task cancel needs task data, a trip id and a reason code. The
                    // trip variant below needs no task data and passes null for it.
                    NotificationType.POST_PICKUP_TASK_CANCEL -> it.taskData?.let { taskData -> it.tripId?.let { tripId -> it.reasonCode?.let { reasonCode -> view?.navigateToSparkHomeForChaining(driver, it.type, tripId, reasonCode, taskData) } } }
                    NotificationType.POST_PICKUP_TRIP_CANCEL -> it.tripId?.let { tripId -> it.reasonCode?.let { reasonCode -> view?.navigateToSparkHomeForChaining(driver, it.type, tripId, reasonCode, null) } }
                    NotificationType.COLD_CHAIN_NUDGE -> {
                        it.taskData?.let { taskData ->
                            it.tripId?.let { tripId ->
                                view?.navigateToSparkHome(driver, it.type, tripId, it.coldChainExpiryTime, taskData)
                            }
                        }
                    }
                    // The expiry alert is keyed by a single order id instead of task data,
                    // together with the trip id and the cold-chain expiry time.
                    NotificationType.COLD_CHAIN_EXPIRY_ALERT -> {
                        it.orderId?.let { orderId ->
                            it.tripId?.let { tripId ->
                                view?.navigateToSparkHome(driver, it.type, tripId, it.coldChainExpiryTime, orderId)
                            }
                        }
                    }
                    else -> {
                        // Any other type reaching here, such as POST_PICKUP_CANCEL_TRIP,
                        // POST_PICKUP_CANCEL_ORDER or SPARK_NOW_NUDGE, needs a reason code and a
                        // trip id.
                        it.reasonCode?.let { reasonCode ->
                            it.tripId?.let { tripId ->
                                view?.navigateToSparkHome(driver, it.type, tripId, reasonCode, it.orderIds)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToIdOnboardingScreen() {
        driver?.let {
            view?.navigateToIdOnboardingScreen(driver = it)
        }
    }

    /**
     * Builds inquiry data from the stored driver and the flow type. With no driver, nothing is
     * prepared or shown.
     */
    private fun navigateToIdVerification(flowType: IdFlowType) {
        driver?.let { driverInfo ->
            val driverInquiryData = inquiryDataManager.prepareDriverInquiryData(driverInfo, flowType)
            view?.navigateToIdVerification(driverInquiryData)
        }
    }

    /**
     * Maps the booster reason to an ID flow. The Persona onboarding flow opens the onboarding
     * screen; every other flow starts verification with prepared inquiry data.
     */
    private fun navigateToIdVerificationByReason(reasonCode: String) {
        val idFlowType = idFlowProvider.getFlowByReason(BoosterDriverStatusReason.getByValue(reasonCode))
        when (idFlowType) {
            is PersonaIdOnboardingFlowType -> navigateToIdOnboardingScreen()
            else -> navigateToIdVerification(idFlowType)
        }
    }

    private fun onDriverTrackingEnabled() {
        trackingInteractor.isDriverAvailable()
            .applySchedulers()
            .subscribe { isDriverTrackingEnabled ->
                if (isDriverTrackingEnabled) {
                    view?.startDriverTacking()
                }
            }
            .autoDispose()
    }

    /**
     * onStopBoosterOffers passes null and onStartBoosterOffers passes its timeUntil. On success,
     * the button is recomputed from the cached status and the view is asked to refresh. On
     * failure, the slot error is shown, and the loading bar wraps the whole request.
     */
    private fun onStartOrStopBoosterOffers(timeInMillis: Long? = null) {
        boosterOfferInteractor.setBoosterOffersSchedule(timeInMillis)
            .applySchedulers()
            .doOnSubscribe { view?.showLoadingProgressBar(true) }
            .doFinally { view?.showLoadingProgressBar(false) }
            .subscribe(
                {
                    updateBoosterButtonStatus()
                    view?.notifyToRefreshData()
                },
                {
                    view?.showBoosterSlotError()
                }
            ).autoDispose()
    }

    private fun setOnboardingScreenPreference() {
        interactor.setOnboardingScreenPreference()
            .applySchedulers()
            .subscribe()
            .autoDispose()
    }

    /**
     * With the third-party comms flag on, comms is enabled and set up with a user built only from
     * the driver UUID; otherwise comms is disabled. The flag's current value is applied every time
     * setupView runs.
     */
    private fun setupComms(driver: Driver) {
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.enableComms()
            val commsUser = CommsUser(
                driverUUID = driver.driverUUID
            )
            commsManager.setupCommsUser(commsUser)
            logger.printLog(HomePresenter::class.java.simpleName, "setupComms $commsUser")
        } else {
            commsManager.disableComms()
            logger.printLog(HomePresenter::class.java.simpleName, "setupComms isThirdPartyCommsEnabled is disabled")
        }
    }

    private fun setupListeners() {
        if (isHomeRedesignEnabled()) {
            view?.setupFragmentListenersForHomeRedesign()
        }
    }

    /**
     * Order matters. The driver is stored first because the helpers that follow read the field,
     * not the parameter. Menu visibility is set later, inside
     * checkOnBoardingConfigAndMenuVisibility, when the onboarding chain ends.
     */
    private fun setupView(driver: Driver) {
        this.driver = driver
        view?.checkLastFragmentOpened()
        view?.setupNavigationAndNotification()
        setOnboardingScreenPreference()
        setupViewAccordingToDriver()
        checkOnBoardingConfigAndMenuVisibility()

        if (driver.isSparkFreelancer) view?.changeInternetTextForFreelancer()

        setupComms(driver)
    }

    /**
     * Contracted fleet drivers get their own menu setup before the display name is set; other
     * drivers only get the name.
     */
    private fun setupViewAccordingToDriver() {
        driver?.let { driver ->
            if (driver.isSparkContractedFleet) {
                view?.setupMenuForContractedFleet()
            }

            view?.setDriverDisplayName(driver.preferredFullName())
        }
    }

    /**
     * Needs both isFreelancer and the driver performance feature on the driver record. A null
     * driver hides the menu.
     */
    private fun shouldShowOrHideMyMetricMenu() {
        if (driver?.isFreelancer == true && driver?.isDriverPerformanceFeatureEnabled == true) {
            view?.showMyMetricMenu()
        } else this.view?.hideShowMyMetricMenu()
    }

    private fun shouldShowResourcesHubMenu() {
        if (isResourceHubEnabled()) {
            view?.showResourcesMenu()
        } else {
            view?.hideResourcesMenu()
        }
    }

    /**
     * True for any status except an unexpired forced-offline one. For example: reason none gives
     * true; forced offline with till an hour ahead gives false; forced offline with till already
     * passed gives true.
     */
    private fun shouldUpdateBoosterStatus(boosterStatus: DriverBoosterOfferStatus) = BoosterDriverStatusReason.isReasonNone(boosterStatus.reason) || !isValidForcedOffline(boosterStatus)

    /**
     * An empty list, including the one produced when the onboarding calls fail, skips the
     * onboarding screen.
     */
    private fun showOnboardingCards(cardDetails: List<CardDetails>) {
        if (cardDetails.isNotEmpty()) {
            view?.navigateToOnBoardingScreen(cardDetails)
        } else {
            logger.printLog(HomePresenter::class.java.simpleName, "cardDetails List is empty, skipping onBoarding screen")
        }
    }

    /**
     * Referral shows only for Spark freelancers with the referral incentive flag on. Everyone
     * else, including a null driver, gets false.
     */
    private fun showOrHideReferral() {
        val isVisible = if (driver?.isSparkFreelancer == true) {
            featureFlagProvider.isReferralIncentiveEnabled
        } else {
            false
        }
        view?.referralMenuVisibility(isVisible)
    }

    private fun showOrHideVehicleMenu() {
        if (driver?.isSparkFreelancer == true && featureFlagProvider.isVehicleInfoEnabled) {
            view?.showVehicleMenu()
        } else view?.hideVehicleMenu()
    }

    private fun showTripsMenu() {
        view?.showTripsMenuVisibility()
    }

    /**
     * The redesign forwards connectivity as a fragment result, while the legacy layout toggles its
     * own error view.
     */
    private fun updateConnectivityErrorView(isConnected: Boolean) {
        if (isHomeRedesignEnabled()) {
            view?.sendConnectivityChangedFragmentResult(isConnected)
        } else {
            view?.changeConnectivityErrorViewVisibility(isConnected)
        }
    }

    /**
     * Only toggles the sidebar entry for an ongoing trip; tracking is chosen separately by
     * handleTracking.
     */
    fun checkIfThereIsTripInCourse() {
        interactor.isTripInProgress()
            .applySchedulers()
            .subscribe { isTripInProgress ->
                if (isTripInProgress) {
                    logger.printLog(HomePresenter::class.java.simpleName, "There is a trip in progress, showing current trip on menu")
                    view?.showOngoingTripItemOnSidebar()
                } else {
                    logger.printLog(HomePresenter::class.java.simpleName, "There is no trip in progress, hiding current trip on menu")
                    view?.hideOngoingTripItemOnSidebar()
                }
            }.autoDispose()
    }

    /**
     * The loading bar wraps the request. The returned range and the opening source go to the view,
     * and handleProp22BoosterStatus calls this with the HOME_PAGE default.
     */
    fun fetchBoosterOfferTimeSlotsRange(sparkNowOpenSourceScreen: SparkNowOpenSourceScreen = SparkNowOpenSourceScreen.HOME_PAGE) {
        boosterOfferInteractor.fetchBoosterOfferTimeSlotsRange()
            .applySchedulers()
            .doOnSubscribe { view?.showLoadingProgressBar(true) }
            .doFinally { view?.showLoadingProgressBar(false) }
            .subscribe(
                { rangeResponse ->
                    view?.showBoosterSlots(rangeResponse.timeRange, sparkNowOpenSourceScreen)
                },
                {
                    view?.showBoosterSlotError()
                }
            )
            .autoDispose()
    }

    /**
     * Runs only when the notification center flag is on and the driver is loaded and is a Spark
     * freelancer. messageType and clearCache pass straight to the interactor, and the unread count
     * from the result drives the badge.
     */
    fun fetchUnReadNotificationsCount(
        messageType: MessageType = MessageType.PUSH,
        clearCache: Boolean = false
    ) {
        if (featureFlagProvider.isNotificationCenterMenuEnabled) {
            driver?.let {
                if (it.isSparkFreelancer) {
                    interactor
                        .fetchUnReadNotificationsCount(
                            messageType,
                            clearCache
                        )
                        .applySchedulers()
                        .subscribe(
                            { notificationsCount ->
                                handleUnreadNotificationsCount(notificationsCount.unreadCount)
                            },
                            { error -> logger.printErrorLog(HomePresenter::class.java.simpleName, error, "fetchUnReadNotificationsCount error ${error.localizedMessage}") }
                        )
                        .autoDispose()
                } else {
                    logger.printLog(HomePresenter::class.java.simpleName, "Notification center is disabled")
                }
            }
        }
    }

    /**
     * Without location, the enable-location sheet opens and no booster status is fetched.
     */
    fun handleBoosterOfferViewOnClick(hasLocation: Boolean) {
        if (!hasLocation) {
            view?.launchEnableLocationBottomSheet()
        } else {
            fetchDriverBoosterStatus()
        }
    }

    /**
     * Routes a tapped notification by type. Each branch uses only the arguments it needs, such as
     * pageAddress, notificationId, message, notification or trainingExternalId. Unlisted types are
     * logged and dropped.
     */
    @Suppress("ComplexMethod")
    fun handleNotificationType(
        notificationType: NotificationType,
        pageAddress: String?,
        notificationId: String? = null,
        message: Message? = null,
        notification: Notification?,
        trainingExternalId: String? = null
    ) {
        when (notificationType) {
            NotificationType.NEW_OFFERS -> {
                // Passes true as the push source, so the legacy layout opens offers at index 0 as
                // coming from push; the redesign goes to the heat map.
                onOfferNotificationReceived(true)
            }
            NotificationType.CANCEL_TRIP,
            NotificationType.CHANGE_DRIVER -> {
                onCancelTripAndChangeDriverNotificationReceived()
            }
            NotificationType.WEB_PAGE ->
                view?.navigateToWeb(pageAddress)
            NotificationType.DEEP_LINK ->
                view?.navigateToDeepLink(pageAddress, notificationId, message)
            NotificationType.DEEP_LINK_WITH_DETAIL ->
                view?.navigateToNotificationDetails(notificationId, message)
            NotificationType.CHAT_NOTIFICATION ->
                onChatNotificationReceived(notification)

            // These types carry their data in the notification. Under the redesign it goes to the
            // map fragment as it is; otherwise navigateToHomeFragment checks the fields each type
            // needs.
            NotificationType.POST_PICKUP_CANCEL_TRIP,
            NotificationType.POST_PICKUP_CANCEL_ORDER,
            NotificationType.COLD_CHAIN_EXPIRY_ALERT,
            NotificationType.POST_PICKUP_TASK_CANCEL,
            NotificationType.POST_PICKUP_TRIP_CANCEL,
            NotificationType.PRE_PICKUP_TASK_CANCEL,
            NotificationType.PRE_PICKUP_TRIP_CANCEL,
            NotificationType.CANCEL_TASK,
            NotificationType.SPARK_NOW_NUDGE,
            NotificationType.COLD_CHAIN_NUDGE -> navigateToHomeWithNotificationPayload(notification)
            NotificationType.TRIP_REMINDER -> navigateToHome()
            NotificationType.RESOURCE_HUB -> view?.navigateToResourcesHub(trainingExternalId)
            else ->
                logger.printLog(HomePresenter::class.java.simpleName, "Invalid notification type")
        }
    }

    /**
     * Asks for slots through fetchTimeSlotsRangeIfEligible and opens them with the NOTIFICATION
     * source. Any failure shows the generic error, returns to home and logs it as not eligible.
     */
    fun handleOpenSparkNowDeepLinkClick(hasLocation: Boolean) {
        if (!hasLocation) {
            view?.launchEnableLocationBottomSheet()
        } else {
            boosterOfferInteractor.fetchTimeSlotsRangeIfEligible()
                .applySchedulers()
                .subscribe(
                    {
                        view?.showBoosterSlots(it.timeRange, SparkNowOpenSourceScreen.NOTIFICATION)
                    },
                    {
                        view?.showGenericErrorSnackbar()
                        navigateToHome()
                        logger.printErrorLog(HomePresenter::class.java.simpleName, it, "Not eligible to show booster slots")
                    }
                )
                .autoDispose()
        }
    }

    /**
     * Chooses the tracking mode from the chaining flag. It is also reached from
     * onSparkNowStatusChange and after updateBoosterButtonStatus turns the booster on.
     */
    fun handleTracking() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            handleChainingTripOrDriverTracking()
        } else {
            handleTripOrDriverTracking()
        }
    }

    /**
     * The badge is visible only for a positive count. For example, 3 shows the badge and renders
     * 3, while 0 or a negative count hides it without rendering a number.
     */
    fun handleUnreadNotificationsCount(count: Int) {
        val shouldShowNotificationAlarm = count > 0
        view?.changeNotificationsBadgeCountVisibility(shouldShowNotificationAlarm)
        if (shouldShowNotificationAlarm) view?.renderNotificationBadgeCount(count)
    }

    /**
     * Does not wait for the driver, so the deeplink and listener steps below may run before
     * setupView stores it. That is why handleDeeplink's hub navigation fetches its own driver.
     * Feedback causes are requested with an empty success handler, and only errors are logged.
     */
    fun initialize(uriWrapper: UriWrapper? = null) {
        loadDriver()
        loadFeedbackCause()
            .applySchedulers()
            .subscribe(
                { },
                { logger.printErrorLog(HomePresenter::class.java.simpleName, it, "Error on loading feedback causes") }
            )
            .autoDispose()
        handleDeeplink(uriWrapper)
        setupListeners()
    }

    /**
     * Opens vehicles only for a loaded driver with isFreelancer set and the vehicle info flag on.
     */
    fun navigateToDriverVehicles() {
        driver?.let {
            if (it.isFreelancer && featureFlagProvider.isVehicleInfoEnabled) {
                view?.navigateToDriverVehicles()
            }
        }
    }

    /**
     * Returns null when no driver is loaded, otherwise whatever the view call returns.
     */
    fun navigateToEarnings(): Unit? = driver?.let {
        view?.goToSparkEarnings(it)
    }

    /**
     * The redesign goes to the heat map without needing a driver; the legacy home needs the driver
     * and does nothing without it.
     */
    fun navigateToHome() {
        if (isHomeRedesignEnabled()) {
            view?.navigateToHomeWithHeatMap()
        } else {
            driver?.let { view?.navigateToSparkHome(it) }
        }
    }

    fun navigateToHomeWithNotificationPayload(notification: Notification?) {
        if (isHomeRedesignEnabled()) {
            view?.navigateToHomeWithMapFragment(notificationData = notification)
        } else {
            navigateToHomeFragment(notification)
        }
    }

    /**
     * Every resume rechecks for a trip in progress, so the sidebar entry matches the current trip
     * state.
     */
    fun onActivityResumed() {
        logger.printLog(HomePresenter::class.java.simpleName, "HomeActivity onActivityResumed")
        checkIfThereIsTripInCourse()
    }

    fun onAllowAllTimeLocationText() {
        if (!isHomeRedesignEnabled()) {
            view?.showAllowAllTimeLocationText()
        }
    }

    /**
     * success tells whether updated booster info arrived. Failure turns the booster off and hides
     * its button.
     */
    fun onBoosterOfferUpdatedInfoReceived(success: Boolean) {
        if (success) {
            handleFetchBoosterOfferSuccess()
        } else {
            handleFetchBoosterOfferFailure()
        }
    }

    fun onCancelTripAndChangeDriverNotificationReceived() {
        if (isHomeRedesignEnabled()) {
            view?.navigateToHomeWithHeatMap()
        } else {
            view?.navigateToOffers(offerIndex = 2)
        }
    }

    fun onChatNotificationReceived(notification: Notification?) {
        notification?.let {
            chatInteractor.handleNotificationTap(
                notification = it
            ).applySchedulers().subscribe(
                { },
                { error ->
                    logger.printErrorLog(HomePresenter::class.java.simpleName, error, "Error on chat notification received")
                }
            ).autoDispose()
        }
    }

    /**
     * Wrapping the value in Single.just and observing on the Android main thread moves the view
     * update onto that thread, whichever thread reports the change.
     */
    fun onConnectivityChange(hasConnectivity: Boolean) {
        Single.just(hasConnectivity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateConnectivityErrorView)
            .autoDispose()
    }

    /**
     * Reads the incentiveId and executionId query values. Navigation happens only when incentiveId
     * is present, and the executionId value, which may be null, is passed as companyId.
     */
    fun onDeeplinkWithIncentiveDetails(pageAddress: String) {
        val incentiveId = pageAddress.getQueryValues("incentiveId")
        val companyId = pageAddress.getQueryValues("executionId")

        incentiveId?.let {
            view?.navigateToIncentiveDetailsFromDeepLink(incentiveId, companyId)
        }
    }

    fun onIdVerificationInquiryError() {
        logger.printLog(HomePresenter::class.java.simpleName, "Id verification error")
        view?.showIdVerificationError()
    }

    /**
     * Only logs the inquiry; success changes no state or view.
     */
    fun onIdVerificationInquirySuccess(inquiryData: DriverInquiryData, inquiryId: String, startTimeInUTC: String) {
        logger.printLog(HomePresenter::class.java.simpleName, "Id verification status inquiryData: $inquiryData inquiryId: $inquiryId startTimeInUTC: $startTimeInUTC")
    }

    /**
     * Uses the cached booster status. A null reason means no navigation.
     */
    fun onIdVerificationSnackbarOkClick() {
        val boosterStatus = boosterOfferInteractor.getBoosterStatus(
            BoosterOffersAnalyticsManager.BoosterEventSource.ID_VERIFICATION
        )
        boosterStatus.reason?.let { navigateToIdVerificationByReason(reasonCode = it) }
    }

    fun onLocationAvailabilityChanged() {
        view?.sendLocationPermissionChangedEvent()
    }

    fun onLocationOffText() {
        if (!isHomeRedesignEnabled()) {
            view?.turnOnLocationSettings()
        }
    }

    fun onMandatoryCourseSnackbarOkClick(): Unit? {
        return view?.navigateToTrainingCertification()
    }

    fun onOfferNotificationReceived(isFromPush: Boolean = false) {
        if (isHomeRedesignEnabled()) {
            view?.navigateToHomeWithHeatMap()
        } else {
            view?.navigateToOffers(isFromPush, offerIndex = 0)
        }
    }

    fun onReferralClicked() {
        view?.navigateToReferAndEarnActivity()
    }

    /**
     * A Spark Now status change re-picks the tracking mode.
     */
    fun onSparkNowStatusChange() {
        handleTracking()
    }

    fun onStartBoosterOffers(timeUntil: Long) {
        onStartOrStopBoosterOffers(timeUntil)
    }

    fun onStopBoosterOffers() {
        onStartOrStopBoosterOffers(null)
    }

    /**
     * Groups trim levels into four analytics priorities. The running levels post moderate,
     * UI_HIDDEN posts low, and the background, moderate and complete levels post high. Any other
     * value posts unknown. Only analytics and a log line happen here.
     */
    fun onTrimMemory(level: Int) {
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL -> {
                memoryStateAnalyticsManager.postMemoryModeratePriority()
                logger.printLog("MemoryTrimTAG", "Release any memory the app doesn't need to run.")
            }
            TRIM_MEMORY_UI_HIDDEN -> {
                memoryStateAnalyticsManager.postMemoryLowPriority()
                logger.printLog("MemoryTrimTAG", "Release any UI objects that currently hold memory.")
            }
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> {
                memoryStateAnalyticsManager.postMemoryHighPriority()
                logger.printLog("MemoryTrimTAG", "Release as much memory as the process can.")
            }
            else -> {
                memoryStateAnalyticsManager.postMemoryUnknownPriority()
                logger.printLog("MemoryTrimTAG", "Release any non-critical data structures.")
            }
        }
    }

    /**
     * The offers screen opens at index 2 under the redesign and at index 0 otherwise, never as
     * from push.
     */
    fun onTripsSideMenuItemClicked() {
        if (isHomeRedesignEnabled()) {
            view?.navigateToOffers(fromPush = false, offerIndex = 2)
        } else {
            view?.navigateToOffers(fromPush = false, offerIndex = 0)
        }
    }

    /**
     * Returns to home and re-evaluates every menu entry against the current driver and flags.
     */
    fun onUpdateHomeScreenAndMenuOptionsReceived() {
        navigateToHome()
        handleMenuVisibility()
    }

    fun onZoneMigrationSuccessEventReceived() {
        // Acts only under the redesign; the legacy layout ignores zone migration events here.
        if (featureFlagProvider.isHomeRedesignEnabled) {
            onUpdateHomeScreenAndMenuOptionsReceived()
        }
    }

    /**
     * All four must hold: the caller wants the button, the driver has the booster feature, booster
     * is available, and the redesign is off. The redesign therefore never makes this button
     * visible.
     */
    fun setBoosterOfferState(showBoosterButton: Boolean, isBoosterAvailable: Boolean) {
        val isVisible = showBoosterButton && isBoosterOfferEnabled() && isBoosterAvailable && !isHomeRedesignEnabled()
        view?.setBoosterOfferState(isVisible)
    }

    /**
     * Availability is hidden when on-demand offers are on and shown otherwise.
     */
    fun shouldShowAvailability() {
        if (featureFlagProvider.isOnDemandOffersEnabled) {
            view?.setAvailabilityVisibility(false)
        } else {
            view?.setAvailabilityVisibility(true)
        }
    }

    /**
     * Freelancers see engaged hours when either prop22Enabled or the driver's own enablePROP22Info
     * is on. A null driver hides the menu.
     */
    fun shouldShowEngagedHoursMenu() {
        if (driver?.isFreelancer == true && (featureFlagProvider.prop22Enabled || driver?.enablePROP22Info == true)) {
            view?.showEngagedHoursMenu()
        } else view?.hideEngagedHoursMenu()
    }

    fun shouldShowNotificationCenterMenu() {
        if (driver?.isFreelancer == true && featureFlagProvider.isNotificationCenterMenuEnabled) {
            view?.showNotificationCenterMenu()
        } else view?.hideNotificationCenterMenu()
    }

    fun shouldShowTrainingAndCertificationMenu() {
        if (driver?.isFreelancer == true && featureFlagProvider.trainingAndCertificationsMenuEnabled) {
            view?.showTrainingsMenu()
        } else view?.hideTrainingsMenu()
    }

    fun showOrHideBonusMenu() {
        if (driver?.isSparkFreelancer == true && featureFlagProvider.isIncentivesEnabled) {
            view?.showBonusMenu()
        } else view?.hideBonusMenu()
    }

    fun showOrHideEarnings() {
        if (featureFlagProvider.isEarningsMenuEnabled) {
            view?.showEarnings()
        } else view?.hideEarnings()
    }

    /**
     * My Zone shows only in the legacy layout, for Spark freelancers with the heat map flag on.
     */
    fun showOrHideMyZone() {
        if (driver != null && !isHomeRedesignEnabled() && driver?.isSparkFreelancer == true && featureFlagProvider.isHeatMapEnabled) {
            view?.showMyZone()
        } else {
            view?.hideMyZone()
        }
    }

    /**
     * Logs the logout, clears silent login and stops all four kinds of tracking before the view
     * signs out.
     */
    fun signOut() {
        logoutAnalyticsManager.logoutSuccess()
        credentialsManager.silentLoginStatus(false)
        view?.stopDriverTracking()
        view?.stopTripTracking()
        view?.stopTrackingDriver()
        view?.stopChainingTripTracking()
        view?.signOut()
    }

    /**
     * The delay is the target time minus the current epoch time, read as milliseconds; a target
     * 90,000 ms ahead fires after 90 seconds. A target already past gives a negative delay, which
     * RxJava's timer treats as zero, so the booster turns off at once.
     */
    fun startBoosterOfferTimer(timeUntil: Date) {
        boosterOfferDisposable?.dispose()
        val timerDisposable = Observable.timer(timeUntil.time - DateUtils.getCurrentTimeEpoch(), TimeUnit.MILLISECONDS)
            .applySchedulers()
            .subscribe {
                handleBoosterTurnOff()
                boosterOffersAnalyticsManager.logBoosterTurnedOffViaTimer()
            }
        boosterOfferDisposable = timerDisposable
        timerDisposable.autoDispose()
    }

    /**
     * The booster turns on only when the status is ONLINE with no reason and the stored slot time
     * is positive and still ahead. The view then shows it until that time, a timer is armed to
     * turn it off, and tracking is re-picked; every other case ends in handleBoosterTurnOff.
     * Passing a status skips the cached lookup.
     */
    fun updateBoosterButtonStatus(driverBoosterStatus: DriverBoosterOfferStatus? = null) {
        boosterOfferDisposable?.dispose()
        val boosterStatus = driverBoosterStatus ?: boosterOfferInteractor.getBoosterStatus(BoosterOffersAnalyticsManager.BoosterEventSource.BOOSTER_BUTTON)
        if (boosterStatus.status == BoosterOfferDriverStatus.ONLINE && BoosterDriverStatusReason.isReasonNone(boosterStatus.reason)) {
            val turnOnTime = boosterOfferInteractor.getBoosterTimeSlot()
            // For example, a slot of 0 or one second ago turns the booster off, while a slot ten
            // minutes ahead turns it on with a ten-minute countdown.
            if (!(turnOnTime <= 0 || checkForTimePassed(turnOnTime))) {
                // The view is cast to IBoosterButtonView; if it does not implement that type, the
                // turn-on call is skipped but the timer and tracking still run.
                val turnOnTimeDate = Date(turnOnTime)
                (view as? IBoosterButtonView)?.turnOnBoosterOffer(turnOnTimeDate)
                startBoosterOfferTimer(turnOnTimeDate)
                handleTracking()
                return
            }
        }
        handleBoosterTurnOff()
    }

    /**
     * Sends the receipt status for one notification; the result is not handled here.
     */
    fun updateNotificationReceiptStatus(notificationId: String, status: ReceiptStatus) {
        interactor.updateNotificationReceiptStatus(notificationId, status)
            .applySchedulers()
            .subscribe()
            .autoDispose()
    }
}
