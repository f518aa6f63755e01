/*
 * Runs the screen for a trip in progress. It loads or restores the driver and current trip, copies
 * both into the TripFlowRouter, and reacts to help, chat, cancellation, reassignment and
 * cold-chain events by calling interactors and telling the view what to show. Shared state is
 * driver and currentTrip, plus cancelledTrip, rejectReasonCode and the last location for
 * post-pickup cancellation. That cancellation runs in two steps: a determine method stores
 * cancelledTrip and the reason and asks the view for a location, then a location callback sends
 * the cancellation. Every Rx subscription goes through autoDispose, and setupRouter registers this
 * presenter as the router's listener.
 */
package com.miroro.sparkdriver.features.trips.newTrip

import android.location.Location
import android.os.Bundle
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.isBatchedTrip
import com.miroro.sparkdriver.extensions.isCustomerChatEnabled
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isTripInPostCancellationState
import com.miroro.sparkdriver.extensions.reduceToCommaSeparatedItems
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.trips.NewTripInteractor
import com.miroro.sparkdriver.features.trips.OnNextTripStepListener
import com.miroro.sparkdriver.features.trips.ITripFlowRouterListener
import com.miroro.sparkdriver.tracking.TrackingInteractor
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Implements ITripFlowRouterListener so the router can reach cancelTaskWithOrderId. The view field
 * it uses comes from LifecyclePresenter and may be null, so every view call is null-safe.
 */
class NewTripPresenter constructor(
    val interactor: NewTripInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private var trackingInteractor: TrackingInteractor,
    private val postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
    private val tripFlowRouter: TripFlowRouter,
    private val chatInteractor: ChatInteractor,
    private val coldChainInteractor: ColdChainInteractor,
    private val resourceWrapper: ResourceWrapper,
    private val chainingTripInteractor: NewChainingTripInteractor,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
) : LifecyclePresenter<NewTripView>(), ITripFlowRouterListener {

    /**
     * Public, and copied into tripFlowRouter by provideDataToRouter after each refresh. Both must
     * be non-null for initialize and onRestoreInstanceState to skip loading.
     */
    var driver: Driver? = null
    var currentTrip: Trip? = null
    /**
     * cancelledTrip and rejectReasonCode are set only by checkCanceledTrip and checkCanceledOrder
     * when the trip id matches. The location callbacks read them, so a location that arrives
     * before a matching cancellation is only stored.
     */
    private var cancelledTrip: Trip? = null
    private var rejectReasonCode: String? = null
    /**
     * Last location from a cancellation callback. confirmTripOrOrderCancellation does nothing
     * while it is still null.
     */
    private var location: Location? = null

    companion object {
        private const val TAG = "NewTripPresenter"
        /**
         * Bundle keys for onSaveInstanceState and onRestoreInstanceState. A restore uses the
         * values only when both are present.
         */
        private const val SAVED_INSTANCE_STATE_DRIVER = "NewTripActivity.DRIVER"
        private const val SAVED_INSTANCE_STATE_CURRENT_TRIP = "NewTripActivity.CURRENT_TRIP"
    }

    // region: Lifecycle Methods

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Both values are read first and applied only together. If either is missing, initialize
        // runs and checks the fields as they currently stand, loading both again when either field
        // is null.
        val driver =
            savedInstanceState.getSerializable(SAVED_INSTANCE_STATE_DRIVER) as Driver?
        val currentTrip =
            savedInstanceState.getSerializable(SAVED_INSTANCE_STATE_CURRENT_TRIP) as Trip?
        if (driver != null && currentTrip != null) {
            this.driver = driver
            this.currentTrip = currentTrip
            // On this path only the router is refreshed. No screen tracking, location request or
            // tracking service start happens here, unlike initialize.
            provideDataToRouter()
        } else {
            initialize()
        }
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        // A null field is written as null, and onRestoreInstanceState then treats it as missing.
        savedInstanceState.putSerializable(SAVED_INSTANCE_STATE_CURRENT_TRIP, this.currentTrip)
        savedInstanceState.putSerializable(SAVED_INSTANCE_STATE_DRIVER, this.driver)
    }

    // endregion

    // region: User Action Methods

    fun onHelpBtnClicked() {
        // Does nothing while no trip is held, so help stays silent until loadData or a restore has
        // set currentTrip. For example, ENROUTE_TO_PICKUP gives a pre-arrival cancel card, and
        // ARRIVED_AT_PICKUP or LOADING defers to the current task.
        currentTrip?.let { currentTrip ->
            when (currentTrip.status) {
                TripStatus.ENROUTE_TO_PICKUP -> {
                    // On en-route to pick up screen, Pre pick-up bottom sheet can be shown
                    showBottomSheetForEnrouteToPickUp(currentTrip)
                }
                TripStatus.ARRIVED_AT_PICKUP, TripStatus.LOADING -> {
                    // On arrived at pick screen, Post pick-up bottom sheet can be shown
                    // We need to show the cancel action if the current status of the task is arrived
                    showHelpBottomSheetBasedOnTask(currentTrip)
                }
                else -> {
                    // For all other status of the trip bottom sheet wont have any cancel action
                    view?.showHelpBottomSheetWithoutCancelTripCard()
                }
            }
        }
    }

    /**
     * The task is fetched on every click, so the chat flag, task id and order id come from the
     * latest task. On failure nothing opens and the error is only logged.
     */
    fun onCustomerChatActionClick() {
        autoDispose(
            interactor.getCurrentTask().applySchedulers().subscribe({ currentTask ->
                openDriverCustomerChatScreen(
                    isChatEnabled = currentTask.isCustomerChatEnabled(),
                    taskId = currentTask.id,
                    orderId = currentTask.orderId
                )
            }, { error -> logger.printErrorLog(TAG, error) })
        )
    }

    /**
     * The router's composite disposable, when present, is handed to autoDispose so the router's
     * subscriptions end with this presenter. The listener is registered after the step listener is
     * set.
     */
    fun setupRouter(onNextTripStepListener: OnNextTripStepListener) {
        this.tripFlowRouter.nextTripStepListener = onNextTripStepListener
        this.tripFlowRouter.compositeDisposable?.let { disposable ->
            autoDispose(disposable)
        }
        this.tripFlowRouter.setupTripFlowRouterListener(this)
    }

    /**
     * Navigation to home happens only after clearCurrentTrip completes.
     */
    fun selectAnotherTrip() {
        autoDispose(
            interactor.clearCurrentTrip()
                .applySchedulers()
                .subscribe { tripFlowRouter.navigateToHome() }
        )
    }

    /**
     * The two flags act independently: with both true, the trip is stopped and tracking reset
     * first, then trip details are fetched.
     */
    fun handleCancelAcknowledged(
        tripOrOrderCanceledAck: Boolean,
        navigateToTripDetails: Boolean
    ) {
        if (tripOrOrderCanceledAck) {
            prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
            stopCurrentTrip()
            view?.stopTripTracking()
            // Runs after view tracking of the trip stops, so the view restarts driver tracking
            // when the driver is still available.
            checkAndHandleDriverTrackingEnabled()
        }
        // Requires a driver here, and navigateToTripDetailsScreen also needs currentTrip, so a
        // missing one makes navigation a no-op.
        if (navigateToTripDetails && driver != null) {
            prePickupCancellationAnalytics.onNavigateToTripDetails(OpenScreen.HOME_SCREEN)
            navigateToTripDetailsScreen()
        }
    }

    /**
     * Reuses the location stored by the last cancellation location callback. The router then
     * re-checks task status at that point.
     */
    fun confirmTripOrOrderCancellation() {
        location?.let { confirmedLocation ->
            tripFlowRouter.analyzeTaskStatus(confirmedLocation)
        }
    }

    /**
     * This can only start driver tracking, never stop it. When the driver is unavailable or the
     * check fails, the view is left as it is.
     */
    fun checkAndHandleDriverTrackingEnabled() {
        autoDispose(
            trackingInteractor.isDriverAvailable()
                .applySchedulers()
                .subscribe({ available ->
                    if (available) {
                        view?.startDriverTacking()
                    }
                }, { error ->
                    logger.printErrorLog(TAG, error, "Error on isDriverAvailable")
                })
        )
    }

    // endregion

    // region: Non User Action Methods

    fun initialize() {
        // Local copies allow smart casts. When either is null, loadData fetches both and then runs
        // the same tracking and setViewVisual steps.
        val driver = this.driver
        val currentTrip = this.currentTrip
        if (driver != null && currentTrip != null) {
            tripAnalyticsManager.trackScreen(
                trip = currentTrip,
                endpointName = "NewTripActivity"
            )
            setViewVisual()
        } else {
            // Loads the driver and trip together and fills the fields before showing anything.
            loadData()
        }
    }

    /**
     * Help visibility is set at once from the fields. Chat visibility waits for the current task
     * to load asynchronously.
     */
    fun onCreateMenuOption() {
        handleHelpMenuItem()
        handleChatMenuItem()
    }

    /**
     * Pre-pickup trip cancellation. currentTrip is replaced and the router updated before the
     * comparison, even when the ids differ. Ids match ignoring case, so "ABC" matches "abc".
     */
    fun determineCurrentTripMatchesCanceledTrip(canceledTripId: String) {
        autoDispose(
            interactor.getCurrentTrip()
                .applySchedulers()
                .subscribe({ trip ->
                    this.currentTrip = trip
                    provideDataToRouter()
                    val currentTripId = trip.tripId

                    // The message text depends on whether the trip has started. Start and end
                    // times go to the bottom sheet as they are.
                    if (canceledTripId.equals(currentTripId, ignoreCase = true)) {
                        view?.showTripCanceledBottomSheet(
                            tripId = currentTripId,
                            cancelledTripMessage = prepPickupCancellationResourceWrapper.getTripCancelledMessage(
                                tripStarted = trip.hasStarted()
                            ),
                            tripStartTime = trip.tripStartDateTime!!.toLong(),
                            tripEndTime = trip.tripEndDateTime,
                        )
                    }
                }, { error ->
                    logger.printErrorLog(
                        TAG, error,
                        "Error on determining if current trip matches canceled trip"
                    )
                })
        )
    }

    /**
     * Same refresh as the cancellation check. The bottom sheet opens only when the trip ids match
     * ignoring case, and taskId and orderId pass through unchanged.
     */
    fun determineCurrentTripMatchesReassignedTaskFromTrip(
        tripId: String,
        taskId: String,
        orderId: String
    ) {
        autoDispose(
            interactor.getCurrentTrip()
                .applySchedulers()
                .subscribe({ trip ->
                    this.currentTrip = trip
                    provideDataToRouter()
                    val currentTripId = trip.tripId
                    if (tripId.equals(currentTripId, ignoreCase = true)) {
                        view?.showReassignedTaskBottomSheet(taskId, orderId)
                    }
                }, { error ->
                    logger.printErrorLog(
                        tag = TAG,
                        throwable = error,
                        message = "Error on determining if current trip matches reassigned task from trip"
                    )
                })
        )
    }

    /**
     * Post-pickup trip cancellation. The trip from loadTripWithTasks is inspected without
     * replacing currentTrip, and the progress bar stays up until success or error through
     * doFinally.
     */
    fun determineCurrentTripMatchesPostPickupCancelledTrip(
        canceledTripId: String,
        reasonCode: String?
    ) {
        autoDispose(
            interactor.loadTripWithTasks()
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ trip ->
                    checkCanceledTrip(
                        trip = trip,
                        canceledTripId = canceledTripId,
                        reasonCode = reasonCode
                    )
                }, { error ->
                    logger.printErrorLog(
                        tag = TAG,
                        throwable = error
                    )
                })
        )
    }

    private fun checkCanceledTrip(
        trip: Trip,
        canceledTripId: String,
        reasonCode: String?,
    ) {
        // Analytics are recorded before the id check, so a cancellation aimed at another trip is
        // still logged.
        postPickupCancellationAnalytics.checkCanceledTrip(canceledTripId, reasonCode)
        if (trip.tripId.equals(canceledTripId, ignoreCase = true)) {
            // Stored before the state check, so cancelledTrip and the reason change even when no
            // bottom sheet is shown.
            cancelledTrip = trip
            rejectReasonCode = reasonCode
            postPickupCancellationAnalytics.checkTripPostCancellationState(trip, reasonCode)
            if (trip.isTripInPostCancellationState()) {
                postPickupCancellationAnalytics.showCancelledTripBottomSheet(trip, reasonCode)
                // The view is asked for a location, and its answer reaches
                // onCancelledTripLocationReceived, which uses the values stored above.
                view?.askForLocationForCancelledTrip(trip)
                view?.showTripCanceledBottomSheetPostPickup(trip)
            }
        }
    }

    /**
     * Order-level variant of the post-pickup flow. It loads the trip with tasks and leaves
     * currentTrip untouched.
     */
    fun determineCurrentTripMatchesPostPickupCancelledOrder(
        canceledTripId: String,
        orderIds: List<String>,
        reasonCode: String?
    ) {
        autoDispose(
            interactor.loadTripWithTasks()
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ trip ->
                    checkCanceledOrder(
                        trip = trip,
                        canceledTripId = canceledTripId,
                        orderIds = orderIds,
                        reasonCode = reasonCode
                    )
                }, { error ->
                    logger.printErrorLog(
                        tag = TAG,
                        throwable = error
                    )
                })
        )
    }

    private fun checkCanceledOrder(
        trip: Trip,
        canceledTripId: String,
        orderIds: List<String>,
        reasonCode: String?,
    ) {
        postPickupCancellationAnalytics.checkCanceledOrder(canceledTripId, orderIds, reasonCode)
        // This trip id match is exact, including case, while checkCanceledTrip ignores case.
        if (trip.tripId == canceledTripId) {
            cancelledTrip = trip
            rejectReasonCode = reasonCode
            // cancelledTrip and the reason are set just above, so the helper can log analytics per
            // task. Example: with orderIds [A, B], where only A's task is in post-cancellation
            // state, the result is [A's task].
            val tasks = trip.deliveryTasks.filter { task ->
                checkOrderIdAndTaskPostCancellationState(orderIds, task)
            }
            cancelTaskPostPickUp(tasks, trip, reasonCode)
        }
    }

    private fun cancelTaskPostPickUp(
        cancelledTasks: List<Task>,
        canceledTrip: Trip,
        canceledReasonCode: String?,
    ) {
        // With an empty list, nothing is shown and no location is requested, but cancelledTrip and
        // rejectReasonCode stay set.
        if (cancelledTasks.isNotEmpty()) {
            postPickupCancellationAnalytics.showCancelledTaskBottomSheet(
                trip = canceledTrip,
                tasks = cancelledTasks,
                reasonCode = canceledReasonCode
            )
            view?.askForLocationForCancelledTasks(canceledTrip, cancelledTasks)
            // Order ids are joined into one display string by reduceToCommaSeparatedItems, using
            // resourceWrapper.
            view?.showOrderCanceledBottomSheetPostPickup(
                canceledTrip,
                cancelledTasks.map { task -> task.orderId }
                    .reduceToCommaSeparatedItems(resourceWrapper)
            )
        }
    }

    /**
     * Router callback. It turns the array into a list and runs the post-pickup order flow.
     */
    override fun cancelTaskWithOrderId(
        canceledTripId: String,
        orderIds: Array<String>,
        reasonCode: String?,
    ) {
        determineCurrentTripMatchesPostPickupCancelledOrder(
            canceledTripId = canceledTripId,
            orderIds = orderIds.toList(),
            reasonCode = reasonCode
        )
    }

    /**
     * Pre-pickup order cancellation. andThen subscribes to getCurrentTrip only after cancelTasks
     * completes, so the refreshed trip no longer holds the removed tasks.
     */
    fun cancelTasks(canceledTripId: String, orderIds: Array<String>) {
        autoDispose(
            interactor.cancelTasks(canceledTripId, orderIds)
                .andThen(interactor.getCurrentTrip())
                .applySchedulers()
                .subscribe({ trip ->
                    this.currentTrip = trip
                    // The router gets the refreshed trip before the alert check, and the log line
                    // lists the removed order ids.
                    provideDataToRouter()
                    val msg = StringBuilder()
                        .append("Task:")
                        .append(orderIds.contentToString())
                        .append(" deleted successfully from tripId:")
                        .append(canceledTripId)
                    logger.printLog(TAG, msg.toString())

                    // The alert shows only when the refreshed current trip has the cancelled trip
                    // id.
                    checkIfNeedShowAlert(canceledTripId)
                }, { error ->
                    logger.printErrorLog(
                        tag = TAG,
                        throwable = error,
                        message = "Error on determining if current trip matches canceled order"
                    )
                })
        )
    }

    /**
     * The timer starts only when tripId, orderIds and reasonCode are all non-null, which is what
     * makes the !! below hold. isTaskAvailable and timeUntil pass through unchanged.
     */
    fun onColdChainDataReceived(
        isTaskAvailable: Boolean, tripId: String?, orderIds: Array<String>?,
        timeUntil: Long, reasonCode: String?,
    ) {
        if (areAllColdChainTimerValid(
                tripId = tripId,
                orderIds = orderIds,
                reasonCode = reasonCode
            )
        ) {
            tripFlowRouter.startColdChainTimer(
                isTaskAvailable,
                tripId!!,
                orderIds!!,
                timeUntil,
                reasonCode!!
            )
        }
    }

    /**
     * The location is stored in any case, but the cancellation is sent only when cancelledTrip,
     * the task list and rejectReasonCode are all non-null. The result is only logged.
     */
    fun onCancelledTaskLocationReceived(location: Location, task: List<Task>?) {
        this.location = location
        cancelledTrip?.let { trip ->
            task?.let {
                rejectReasonCode?.let { reasonCode ->
                    autoDispose(
                        coldChainInteractor.cancelPostPickupTasks(
                            trip = trip,
                            cancelledTasks = it,
                            reasonCode = reasonCode,
                            location = location
                        )
                            .applySchedulers()
                            .doOnSubscribe { view?.progressBarVisibility(true) }
                            .doFinally { view?.progressBarVisibility(false) }
                            .subscribe({ tasks ->
                                logger.printLog(TAG, "onCancelledTaskLocationReceived -> $tasks")
                            }, { error ->
                                logger.printErrorLog(
                                    tag = TAG,
                                    throwable = error
                                )
                            })
                    )
                }
            }
        }
    }

    /**
     * Unlike the task variant, the tasks here come from cancelledTrip's delivery tasks in
     * post-cancellation state. An empty filtered list is still sent.
     */
    fun onCancelledTripLocationReceived(location: Location) {
        this.location = location
        val trip = cancelledTrip
        val tasks = trip?.deliveryTasks?.filter { task ->
            task.isInPostCancellationState()
        }
        if (trip != null && tasks != null) {
            rejectReasonCode?.let { reasonCode ->
                autoDispose(
                    coldChainInteractor.cancelPostPickupTrip(
                        trip = trip,
                        cancelledTasks = tasks,
                        reasonCode = reasonCode,
                        location = location
                    )
                        .applySchedulers()
                        .doOnSubscribe { view?.progressBarVisibility(true) }
                        .doFinally { view?.progressBarVisibility(false) }
                        .subscribe({ cancelledTrip ->
                            logger.printLog(TAG, "onCancelledTripLocationReceived -> $cancelledTrip")
                        }, { error ->
                            logger.printErrorLog(
                                tag = TAG,
                                throwable = error
                            )
                        })
                )
            }
        }
    }

    /**
     * Loads the current trip, swaps in the manifest tasks for its id, and only then publishes it.
     * This way the router's cold-chain check and status handling see the fresh tasks.
     */
    fun analyseTripStatus(location: Location) {
        autoDispose(
            interactor.getCurrentTrip()
                .flatMap { trip ->
                    interactor.getManifest(trip.tripId)
                        .map { tasks ->
                            trip.deliveryTasks = tasks
                            trip
                        }
                }
                .applySchedulers()
                .subscribe({ trip ->
                    currentTrip = trip
                    // Order matters: the cold-chain details are checked and router data set before
                    // handleCurrentTripStatus uses them with the location.
                    tripFlowRouter.checkLocalDBForColdChainDetails()
                    provideDataToRouter()
                    tripFlowRouter.handleCurrentTripStatus(location)
                }, {
                    // Any failure, including an error from the trip or the manifest, is only
                    // logged with this fixed message.
                    logger.printLog(
                        TAG,
                        "Trip is null... See what's going on..."
                    )
                })
        )
    }

    // endregion

    // region: Helper Methods

    private fun areAllColdChainTimerValid(
        tripId: String?,
        orderIds: Array<String>?,
        reasonCode: String?
    ): Boolean = orderIds != null && tripId != null && reasonCode != null

    /**
     * True only for tasks whose order id is in orderIds and that are in post-cancellation state.
     * Analytics for a named task are logged only when cancelledTrip and rejectReasonCode are set.
     */
    private fun checkOrderIdAndTaskPostCancellationState(
        orderIds: List<String>,
        task: Task
    ): Boolean {
        if (orderIds.contains(task.orderId)) {
            cancelledTrip?.let { trip -> rejectReasonCode?.let { reasonCode -> postPickupCancellationAnalytics.checkTaskPostCancellationState(trip, task, reasonCode) } }
            return task.isInPostCancellationState()
        }
        return false
    }

    private fun showBottomSheetForEnrouteToPickUp(
        currentTrip: Trip
    ) {
        // Pre-arrival drop card. orderNotReadyEnabled is not passed here, unlike the post-arrival
        // card.
        view?.showHelpBottomSheetWithCancelTripCard(
            tripId = currentTrip.tripId,
            rejectActionType = RejectActionType.PRE_ARRIVAL_DROP,
            orderNotReadyConfirmationTimer = currentTrip.orderNotReadyConfirmationTimer
        )
    }

    /**
     * Shows the progress bar while the task loads. The cancel card is hidden for return trips
     * through shouldShowCancelTripCard.
     */
    private fun showHelpBottomSheetBasedOnTask(currentTrip: Trip) {
        autoDispose(
            interactor.getCurrentTask()
                .applySchedulers()
                .doOnSubscribe {
                    view?.progressBarVisibility(true)
                }
                .doFinally {
                    view?.progressBarVisibility(false)
                }
                .subscribe({ currentTask ->
                    if (currentTask.isArrivedAtPickup()) {
                        view?.showHelpBottomSheetWithCancelTripCard(
                            tripId = currentTrip.tripId,
                            rejectActionType = RejectActionType.POST_ARRIVAL_DROP,
                            orderNotReadyEnabled = currentTrip.orderNotReadyEnabled,
                            orderNotReadyConfirmationTimer = currentTrip.orderNotReadyConfirmationTimer,
                            shouldShowCancelTripCard = !currentTrip.isReturn
                        )
                    } else {
                        // Post pick-up bottom sheet depends upon arrived task
                        // If the current task is not arrived at pick-up,
                        // the bottom sheet without cancel action will be shown
                        view?.showHelpBottomSheetWithoutCancelTripCard()
                    }
                }, {
                    // Post pick-up bottom sheet depends upon arrived task
                    // If get current task throws error,
                    // the bottom sheet without cancel action will be shown
                    view?.showHelpBottomSheetWithoutCancelTripCard()
                })
        )
    }

    /**
     * zip waits for both sources, and the combiner sets both fields before onSuccess, so
     * setViewVisual sees them. If either source fails, the combiner does not run and the fields
     * keep their old values.
     */
    private fun loadData() {
        autoDispose(
            Single.zip(interactor.loadDriver(), interactor.getCurrentTrip(),
                BiFunction<Driver, Trip, Trip> { driver, currentTrip ->
                    this@NewTripPresenter.driver = driver
                    this@NewTripPresenter.currentTrip = currentTrip
                    currentTrip
                })
                .applySchedulers()
                .subscribe({ trip ->
                    tripAnalyticsManager.trackScreen(trip, "NewTripActivity")
                    setViewVisual()
                }, {
                    logger.printErrorLog(TAG, it)
                })
        )
    }

    /**
     * The router is given data before the view handles trip status. The location service starts
     * even when currentTrip is null.
     */
    private fun setViewVisual() {
        provideDataToRouter()
        currentTrip?.let {
            view?.getLocationAndHandleCurrentTripStatus(it)
        }
        view?.startTrackingLocationService()
    }

    /**
     * Both unread statuses are read synchronously and pushed to the view in turn.
     */
    fun showUnReadNotification() {
        // Customers
        interactor.fetchDriverCustomerNotificationUnReadStatus().also {
            view?.showCustomerChatUnReadNotificationDot(it)
        }

        // Agents
        interactor.fetchDriverAgentNotificationUnReadStatus().also {
            view?.showAgentChatUnReadNotificationDot(it)
        }
    }

    /**
     * A task that fails to load leaves the chat item as it is, and only the error is logged.
     */
    private fun handleChatMenuItem() {
        autoDispose(
            interactor.getCurrentTask().applySchedulers()
                .subscribe({ currentTask ->
                    if (getChatIconVisibility(currentTask)) {
                        setCustomerChatMenuItemVisibility(currentTask)
                    } else {
                        view?.setChatMenuItemVisibility(false)
                    }
                }, { error ->
                    logger.printErrorLog(TAG, error)
                })
        )
    }

    /**
     * The freelancer customer-chat setting must be on, then the task's own chat flag decides.
     * Unread dots are refreshed only when that setting is on.
     */
    private fun setCustomerChatMenuItemVisibility(currentTask: Task) {
        if (interactor.isCustomerChatEnableForFreelancer()) {
            view?.setChatMenuItemVisibility(currentTask.isCustomerChatEnabled())
            showUnReadNotification()
        } else {
            view?.setChatMenuItemVisibility(false)
        }
    }

    private fun getChatIconVisibility(currentTask: Task): Boolean {
        // Example at ARRIVED_AT_PICKUP: no shopping, not picker flow, and a batched trip gives
        // false; a non-batched trip gives true; a null currentTrip gives false. The four later
        // statuses always give true, and any other gives false.
        when (TaskStatusType.getByValue(currentTask.taskStatus)) {
            TaskStatusType.ARRIVED_AT_PICKUP -> {
                return if (currentTrip?.hasShopping == true) {
                    true
                } else if (currentTrip?.isPickerFlow() == true) {
                    true
                } else currentTrip?.isBatchedTrip == false
            }
            TaskStatusType.ENROUTE_TO_DROPOFF,
            TaskStatusType.ARRIVED_AT_DROPOFF,
            TaskStatusType.SHOPPING_COMPLETE,
            TaskStatusType.USER_THANKED -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun handleHelpMenuItem() {
        // Help is hidden for picker-flow trips or contracted-fleet drivers. Null fields count as
        // neither, so help is then shown.
        view?.setHelpMenuVisibility(currentTrip?.isPickerFlow() != true && driver?.isSparkContractedFleet != true)
        showUnReadNotification()
    }

    fun stopCurrentTrip() {
        // A no-op without a current trip. The currentTrip field itself is not cleared here.
        currentTrip?.let {
            autoDispose(
                interactor.clearCurrentTripAndRemoveFromDb(it)
                    .applySchedulers()
                    .subscribe { tripFlowRouter.navigateToHome() }
            )
        }
    }

    /**
     * Null fields leave the router's previous values in place.
     */
    private fun provideDataToRouter() {
        driver?.let { tripFlowRouter.driver = it }
        currentTrip?.let { tripFlowRouter.currentTrip = it }
    }

    private fun navigateToTripDetailsScreen() {
        // Both driver and currentTrip are required. The fetched trip opens the details screen with
        // the driver captured here.
        driver?.let { driver ->
            currentTrip?.let { currentTrip ->
                autoDispose(
                    interactor.fetchTripDetails(
                        tripId = currentTrip.tripId,
                        tripExternalId = currentTrip.tripExternalId,
                        driver = driver
                    ).applySchedulers()
                        .doOnSubscribe {
                            view?.progressBarVisibility(true)
                        }
                        .doFinally {
                            view?.progressBarVisibility(false)
                        }
                        .subscribe({ trip ->
                            view?.openTripDetailsNonAssociate(trip, driver)
                        }, { error ->
                            logger.printErrorLog(TAG, error)
                        })
                )
            }
        }
    }

    @Suppress("MaxLineLength")
    private fun openDriverCustomerChatScreen(
        isChatEnabled: Boolean,
        taskId: String,
        orderId: String,
    ) {
        // A disabled chat shows the disabled screen. An enabled chat still needs currentTrip, and
        // unread dots are refreshed after launch succeeds.
        if (isChatEnabled) {
            currentTrip?.let { trip ->
                autoDispose(
                    chatInteractor.launchCustomerChatFromDeliverFlow(
                        taskId = taskId,
                        orderId = orderId,
                        tripId = trip.tripId,
                        isBatchedTrip = trip.isBatchedTrip
                    )
                        .applySchedulers()
                        .subscribe({
                            showUnReadNotification()
                        }, {
                            logger.printErrorLog(TAG, it)
                        })
                )
            }
        } else {
            view?.showDisabledChatScreen()
        }
    }

    @Suppress("MaxLineLength")
    private fun checkIfNeedShowAlert(canceledTripId: String) {
        // Copied to a local for the smart cast. The UI model is built from the trip's display id,
        // not its trip id.
        val currentTrip = this@NewTripPresenter.currentTrip
        if (currentTrip != null && canceledTripId.equals(currentTrip.tripId, ignoreCase = true)) {
            view?.showOrderCanceledBottomSheet(
                currentTrip.tripId,
                prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(displayId = currentTrip.displayTripId)
            )
        }
    }

    // endregion
}
