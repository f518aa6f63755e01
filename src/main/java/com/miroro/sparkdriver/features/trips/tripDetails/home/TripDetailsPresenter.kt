/*
 * Runs in one of two modes, chosen by the initialize overload: a regular Trip drawn with its
 * driver, or a chained trip whose details are fetched by id. A regular start chains four steps:
 * last location, mock-location check, ETA check, then the start call with saving the current trip.
 * A chained start hands the location and ETA checks to StartTripInteractor and acts on its result.
 * Pushed cancellations and amendments are matched against the shown trip, and their sheets go
 * through runWhenResumed, so the view must report pauses with setPaused and call handlePostResume
 * once back.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper
import com.miroro.sparkdriver.chaining.tripdetails.TripStartResult
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasReturn
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.startTime
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.help.CancelTripInteractor
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsPresenter
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.LocationUtils

/**
 * The trip details screen opened from home, for a regular trip or a chained one: it shows the
 * trip, starts or resumes it, cancels it, and follows the cancellations the server pushes while
 * it is open.
 */
class TripDetailsPresenter(
    private val interactor: TripDetailsHomeInteractor,
    private val cancelTripInteractor: CancelTripInteractor,
    tripAnalyticsManager: TripAnalyticsManager,
    featureFlagProvider: FeatureFlagProvider,
    tripDetailsListMapper: TripDetailsListMapper,
    private val driverInteractor: DriverInteractor,
    private val chainTripInteractor: CurrentChainTripInteractor,
    tripDetailsChainingMapper: TripDetailsChainingMapper,
    resourceWrapper: TripDetailsResourceWrapper,
    private val locationUtils: LocationUtils,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    commsManager: CommsManager,
    private val appLocationManager: AppLocationManager,
    private val startTripInteractor: StartTripInteractor,
    pushNotificationInteractor: PushNotificationInteractor
) : BaseTripDetailsPresenter<ITripDetailsHomeView>(
    featureFlagProvider,
    tripAnalyticsManager,
    tripDetailsListMapper,
    tripDetailsChainingMapper,
    resourceWrapper,
    prepPickupCancellationResourceWrapper,
    pushNotificationInteractor,
    commsManager
) {

    /**
     * Changed only through setPaused. While it is true, runWhenResumed stores sheets in
     * pendingAction instead of showing them, and clearing it does not run the stored sheet.
     */
    private var isPaused = false

    /** A sheet asked for while the screen was paused; it is shown once the screen is back. */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The item click value is ignored: any item tap calls retrievePickStatus, which does nothing
     * for chained trips. Errors on either click stream are only logged.
     */
    override fun attachView(view: ITripDetailsHomeView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // The pick status row asks for a fresh status with its position.
        itemClickObserver.subscribe({ retrievePickStatus() }, { logger.printErrorLog(TAG, it) }).autoDispose()
        // Label taps open order line details only for regular trips. The first delivery task whose
        // id is among the tapped item's task ids is shown, and a tap that matches no task does
        // nothing.
        itemsLabelClickObserver.subscribe({ itemData ->
            if (!isChainingEnabled) {
                trip.deliveryTasks.firstOrNull { it.id in itemData.taskIds }?.let { view.showOrderLineDetails(it) }
            }
        }, { logger.printErrorLog(TAG, it) }).autoDispose()
    }

    /**
     * Chained trip: its details are fetched by id. A view-only screen shows them without the
     * start and cancel actions.
     */
    fun initialize(
        tripId: String,
        anyTripInProgress: Boolean = false,
        canStartTrip: Boolean = false,
        isViewOnly: Boolean = false
    ) {
        // The flags are set before loading because the load's success path reads anyTripInProgress
        // to set up the start button.
        isChainingEnabled = true
        this.anyTripInProgress = anyTripInProgress
        this.canStartTrip = canStartTrip
        this.isViewOnly = isViewOnly
        loadChainTripDetails(tripId)
    }

    /**
     * Regular trip: the trip handed in is shown, or the current trip when none is.
     */
    fun initialize(trip: Trip?, anyOtherTripInProgress: Boolean, canStartTrip: Boolean, driver: Driver) {
        isChainingEnabled = false
        this.anyTripInProgress = anyOtherTripInProgress
        this.canStartTrip = canStartTrip
        // The driver must be stored before showTrip, which passes it to setupView.
        this.driver = driver
        if (trip != null) {
            showTrip(trip)
        } else {
            // With no trip handed in, the stored current trip is loaded; if that fails, a log line
            // is written and nothing is drawn.
            interactor.getCurrentTrip()
                .applySchedulers()
                .subscribe({ showTrip(it) }, { logger.printErrorLog(TAG, it, "No trip to show") })
                .autoDispose()
        }
    }

    private fun showTrip(trip: Trip) {
        // The trip is stored first, because start, cancel and pick status later act on this field.
        this.trip = trip
        view?.setupView(driver, trip)
        view?.showTripDetailsListView(prepareTripDetailsItemList())
        setupStartTripButton(anyTripInProgress)
    }

    private fun loadChainTripDetails(tripId: String) {
        // The progress bar wraps the whole request: it is shown on subscribe and hidden on success
        // and error alike. A cancelled trip gets the cancelled sheet, while any other failure is
        // only logged and leaves the screen as it was.
        chainTripInteractor.getTripDetailsLite(tripId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ tripDetails ->
                chainTripDetailLite = tripDetails
                view?.setupView(tripDetails.tripMetaData.displayId, tripDetails)
                view?.showTripDetailsListView(prepareTripDetailsItemList())
                setupStartTripButton(anyTripInProgress)
            }, { error ->
                if (error is TripCancelledException) handleTripCancelled(tripId)
                else logger.printErrorLog(TAG, error, "Failed to fetch trip details")
            })
            .autoDispose()
    }

    /**
     * A trip already in progress is continued; otherwise it is started from the driver's location,
     * once the location is real and the driver isn't too early.
     */
    fun onStartOrResumeTrip() {
        // When isSafeToUseTrip fails, the driver sees a generic error and nothing starts.
        if (!isSafeToUseTrip()) {
            view?.showGenericErrorSnackBar()
            return
        }
        when {
            // Branch order matters: chained trips go to startChainTrip before any other check. For
            // a regular trip, either another trip in progress with canStartTrip set or this trip
            // already started skips the checks and opens the trip flow. For example, an unstarted
            // regular trip with no other trip in progress falls through to startRegularTrip.
            isChainingEnabled -> startChainTrip()
            anyTripInProgress && canStartTrip -> view?.navigateToTripFlow()
            trip.hasStarted() -> view?.navigateToTripFlow()
            else -> startRegularTrip()
        }
    }

    private fun startRegularTrip() {
        // The progress bar is shown here without a doFinally, so each branch that stops hides it
        // itself. On the happy path it stays up through the ETA check until startTrip finishes.
        appLocationManager.retrieveLastLocation()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .subscribe({ location ->
                if (locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, location)) {
                    // A location flagged as fake, subject to the mock-detection flag, stops the
                    // start: spinner off, button reset and the mock-location sheet shown.
                    view?.hideProgressBar()
                    view?.resetStartTripButton()
                    view?.showMockLocationDetectedBottomSheet()
                } else {
                    checkEtaAndStartTrip(location)
                }
            }, { error ->
                view?.hideProgressBar()
                view?.resetStartTripButton()
                // A failed location read is wrapped in LocationError so the view can ask for
                // location.
                view?.askForLocation(LocationError(error))
            })
            .autoDispose()
    }

    private fun checkEtaAndStartTrip(location: Location) {
        interactor.getEta(trip, location)
            .applySchedulers()
            .subscribe({ estimatedArrivalTime ->
                val response = estimatedArrivalTime.estimatedArrivalTimeResponse
                // On a successful ETA reply only TOO_EARLY stops the start; every other transit
                // status goes ahead.
                if (response.transitStatus == TransitStatus.TOO_EARLY) {
                    view?.hideProgressBar()
                    view?.resetStartTripButton()
                    view?.openTooEarlyDialog(response, trip)
                } else {
                    startTrip(location)
                }
            }, {
                // A failed ETA check blocks the start only when the trip requires it.
                if (trip.isEtaValidationMandatory == true) {
                    // Because the flag is compared with true, a null value counts as not mandatory
                    // and the trip starts without an ETA.
                    view?.hideProgressBar()
                    view?.resetStartTripButton()
                    view?.showEtaValidationErrorBottomSheet(trip)
                } else {
                    startTrip(location)
                }
            })
            .autoDispose()
    }

    private fun startTrip(location: Location) {
        // The trip is saved as current only after the start call succeeds, because setCurrentTrip
        // runs inside flatMap on the started trip. If either step fails, there is no navigation
        // and no comms event.
        interactor.startTripNonAssociate(trip, location)
            .flatMap { interactor.setCurrentTrip(it) }
            .applySchedulers()
            .doFinally { view?.hideProgressBar() }
            .subscribe({ startedTrip ->
                trip = startedTrip
                // The field now holds the started trip returned by the interactor, and the
                // TripStarted event goes out before the trip flow opens.
                sendCommsEvent(CommsEvent.TripStarted)
                view?.navigateToTripFlow()
            }, { error ->
                view?.resetStartTripButton()
                // The button is reset on any failure; a cancelled trip gets the cancelled sheet,
                // and anything else gets a generic snackbar.
                if (error is TripCancelledException) handleTripCancelled(trip.tripId)
                else view?.showGenericErrorSnackBar()
            })
            .autoDispose()
    }

    private fun startChainTrip() {
        // chainTripDetailLite must already have been loaded by initialize(tripId). The start
        // validation flag is compared with true, so null means no validation.
        val tripDetails = chainTripDetailLite
        startTripInteractor.checkLocationAndEtaForTrip(
            tripDetails.tripId,
            tripDetails.tripMetaData.tripStartValidationEnabled == true,
            tripDetails.hasStarted(),
            SourceScreen.TRIP_DETAILS
        ).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ result ->
                view?.resetStartTripButton()
                // The button is reset for every result, success included. The else branch covers
                // success and any result type not listed, and it sends TripStarted and opens the
                // chained trip flow.
                when (result) {
                    is TripStartResult.MockLocationFound -> view?.showMockLocationDetectedBottomSheet()
                    is TripStartResult.TooEarlyToStart ->
                        view?.openChainTripTooEarlyDialog(result.response, tripDetails.startTime)
                    is TripStartResult.EtaValidationError -> view?.showChainingEtaValidationErrorBottomSheet()
                    is TripStartResult.StartTripError ->
                        if (result.e is TripCancelledException) handleTripCancelled(tripDetails.tripId)
                        else view?.showGenericErrorSnackBar()
                    else -> {
                        sendCommsEvent(CommsEvent.TripStarted)
                        view?.navigateToChainingTripFlow()
                    }
                }
            }, { error ->
                view?.resetStartTripButton()
                // These are errors of the stream itself: a LocationError asks for location, and
                // any other error is only logged, with nothing shown to the driver.
                if (error is LocationError) view?.askForLocation(error)
                else logger.printErrorLog(TAG, error, "Error in start trip")
            })
            .autoDispose()
    }

    /**
     * The trip handed in replaces the stored one before the cancel flow, so the sheet uses this
     * trip's ids.
     */
    fun onCancelTripButtonClicked(trip: Trip) {
        this.trip = trip
        onCancelRequested()
    }

    fun onCancelTripButtonClickedForChaining() = onCancelRequested()

    /**
     * With pause offers on, a driver who may pause is offered that first; a failed eligibility
     * lookup still leads to the cancel sheet.
     */
    private fun onCancelRequested() {
        // With pause offers off, the cancel sheet comes straight away and no driver lookup is
        // made.
        if (!featureFlagProvider.isDriverPauseOfferEnabled) {
            showCancelTripBottomSheet()
            return
        }
        // The driver is read first for its user id, and then eligibility is fetched. If
        // alertEligibility is true the pause-offer sheet is shown; if false, the cancel sheet.
        driverInteractor.getDriver()
            .flatMap { cancelTripInteractor.fetchOfferPauseEligibility(it.driverUserId) }
            .applySchedulers()
            .subscribe({
                if (it.alertEligibility) view?.showPauseOfferBottomSheet() else showCancelTripBottomSheet()
            }, {
                logger.printErrorLog(TAG, it, "Error on fetching offer pause data")
                showCancelTripBottomSheet()
            })
            .autoDispose()
    }

    fun onCancelBottomSheetRequest() = showCancelTripBottomSheet()

    private fun showCancelTripBottomSheet() {
        if (!isSafeToUseTrip()) return
        // Chained trips pass the offer's total price. Regular trips leave totalPriceValue at its
        // 0.0 default and pass displayTripId as the message.
        if (isChainingEnabled) {
            view?.showConfirmCancelTripBottomSheet(
                getRejectActionType(),
                chainTripDetailLite.tripId,
                chainTripDetailLite.tripMetaData.displayId,
                chainTripDetailLite.hasReturn(),
                chainTripDetailLite.offerPrice.totalPrice.value
            )
        } else {
            view?.showConfirmCancelTripBottomSheet(getRejectActionType(), trip.tripId, trip.displayTripId, trip.isReturn)
        }
    }

    fun onCancelTripSuccess(message: String) {
        view?.cancelTripSuccess(message)
    }

    fun onCancelOrderAcknowledged(cancelAcknowledged: Boolean, navigateToTripDetails: Boolean) {
        // cancelAcknowledged wins: when both flags are true only the acknowledgement is logged,
        // and when both are false no analytics event is sent. The reload below runs either way,
        // but only for a chained trip whose details were already loaded.
        when {
            cancelAcknowledged -> prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
            navigateToTripDetails -> prePickupCancellationAnalytics.onNavigateToTripDetails(OpenScreen.TRIP_DETAILS_SCREEN)
        }
        // The trip changed on the server, so its details are loaded again.
        if (isChainingEnabled && isChainTripLiteInitialized()) loadChainTripDetails(chainTripDetailLite.tripId)
    }

    /**
     * Asks the server for the order's pick status and redraws the status row, the list's first.
     */
    fun retrievePickStatus() {
        if (isChainingEnabled || !isSafeToUseTrip()) return
        // The status is written to the trip as well as to the row. On failure the row stays as it
        // was and only a log line is written.
        interactor.pickReadyStatus(trip)
            .applySchedulers()
            .subscribe({ response ->
                trip.tripPickReadyStatus = response.tripPickReadyStatus
                view?.updatePickStatusItemView(PICK_STATUS_POSITION, response.tripPickReadyStatus)
            }, { logger.printErrorLog(TAG, it, "Error on get pickReadyStatus") })
            .autoDispose()
    }

    fun handleCanceledTripEvent(cancelledTripId: String) {
        // Unlike onChainTripCancelledEventReceived, there is no mode check here, so a matching id
        // ends either kind of trip.
        if (isCurrentTrip(cancelledTripId)) handleTripCancelled(cancelledTripId)
    }

    fun onChainTripCancelledEventReceived(tripId: String) {
        if (isChainingEnabled && isCurrentTrip(tripId)) handleTripCancelled(tripId)
    }

    /**
     * The cancelled orders leave the trip; its list is drawn again without them.
     */
    fun handleTaskCanceledEvent(cancelledTripId: String, cancelledOrderIds: Array<String>) {
        // Events for chained trips or for other trips are ignored. The server call runs before the
        // local change, so on failure the list keeps the cancelled orders.
        if (isChainingEnabled || !isCurrentTrip(cancelledTripId)) return
        interactor.cancelTasks(cancelledTripId, cancelledOrderIds)
            .applySchedulers()
            .subscribe({
                // Matching is on orderId. For example, tasks with order ids A, B and C with [B]
                // cancelled leave A and C, and the list is rebuilt from those two.
                trip.deliveryTasks = trip.deliveryTasks.filterNot { it.orderId in cancelledOrderIds }
                view?.showTripDetailsListView(prepareTripDetailsItemList())
            }, { logger.printErrorLog(TAG, it, "Error on deleting cancelled orders") })
            .autoDispose()
    }

    fun onChainTaskCancelledEventReceived(
        cancelledTripId: String?,
        cancelledTasks: List<Task>?,
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?
    ) {
        // The event is dropped outside chaining, when cancelledTasks is null, or when it is for
        // another trip.
        if (!isChainingEnabled || cancelledTasks == null || !isCurrentTrip(cancelledTripId)) return
        val uiModel = prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
            newPickupStop = newPickupStop,
            removedActivities = removedActivities,
            tripSummary = tripSummary,
            displayId = chainTripDetailLite.tripMetaData.displayId
        )
        // navigateToHome is false here, unlike a whole-trip cancel, and while the screen is paused
        // the sheet waits for handlePostResume.
        runWhenResumed { view?.showOrderCanceledBottomSheet(uiModel, false) }
    }

    fun onAmendNotificationReceived() {
        // Reading the amendment is left to the base presenter. Only the sheet is deferred while
        // paused, and a read error is only logged.
        getAmendNotification(
            { data -> runWhenResumed { view?.showTripAmendBottomSheet(data) } },
            { logger.printErrorLog(TAG, it, "Error on reading the trip amend notification") }
        )
    }

    fun onDriverPinAlreadyEntered() {
        view?.showDriverPinAlreadyEnteredBottomSheet()
    }

    fun setPaused(paused: Boolean) {
        // This only records the state; after resuming, handlePostResume must also be called for a
        // deferred sheet to appear.
        isPaused = paused
    }

    fun handlePostResume() {
        // The slot is cleared before the action runs, so each stored action runs at most once.
        pendingAction?.let {
            pendingAction = null
            it()
        }
    }

    /**
     * Back on screen, the start button is shown again for the trip's state (a start that was
     * interrupted leaves it usable).
     */
    fun onFragmentResumed() {
        if (isSafeToUseTrip()) setupStartTripButton(anyTripInProgress)
    }

    private fun handleTripCancelled(tripId: String) {
        if (isChainingEnabled) {
            // A chained trip is marked completed through the interactor, and both the result and
            // any error are ignored.
            startTripInteractor.setTripLiteToCompleted(tripId).applySchedulers().subscribe({}, {}).autoDispose()
        }
        // The message is read now, so a sheet deferred until resume shows the text that was
        // current at cancellation.
        val message = cancelledTripMessage
        runWhenResumed { view?.showTripCanceledBottomSheet(message, true) }
    }

    /**
     * Ids are matched ignoring case, and a null or blank id never matches. For example, "TRIP1"
     * matches a current id of "trip1".
     */
    private fun isCurrentTrip(tripId: String?) =
        isSafeToUseTrip() && !tripId.isNullOrBlank() && getCurrentTripId().equals(tripId, ignoreCase = true)

    /**
     * There is a single slot, so a second request while paused replaces the first. For example, an
     * order-cancel sheet followed by a trip-cancel sheet while paused leaves only the trip-cancel
     * sheet to show on resume.
     */
    private fun runWhenResumed(action: () -> Unit) {
        if (isPaused) pendingAction = action else action()
    }

    companion object {
        private const val TAG = "TripDetailsPresenter"
        private const val PICK_STATUS_POSITION = 0
    }
}
