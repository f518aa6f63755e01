package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.data.model.trip.Trip

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    startTripObserver: io.reactivex.subjects.c<String>,
    openTripDetailsObserver: io.reactivex.subjects.c<Pair<String, Boolean>>,
    val carouselCardClickObserver: io.reactivex.subjects.c<Int>
) : BasePresenter<IHomeTripsView>() {

    companion object {
        private const val TAG = "HomeTripsPresenter"
        const val FORCE_REFRESH_ON = true
        const val SHOW_PROGRESS_BAR_ON = true
        const val SHOW_PROGRESS_BAR_OFF = false
    }

    internal lateinit var selectedTrip: Trip
    internal lateinit var selectedChainTrip: ChainTrip
    internal lateinit var driver: Driver
    private var currentTrips: MutableList<eu.davidea.flexibleadapter.items.a_2<*>> = mutableListOf()
    private var isOfferAvailable: Boolean = false
    var anyTripInProgress: Boolean = false
        private set
    var startTripObserver: io.reactivex.subjects.c<String> = startTripObserver
        private set
    var openTripDetailsObserver: io.reactivex.subjects.c<Pair<String, Boolean>> = openTripDetailsObserver
        private set
    lateinit var rejectReasonCode: String

    /**
     * Lets callers check before reading selectedTrip, which throws if it has not been assigned.
     */
    internal val hasSelectedTrip: Boolean
        get() = this::selectedTrip.isInitialized

    /**
     * Force refresh home screen data with progress bar
     */
    internal fun forceRefreshHomeDataProgressBar() {
        refreshDataFromServerIfAllowed(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_ON)
    }

    /**
     * Force refresh home screen data with no progress bar
     */
    internal fun forceRefreshHomeDataNoProgressBar() {
        refreshDataFromServerIfAllowed(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_OFF)
    }

    internal fun fetchAvailableOffersNotification() {
        fetchAvailableOffersCountData()
    }

    internal fun handleOfferNotification(totalOffers: Int) {
        // Zero counts as no offers. A negative count would also be treated as none.
        isOfferAvailable = totalOffers > 0
        // Reads the lateinit driver, so driver must be set before any offer count arrives or this
        // throws UninitializedPropertyAccessException.
        getView()?.setupOffersNotification(totalOffers, driver, hasNewAppVersion())

        // The no-offer check only runs when offers exist, using the number of trips currently
        // held.
        if (isOfferAvailable) {
            checkIfNeedsToShowNoOfferView(currentTrips.size)
        }
    }

    fun onAppReviewNotificationReceived() {
        checkIfAppReviewIsNeeded()
    }

    fun onAmendNotificationReceived() {
        handleAmendNotification()
    }

    internal fun forceRefreshTripData() {
        // Chaining trips take no progress-bar flag. Non-chaining trips always refresh with the bar
        // shown.
        if (isChainingTrip()){
            fetchChainingTripLiteList(FORCE_REFRESH_ON)
        } else {
            fetchTripLiteList(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_ON)
        }
    }

    fun onActionRequiredBannerClicked() {
        determineActionBasedOnBoosterStatus()
    }

    /*
     * Check for Trip or Order cancellation for Pre Pick Up trips.
     */
    fun handleTripCancellation(cancelledTripId: String?) {
        // A null or empty id is ignored without logging, unlike the other cancellation handlers.
        if (!cancelledTripId.isNullOrEmpty()) {
            verifyCancelledTripOrTaskDetails(cancelledTripId)
        }
    }

    /*
     * Comparing the performed actions for Pre Pick Up trips or orders once we match the canceled id with trip Id.
     */
    fun determineCurrentTripMatchesCanceledTrip(canceledTripId: String?, reasonCode: String?) {
        // The offer count is refreshed before the trip list is fetched and matched against the
        // cancelled id.
        fetchAvailableOffersNotification()

        fetchHomeTripLiteData(callBack = { homeTripLiteResponse: HomeTripLiteResponse ->
            checkCanceledTrip(homeTripLiteResponse, canceledTripId, reasonCode)
        }) {}
    }

    /**
     * Fetches the trip details and sets them as the current trip.
     * @param tripExternalId external id of the trip
     * @param tripId id of the trip
     * @param tripPosition passed on to the success handler
     */
    fun fetchTripDetailsAndSetCurrentTrip(tripExternalId: String?, tripId: String?, tripPosition: Boolean?) {
        // Also reads the lateinit driver, which must already be initialized.
        autoDispose(applySchedulers(interactor.fetchTripDetails(tripExternalId, tripId, driver))
                .doOnSubscribe {
                    // doFinally hides the bar after success, error or disposal, so it never stays
                    // visible.
                    showProgressBar(true)
                }
                .doFinally {
                    showProgressBar(false)
                }
                .subscribe({
                    // A null result is dropped without a message, but the progress bar is still
                    // hidden.
                    it?.let {
                        handleTripDetailsSuccess(it, tripPosition)
                    }
                },
        { e -> getLogger().printErrorLog(TAG, e, "Error while accessing the fetchTripDetails")
            // tripPosition is used only on success. A failure only logs and shows the generic
            // snackbar.
            getView()?.showGenericErrorSnackBar()})
        )
    }

    fun determineCurrentTripMatchesCanceledChainingTask(canceledTripId: String?, taskData: List<TaskData>?, reasonCode: String?) {
        // All three arguments must be non-empty. An empty taskData list is rejected just like
        // null, and the call is then only logged.
        if (!canceledTripId.isNullOrEmpty() && !taskData.isNullOrEmpty() && !reasonCode.isNullOrEmpty()) {
            fetchAvailableOffersNotification()

            fetchHomeChainingTripLiteData(callBack = { response: HomeChainingTripLiteResponse ->
                checkCanceledOrderForChaining(response, canceledTripId, taskData, reasonCode)
            }) {}
            return
        }
        // The exception is built only to give the log an error type. It is never thrown.
        getLogger().printErrorLog(TAG, IllegalArgumentException(),
                "trip cancellation attempted, but at least one argument is null. tripId: $canceledTripId, taskData: $taskData, reasonCode: $reasonCode")
    }

    fun determineCurrentTripMatchesCanceledChainingTrip(canceledTripId: String?, reasonCode: String?) {
        // Both the id and the reason code must be non-empty. Otherwise no fetch happens and only
        // an error is logged.
        if (!canceledTripId.isNullOrEmpty() && !reasonCode.isNullOrEmpty()) {
            fetchAvailableOffersNotification()

            fetchHomeChainingTripLiteData(callBack = { response: HomeChainingTripLiteResponse ->
                checkCanceledTripForChaining(response, canceledTripId, reasonCode)
            }) {}
            return
        }
        getLogger().printErrorLog(TAG, message = "Invalid canceledTripId: $canceledTripId or reasonCode: $reasonCode")
    }

    fun determineCurrentTripMatchesCanceledOrder(canceledTripId: String?, orderIds: List<String>?, reasonCode: String?) {
        fetchAvailableOffersNotification()

        fetchHomeTripLiteData(callBack = { response: HomeTripLiteResponse ->
            checkCanceledOrder(response, canceledTripId, orderIds, reasonCode)
        }) {}
    }

    fun fetchChainingTripDetailsAndSetCurrentTrip(tripId: String?, hasStarted: Boolean) {
        autoDispose(applySchedulers(interactor.fetchChainingTripDetails(tripId))
                .doOnSubscribe {
                    showProgressBar(true)
                }
                .doFinally {
                    showProgressBar(false)
                }
                .subscribe({ trip ->
                    trip?.let {
                        handleChainingTripDetailsSuccess(it)
                    }
                }, { e ->
                    handleTripDetailsFetchError(e, tripId, hasStarted)
                })
        )
    }

    fun handlePrePickupTripOrTaskCancellation(cancelledTripId: String?, taskData: List<TaskData>?,
                                              newPickupStop: NewPickupStop?, removedActivities: RemovedActivities?,
                                              tripSummary: TripSummary?) {
        if (!cancelledTripId.isNullOrEmpty()) {
            // Without task data the whole trip was cancelled, otherwise only some of its tasks.
            val isTripCancellation = taskData == null
            autoDispose(applySchedulers(interactor.checkForTripOrTaskCancellation(cancelledTripId, taskData))
                    .doOnSubscribe {
                        getView()?.showProgressBar()
                    }
                    .doAfterTerminate {
                        getView()?.hideProgressBar()
                    }
                    .subscribe({ isCancelled ->
                        getView()?.showPrePickupCancellation(isCancelled, isTripCancellation, cancelledTripId,
                                newPickupStop, removedActivities, tripSummary)
                    }, {
                        // If the cancellation check fails, the sheet is still shown, with
                        // isCancelled false, so the driver always gets a response for a non-empty
                        // id.
                        getView()?.showPrePickupCancellation(false, isTripCancellation, cancelledTripId,
                                newPickupStop, removedActivities, tripSummary)
                    })
            )
            return
        }
        getLogger().printErrorLog(TAG, message = "tripId is null or empty")
    }

    fun onCancelAcknowledged(tripOrOrderCanceledAck: Boolean, openTripDetails: Boolean, tripId: String?) {
        // The refresh runs before any navigation, so the trip list reloads even when trip details
        // open next.
        if (tripOrOrderCanceledAck) {
            forceRefreshTripData()
            prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
        }
        // With a null tripId the request to open details is ignored, and the analytics event is
        // not sent.
        if (openTripDetails && tripId != null) {
            prePickupCancellationAnalytics.onNavigateToTripDetails(OpenScreen.HOME_SCREEN)
            if (isChainingTrip()) {
                navigateToChainingTripDetails(tripId)
            } else {
                navigateToTripDetails(tripId)
            }
        }
    }
}
