/*
 * Drives the chaining trip screen: it loads the driver and current trip, then hands trip status to
 * the chaining router and starts the location tracking service. It also picks which help bottom
 * sheet to show, deciding whether a cancel-trip card is offered from the stop status, the activity
 * status, tote scans and the driver PIN. It manages the customer chat menu, where eligibility
 * decides visibility, chat is initialised once, and only then are unread counts fetched. It
 * handles pre-pickup, post-pickup and per-task cancellation events, asking the view for a location
 * before post-pickup cancellations are sent. The fields driver, currentTrip, isChatInitialized and
 * isCustomerChatMenuEnabled are shared state that these asynchronous callbacks read and overwrite.
 */
package com.miroro.sparkdriver.chaining.newTrip

import android.location.Location
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.chaining.IChainingTripFlowRouterListener
import com.miroro.sparkdriver.chaining.OnNextChainedTripStepListener
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter
import com.miroro.sparkdriver.chaining.shared.TotesInteractor
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.common.CancelledTripDidNotMatchTaskError
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.firstName
import com.miroro.sparkdriver.extensions.fullName
import com.miroro.sparkdriver.extensions.getColdChainReturnInstructions
import com.miroro.sparkdriver.extensions.hasGoneThroughPickup
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.extensions.isBarcodeScanRequired
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isPickStatusEnabled
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.isReturnOrDropOff
import com.miroro.sparkdriver.extensions.isTripEligibleForPrePickupCancel
import com.miroro.sparkdriver.extensions.lastName
import com.miroro.sparkdriver.extensions.reduceToCommaSeparatedItems
import com.miroro.sparkdriver.extensions.rejectActionType
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.idVerification.common.IdVerificationReasonCodes
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Each subscription made here is passed to autoDispose, and results reach the screen only through
 * the nullable view, so every view call is a no-op while no view is attached.
 */
class NewChainingTripPresenter(
    private val interactor: NewChainingTripInteractor,
    private val chainingTripFlowRouter: ChainingTripFlowRouter,
    private val chainTripAnalytics: ChainTripAnalytics,
    private val resourceWrapper: ResourceWrapper,
    private val chatInteractor: ChatInteractor,
    private val coldChainInteractor: ColdChainInteractor,
    private val chainingPickupInteractor: ChainingPickupInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val totesInteractor: TotesInteractor,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
    private val pushNotificationInteractor: PushNotificationInteractor,
) : BasePresenter<INewChainingTripView>(pushNotificationInteractor), IChainingTripFlowRouterListener {

    /**
     * Either supplied from outside before initialize or filled by loadData; when both this and
     * currentTrip are already set, initialize skips loading entirely.
     */
    var driver: Driver? = null
    /**
     * Overwritten by loadData, checkCanceledOrder and determineCurrentTripMatchesCanceledTrip with
     * a fresh copy, and read for amend matching, cold chain instructions, navigating to trip
     * details and opening the chat hub.
     */
    var currentTrip: ChainTrip? = null
    var currentStop: Stop? = null
    var location: Location? = null
    /**
     * Epoch time taken at the start of initialize; trackScreenLoadTime reports the time elapsed
     * since this value.
     */
    var screenLoadTimeStart: Long = 0

    /**
     * Set to true only after initializeChat succeeds and never reset here, so later trip status
     * updates go straight to refreshing the unread count.
     */
    private var isChatInitialized = false
    /**
     * Mirrors the last chat menu visibility decision and gates both chat initialisation and the
     * unread count display.
     */
    private var isCustomerChatMenuEnabled: Boolean = false

    /**
     * The router listener is set first so the router already has this presenter as its listener
     * when setViewVisual asks it to handle trip status. Preset driver and trip skip the network
     * load, and with it the screen analytics and the load time tracking.
     */
    fun initialize() {
        screenLoadTimeStart = dateUtilsWrapper.getCurrentTimeEpoch()
        setupRouter()
        if (driver != null && currentTrip != null) {
            setViewVisual()
        } else {
            loadData()
        }
    }

    private fun setupRouter() {
        chainingTripFlowRouter.setupChainingTripFlowRouterListener(this)
    }

    /**
     * Zip makes both loads succeed before anything happens; the zipper stores both results into
     * the fields as a side effect and passes only the trip on. A failure of either load is only
     * logged and the view is left untouched.
     */
    private fun loadData() {
        val dataSubscription =
            Single.zip(
                interactor.loadDriver(),
                interactor.getCurrentTrip(),
                BiFunction<Driver, ChainTrip, ChainTrip> { driver, trip ->
                    this.driver = driver
                    currentTrip = trip
                    return@BiFunction trip
                }
            )
                .applySchedulers()
                .doAfterTerminate { trackScreenLoadTime() }
                .subscribe(
                    { trip ->
                        chainTripAnalytics.trackScreen(trip, ANALYTICS_SCREEN_NAME)
                        setViewVisual()
                    },
                    {
                        logger.printErrorLog(LOG_TAG, it, "Error loading currentTrip or driver")
                    }
                )

        autoDispose(dataSubscription)
    }

    /**
     * Called by setViewVisual and callable from outside to run the router's trip status handling
     * again.
     */
    fun analyseTripStatus() {
        chainingTripFlowRouter.handleTripStatus()
    }

    fun onAmendNotificationReceived() {
        handleAmendNotification()
    }

    /**
     * The amend sheet is shown only when the notification's trip id equals the current trip's id;
     * errors from getAmendNotification are only logged.
     */
    private fun handleAmendNotification() {
        getAmendNotification(
            {
                if (currentTrip?.tripId == it.tripId) {
                    view?.showTripAmendBottomSheet(it)
                }
            },
            {
                logger.printLog(LOG_TAG, "getAmendNotification errorHandle: ${it.message}")
            }
        )
    }

    /**
     * Help visibility and the agent dot are set first; the chat item starts hidden and is revealed
     * only after the eligibility check.
     */
    fun onCreateMenuOption() {
        handleHelpMenuItem()
        handleChatMenuItem()
    }

    /**
     * The listener is stored on the router rather than in this presenter.
     */
    fun setOnNextChainedTripStepListener(onNextChainedTripStepListener: OnNextChainedTripStepListener) {
        chainingTripFlowRouter.nextChainedTripStepListener = onNextChainedTripStepListener
    }

    /**
     * Trip and stop are fetched fresh from the interactor instead of using the currentTrip and
     * currentStop fields; if either fetch fails, the error is logged and no sheet is shown.
     */
    fun onHelpBtnClicked() {
        val dataSubscription =
            Single.zip(interactor.getCurrentTrip(), interactor.getCurrentStop(), ::Pair)
                .applySchedulers()
                .subscribe(
                    {
                        handleHelpClick(it.first, it.second)
                    },
                    {
                        logger.printErrorLog(LOG_TAG, it, "Error fetching current trip and stop")
                    }
                )
        autoDispose(dataSubscription)
    }

    private fun handleHelpMenuItem() {
        // Help is hidden only when the driver is a contracted fleet driver; a null driver or a
        // null flag keeps it visible.
        view?.setHelpMenuVisibility(driver?.isSparkContractedFleet != true)
        showUnreadAgentNotification()
    }

    /**
     * Once the pickup stop is completed, the cancel card is never offered. Otherwise an ENROUTE
     * stop is judged by its own type, an ARRIVED stop by its current activity, and any other
     * status gets the plain sheet.
     */
    private fun handleHelpClick(trip: ChainTrip, stop: Stop) {
        if (trip.checkIfPickupStopIsCompleted()) {
            view?.showHelpBottomSheetWithoutCancelTripCard(stop.contextHelpCategory)
        } else {
            when (StopStatus.getByValue(stop.status)) {
                StopStatus.ENROUTE -> handleHelpClickOnStopEnroute(trip.tripId, stop, getTripTotalPrice(trip))
                StopStatus.ARRIVED -> handleHelpBasedOnActivityType(trip.tripId, stop, getTripTotalPrice(trip))
                else -> view?.showHelpBottomSheetWithoutCancelTripCard(stop.contextHelpCategory)
            }
        }
    }

    /**
     * A stop being driven to that is a return or drop-off gets the plain sheet. Any other such
     * stop gets a cancel card with the stop's own reject action type and the task ids of all its
     * activities.
     */
    private fun handleHelpClickOnStopEnroute(tripId: String, stop: Stop, tripTotalValue: Double) {
        if (stop.isReturnOrDropOff()) {
            view?.showHelpBottomSheetWithoutCancelTripCard(stop.contextHelpCategory)
        } else {
            view?.showHelpBottomSheetWithCancelTripCard(
                HelpScreenUIModel(
                    rejectActionType = stop.rejectActionType,
                    shouldShowCancelTripCard = true,
                    contextAwareCategory = stop.contextHelpCategory,
                    helpTripMetaData = HelpTripMetaData(
                        tripId, tripTotalValue, stop.getTaskIds().toCollection(ArrayList()),
                        stop.stopId, stop.isPickStatusEnabled()
                    )
                )
            )
        }
    }

    /**
     * The current activity is fetched with a progress bar around the call; if the fetch fails, the
     * fallback sheet has no cancel card and no context category.
     */
    private fun handleHelpBasedOnActivityType(tripId: String, stop: Stop, tripTotalValue: Double) {
        val helpSubscription = interactor.getCurrentActivity()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({
                handleHelpBasedOnActivityType(tripId, stop, it, tripTotalValue)
            }, {
                logger.printErrorLog(LOG_TAG, it, "Error fetching current activity")
                view?.showHelpBottomSheetWithoutCancelTripCard()
            })
        autoDispose(helpSubscription)
    }

    /**
     * Overload that runs once the activity is known; return and drop-off activities never get a
     * cancel card.
     */
    private fun handleHelpBasedOnActivityType(tripId: String, stop: Stop, activity: Activity, tripTotalValue: Double) {
        if (activity.isReturnOrDropOff()) {
            view?.showHelpBottomSheetWithoutCancelTripCard(stop.contextHelpCategory)
        } else {
            handlePickupHelp(tripId, activity, stop, tripTotalValue)
        }
    }

    /**
     * Unlike the stop-level card, this one always uses POST_ARRIVAL_DROP and only this activity's
     * task ids rather than those of every activity at the stop.
     */
    private fun handlePickupHelp(tripId: String, activity: Activity, stop: Stop, tripTotalValue: Double) {
        when (ActivityStatus.getByValue(activity.status)) {
            ActivityStatus.NOT_SET, ActivityStatus.CREATED -> {
                view?.showHelpBottomSheetWithCancelTripCard(
                    HelpScreenUIModel(
                        rejectActionType = RejectActionType.POST_ARRIVAL_DROP,
                        shouldShowCancelTripCard = true,
                        contextAwareCategory = stop.contextHelpCategory,
                        helpTripMetaData = HelpTripMetaData(
                            tripId, tripTotalValue, activity.taskIds.toCollection(ArrayList()),
                            stop.stopId, stop.isPickStatusEnabled()
                        )
                    )
                )
            }
            // For an in-progress activity, whether the card may be used depends on tote scans and
            // the driver PIN, both resolved asynchronously.
            ActivityStatus.INPROGRESS -> {
                handleHelpClickOnActivityProgress(tripId, activity, stop, tripTotalValue)
            }
            else -> {
                // Any other activity status logs the raw status and shows the plain sheet without
                // a context category.
                logger.printLog(LOG_TAG, "activity state: " + activity.status)
                view?.showHelpBottomSheetWithoutCancelTripCard()
            }
        }
    }

    /**
     * The cancel card is enabled only when no totes are missing and the PIN is not confirmed:
     * (false, false) gives true, (true, false) gives false and (false, true) gives false. The
     * sheet with the card layout is still shown in every success case. isDriverPinStatusConfirmed
     * turns its own errors into false, so the error branch comes from the tote fetch or the
     * checklist fetch.
     */
    private fun handleHelpClickOnActivityProgress(tripId: String, activity: Activity, stop: Stop, tripTotalValue: Double) {
        val toteScanResultSingle = checkToteScanStatus(tripId, activity)
        val driverPinIsEnteredSingle = checkIfDriverPinEnteredOrDropValidationEnabled(tripId, activity, stop)
        val toteSubscription = Single.zip(toteScanResultSingle, driverPinIsEnteredSingle, ::Pair)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({ (isToteScanPending, isDriverPinEntered) ->
                showHelpWithCancelTrip(tripId, activity, stop, tripTotalValue, !isToteScanPending && !isDriverPinEntered)
            }, {
                logger.printErrorLog(LOG_TAG, it, "Error fetching totes")
                view?.showHelpBottomSheetWithoutCancelTripCard()
            })

        autoDispose(toteSubscription)
    }

    /**
     * Emits true only when a barcode scan is required and the fetch returns at least one task with
     * missing totes. When no scan is required, it emits false without calling the totes
     * interactor.
     */
    private fun checkToteScanStatus(tripId: String, activity: Activity): Single<Boolean> {
        return if (activity.isBarcodeScanRequired()) {
            totesInteractor.fetchTotesForTasks(tripId, activity.taskIds, activity.tasks, false, true)
                .flatMap { tasksWithMissingTotes -> Single.just(tasksWithMissingTotes.isNotEmpty()) }
        } else {
            Single.just(false)
        }
    }

    /**
     * The checklist state must load first, but its value is not used; only its success lets the
     * PIN check run, and a checklist failure fails the whole Single.
     */
    private fun checkIfDriverPinEnteredOrDropValidationEnabled(tripId: String, activity: Activity, stop: Stop): Single<Boolean> {
        return chainingPickupInteractor.fetchChecklistState(activity.activityId)
            .flatMap {
                isDriverPinStatusConfirmed(tripId, activity, stop)
            }
    }

    /**
     * The unread status is read synchronously and pushed straight to the view.
     */
    private fun showUnreadAgentNotification() {
        val isUnread = interactor.fetchDriverAgentNotificationUnReadStatus()
        view?.showAgentChatUnReadNotificationDot(isUnread)
    }

    /**
     * Shared finish of both initialize paths: the router handles the trip status, then the view
     * starts the location tracking service.
     */
    private fun setViewVisual() {
        analyseTripStatus()
        view?.startTrackingLocationService()
    }

    /**
     * Elapsed time is now minus screenLoadTimeStart; for example, a start of 1,000 ms and a
     * current time of 1,450 ms report 450 ms.
     */
    private fun trackScreenLoadTime() {
        screenLoadTimeAnalyticsManager.trackScreenLoadTime(
            dateUtilsWrapper.getMilliSecondsSince(screenLoadTimeStart),
            OpenScreen.COC_SCANNING_SCREEN
        )
    }

    /**
     * The item is hidden first so it stays hidden until eligibility is known; once the check
     * succeeds, chat is initialised only if the item ended up enabled.
     */
    private fun handleChatMenuItem() {
        view?.setChatMenuItemVisibility(false)
        logger.printLog(LOG_TAG, "handleChatMenuItem")
        checkIfNeedToShowChatMenu {
            checkAndInitializeChatForNotification()
        }
    }

    /**
     * On trip status changes, eligibility is re-checked; an already initialised chat only
     * refreshes its count, otherwise initialisation is tried again.
     */
    private fun handleChatMenuForTripStatusUpdates() {
        logger.printLog(LOG_TAG, "handleChatMenuForTripStatusUpdates")
        checkIfNeedToShowChatMenu {
            if (isChatInitialized) {
                checkAndShowUnreadCount()
            } else {
                checkAndInitializeChatForNotification()
            }
        }
    }

    private fun checkAndInitializeChatForNotification() {
        logger.printLog(LOG_TAG, "checkAndInitializeChatForNotification isCustomerChatMenuEnabled: $isCustomerChatMenuEnabled")
        if (isCustomerChatMenuEnabled) {
            initializeChatForUnreadCount()
        }
    }

    /**
     * Both flags must hold, so a count is never requested before initializeChat has succeeded or
     * while the menu is hidden.
     */
    private fun checkAndShowUnreadCount() {
        logger.printLog(LOG_TAG, "checkAndShowUnreadCount isChatInitialized: $isChatInitialized isCustomerChatMenuEnabled: $isCustomerChatMenuEnabled")
        if (isChatInitialized && isCustomerChatMenuEnabled) {
            showUnreadCustomerNotification()
        }
    }

    /**
     * When customer chat is disabled for the driver, this only logs and never calls onComplete.
     * Visibility and isCustomerChatMenuEnabled are updated before onComplete runs, so the
     * callbacks see the new flag. On error the callback is skipped and the previous flag value
     * stays.
     */
    private fun checkIfNeedToShowChatMenu(onComplete: ((Boolean) -> Unit)? = null) {
        if (interactor.isCustomerChatEnableForFreelancer()) {
            // defer delays creating the interactor's Single until subscription time.
            val chatMenuRequiredSubscription = Single.defer {
                interactor.getCustomerTaskDetailsEligibleForChat()
            }
                .applySchedulers()
                .subscribe({ chatHubModel ->
                    val isChatMenuRequired = chatHubModel.taskDetailsList.isNotEmpty()
                    setCustomerChatMenuItemVisibility(isChatMenuRequired)
                    onComplete?.invoke(isChatMenuRequired)
                    logger.printLog(LOG_TAG, "isChatMenuRequired: $isChatMenuRequired")
                }, {
                    logger.printErrorLog(LOG_TAG, it, "Error fetching pending stops and task details for chat")
                })
            autoDispose(chatMenuRequiredSubscription)
        } else {
            logger.printLog(LOG_TAG, "customer chat is not enabled for driver")
        }
    }

    private fun setCustomerChatMenuItemVisibility(isChatMenuEnabled: Boolean) {
        view?.setChatMenuItemVisibility(isChatMenuEnabled)
        isCustomerChatMenuEnabled = isChatMenuEnabled
    }

    private fun showUnreadCustomerNotification() {
        // The formatted count is shown once the request has finished, also on error
        var formattedUnreadCount: String? = null
        // formattedUnreadCount is a captured local; doFinally runs after the success consumer, so
        // it reads whatever that consumer stored.
        val pendingSubscription = interactor.getUnreadCustomerMessageCount()
            .applySchedulers()
            .doFinally { view?.showCustomerChatUnReadNotificationDot(formattedUnreadCount) }
            .subscribe({ totalUnreadMessage ->
                formattedUnreadCount = getFormattedUnreadMessageCount(totalUnreadMessage)
            }) {
                logger.printErrorLog(LOG_TAG, it, "Error fetching customer Pending stop and tasks or unread message count")
            }
        autoDispose(pendingSubscription)
    }

    /**
     * isChatInitialized is set only on success, followed by the first unread count fetch. A
     * failure leaves the flag false, so the next trip status update tries again.
     */
    private fun initializeChatForUnreadCount() {
        val loginSubscription = interactor.initializeChat()
            .applySchedulers()
            .subscribe(
                {
                    isChatInitialized = true
                    logger.printLog(LOG_TAG, "initialize success chat for unread count")
                    showUnreadCustomerNotification()
                },
                {
                    logger.printErrorLog(LOG_TAG, it, "Error initializing chat for unread count")
                }
            )

        autoDispose(loginSubscription)
    }

    /**
     * Only the exact in-review reason code gets the in-review sheet; any other code, including the
     * null default, gets the not-completed message with the gotIt button text.
     */
    fun handleDropTripCancellation(reasonCode: String? = null) {
        if (reasonCode == IdVerificationReasonCodes.ID_VERIFICATION_IN_REVIEW.reasonCode) {
            showIdVerificationInReviewBottomSheet()
        } else {
            showIdVerificationNotCompleteBottomSheet()
        }
    }

    /**
     * For example, 150 gives "99+", 7 gives "7", and 0 or a negative count gives null, which is
     * the value handed to the unread dot.
     */
    private fun getFormattedUnreadMessageCount(totalUnreadMessage: Int) = when {
        totalUnreadMessage > 99 -> "99+"
        totalUnreadMessage > 0 -> totalUnreadMessage.toString()
        else -> null
    }

    /**
     * A missing offer price, total price or value all fall back to 0.0.
     */
    private fun getTripTotalPrice(trip: ChainTrip) = trip.offerPrice?.totalPrice?.value ?: 0.0

    /**
     * Reached only from the TripCancelledException branch of loadTripDataAndNavigateToTripDetails;
     * the result is only logged.
     */
    private fun completeTrip() {
        val tripCompleteDisposable = interactor.completeTrip()
            .applySchedulers()
            .subscribe({
                logger.printLog(LOG_TAG, "trip completed locally")
            }, {
                logger.printErrorLog(LOG_TAG, it, "Error completing trip")
            })
        autoDispose(tripCompleteDisposable)
    }

    /**
     * Task ids of all activities are flattened in activity order, and duplicates are kept.
     */
    private fun Stop.getTaskIds(): List<String> {
        return this.activities.flatMap { it.taskIds }
    }

    /**
     * Only the first pickup stop found is checked; a trip without a pickup stop counts as not
     * completed.
     */
    private fun ChainTrip.checkIfPickupStopIsCompleted(): Boolean {
        return stops.find { it.isPickup() }?.isCompleted() ?: false
    }

    /**
     * On resume, the customer count is refreshed only if chat is initialised and enabled; the
     * agent dot and any pending amend notification are always re-checked.
     */
    fun onActivityResumed() {
        logger.printLog(LOG_TAG, "onActivityResumed")
        checkAndShowUnreadCount()
        showUnreadAgentNotification()
        handlePendingNotification()
    }

    private fun handlePendingNotification() {
        handleAmendNotification()
    }

    override fun cancelTaskWithOrderId(
        canceledTripId: String?,
        orderIds: Array<String>?,
        reasonCode: String?
    ) {
        // Intentionally empty
    }

    /**
     * Post-pickup task cancellation path: the trip is reloaded before the cold chain interactor
     * decides which tasks apply.
     */
    fun determineCurrentTripMatchesCanceledChainingTask(cancelledTripId: String, taskData: ArrayList<TaskData>, reasonCode: String) {
        val canceledChainTripDisposable = interactor.getCurrentTrip()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({
                checkCanceledOrder(it, cancelledTripId, taskData, reasonCode)
            }) {
                logger.printErrorLog(LOG_TAG, it, "error fetchingCurrentTrip")
            }
        autoDispose(canceledChainTripDisposable)
    }

    /**
     * currentTrip is replaced with the fresh copy before the check, so
     * showPostPickupCancelledBottomSheet later builds its instructions from the refreshed trip.
     */
    private fun checkCanceledOrder(freshCurrentTrip: ChainTrip, tripId: String, taskDatas: List<TaskData>, reasonCode: String) {
        currentTrip = freshCurrentTrip
        val canceledChainTripDisposable = coldChainInteractor.checkCanceledOrder(freshCurrentTrip, tripId, taskDatas)
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({
                cancelTaskPostPickUp(it, tripId, reasonCode)
            }) {
                logger.printErrorLog(LOG_TAG, it, "error checking canceled order")
            }
        autoDispose(canceledChainTripDisposable)
    }

    /**
     * An empty result shows nothing. Otherwise the location request carries the trip id, tasks and
     * reason code that onCancelledChainTaskLocationReceived takes, and the sheet is shown at the
     * same time.
     */
    private fun cancelTaskPostPickUp(cancelledTasks: List<TaskData>, tripId: String, reasonCode: String) {
        if (cancelledTasks.isNotEmpty()) {
            view?.askForLocationForCancelledChainTasks(tripId, cancelledTasks, reasonCode)
            showPostPickupCancelledBottomSheet(cancelledTasks)
        }
    }

    /**
     * Order ids are joined by reduceToCommaSeparatedItems; the cold chain instruction is null when
     * there is no current trip.
     */
    fun showPostPickupCancelledBottomSheet(cancelledTasks: List<TaskData>) {
        val cancelledTaskIds = getCancelledTaskIds(cancelledTasks)
        val coldChainInstruction = currentTrip?.getColdChainReturnInstructions(cancelledTaskIds)
        view?.showOrderCanceledBottomSheetPostPickupChaining(cancelledTasks.map { it.orderId }.reduceToCommaSeparatedItems(resourceWrapper), coldChainInstruction)
    }

    private fun getCancelledTaskIds(cancelledTasks: List<TaskData>): List<String> {
        return cancelledTasks.map { it.taskId }
    }

    fun determineCurrentTripMatchesCanceledChainingTrip(tripId: String, reasonCode: String) {
        val getCurrentTripSubscription =
            interactor.getCurrentTrip()
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doAfterTerminate { view?.hideProgressBar() }
                .subscribe({
                    checkCanceledTrip(it, tripId, reasonCode)
                }) {
                    logger.printErrorLog(LOG_TAG, it, "error fetchingCurrentTrip")
                }
        autoDispose(getCurrentTripSubscription)
    }

    /**
     * The ids are compared ignoring case, so "ABC" matches "abc", and the trip must also have gone
     * through pickup; otherwise nothing happens.
     */
    private fun checkCanceledTrip(trip: ChainTrip, canceledTripId: String, reasonCode: String) {
        if (trip.tripId.equals(canceledTripId, ignoreCase = true) && trip.hasGoneThroughPickup()) {
            view?.askForLocationForCancelledChainTrip(trip, reasonCode)
            val coldChainInstruction = trip.getColdChainReturnInstructions()
            view?.showTripCanceledBottomSheetPostPickupChaining(trip.tripMetaData.displayId, reasonCode, coldChainInstruction)
        }
    }

    /**
     * The whole-trip post-pickup cancellation is sent with the location the view obtained; the
     * result and any error are only logged.
     */
    fun onCancelledTripLocationReceived(location: Location, cancelledTrip: ChainTrip, rejectReasonCode: String) {
        val cancelledTripSubscription =
            coldChainInteractor.cancelTripOnPostPickup(location, cancelledTrip, rejectReasonCode)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doAfterTerminate { view?.hideProgressBar() }
                .subscribe(
                    { logger.printLog(LOG_TAG, "onCancelledTripLocationReceived -> $it") },
                    { logger.printErrorLog(LOG_TAG, it, "error cancelingTasks for trip cancellation") }
                )

        autoDispose(cancelledTripSubscription)
    }

    fun onCancelledChainTaskLocationReceived(
        location: Location,
        tripId: String,
        taskDataList: List<TaskData>,
        reasonCode: String
    ) {

        // The per-task counterpart of onCancelledTripLocationReceived, with the same progress bar
        // handling and log-only outcome.
        val cancelledTaskSubscription =
            coldChainInteractor.cancelPostPickupChainTasks(tripId, taskDataList, reasonCode, location)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doAfterTerminate { view?.hideProgressBar() }
                .subscribe(
                    { logger.printLog(LOG_TAG, "onCancelledTaskLocationReceived -> $it") },
                    { logger.printErrorLog(LOG_TAG, it, "error canceling tasks for task cancellation") }
                )

        autoDispose(cancelledTaskSubscription)
    }

    fun onTripStatusUpdate() {
        handleChatMenuForTripStatusUpdates()
    }

    /**
     * The fresh trip is stored even when the ids don't match; the sheet appears only for a
     * case-insensitive id match on a trip eligible for pre-pickup cancel.
     */
    fun determineCurrentTripMatchesCanceledTrip(cancelledTripId: String) {
        val canceledTripDisposable = interactor.getCurrentTrip()
            .applySchedulers()
            .subscribe({ trip ->
                currentTrip = trip
                if (cancelledTripId.equals(trip.tripId, ignoreCase = true) && trip.isTripEligibleForPrePickupCancel()) {
                    showCancelTripBottomSheet(trip)
                }
            }) {
                logger.printErrorLog(LOG_TAG, it, "error fetchingCurrentTrip")
            }
        autoDispose(canceledTripDisposable)
    }

    private fun showCancelTripBottomSheet(trip: ChainTrip) {
        // The message depends on whether the trip has started.
        val tripCancelledMessage =
            prepPickupCancellationResourceWrapper.getTripCancelledMessage(trip.hasStarted())
        view?.showTripCanceledBottomSheet(tripCancelledMessage)
    }

    /**
     * The two flags are independent, and when both are true, acknowledgement runs before
     * navigation. Navigation needs currentTrip; without one, only the analytics event fires.
     */
    fun handleTripOrOrderCancelAcknowledged(tripOrOrderCancelledAck: Boolean, navigateToTripDetails: Boolean) {
        if (tripOrOrderCancelledAck) {
            prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
            view?.onTripOrOrderCancelAcknowledged()
        }
        if (navigateToTripDetails) {
            prePickupCancellationAnalytics.onNavigateToTripDetails(OpenScreen.HOME_SCREEN)
            currentTrip?.let {
                loadTripDataAndNavigateToTripDetails(it.tripId)
            }
        }
    }

    private fun showIdVerificationNotCompleteBottomSheet() {
        val idFailedMessage =
            prepPickupCancellationResourceWrapper.idVerificationNotCompletedDescription
        val gotItMessage = prepPickupCancellationResourceWrapper.gotIt
        view?.showTripCanceledBottomSheet(idFailedMessage, gotItMessage)
    }

    private fun showIdVerificationInReviewBottomSheet() {
        view?.showIdVerificationInReviewBottomSheet()
    }

    fun onChainTaskCanceledEventReceived(
        canceledTripId: String?,
        cancelledTasks: List<TaskData>?,
        newPickupStop: NewPickupStop? = null,
        removedActivities: RemovedActivities? = null,
        tripSummary: TripSummary? = null
    ) {
        // Both the trip id and the task list must be non-null and non-empty; otherwise this logs
        // and returns before any interactor call.
        if (canceledTripId.isNullOrEmpty() || cancelledTasks.isNullOrEmpty()) {
            logger.printErrorLog(LOG_TAG, null, "tripId or taskData is null or empty")
            return
        }

        // The interactor emits the updated trip, and its displayId labels the dialog.
        val cancelledSubscription = interactor.checkOrderCancellation(canceledTripId, cancelledTasks)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    showOrderCancelDialog(newPickupStop, removedActivities, tripSummary, it.tripMetaData.displayId)
                    logger.printLog(LOG_TAG, "Stop updated locally for tripId : ${it.tripMetaData.displayId}")
                },
                {
                    // CancelledTripDidNotMatchTaskError is swallowed without logging, other errors
                    // are logged, and in neither case is a dialog shown.
                    if (it !is CancelledTripDidNotMatchTaskError) {
                        logger.printErrorLog(LOG_TAG, it, "Error on updating the stop status as CANCELLED")
                    }
                }
            )
        autoDispose(cancelledSubscription)
    }

    private fun showOrderCancelDialog(
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?,
        displayId: String
    ) {
        // All three notification parts may be null; the mapper builds the model from whatever is
        // present plus the display id.
        val uiModel = prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
            newPickupStop,
            removedActivities,
            tripSummary,
            displayId
        )
        view?.showOrderCanceledBottomSheet(uiModel)
    }

    private fun loadTripDataAndNavigateToTripDetails(tripId: String) {
        // Trip details are refreshed from remote before navigating. TripCancelledException
        // completes the trip locally and goes home, while other errors are only logged and do not
        // navigate.
        val tripSubscription = interactor.getCurrentTripDetailsFromRemote(tripId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({
                view?.onNavigateToTripDetails(tripId)
            }, {
                if (it is TripCancelledException) {
                    completeTrip()
                    view?.navigateToHome()
                } else {
                    logger.printErrorLog(LOG_TAG, it, "Error on updating trip details")
                }
            })

        autoDispose(tripSubscription)
    }

    fun onCustomerChatEventReceived() {
        showUnreadCustomerNotification()
    }

    fun onAgentChatNotificationReceived() {
        showUnreadAgentNotification()
    }

    /**
     * orderNotReadyWaitTimer falls back to 0 when the activity has no confirmation timer.
     */
    private fun showHelpWithCancelTrip(tripId: String, activity: Activity, stop: Stop, value: Double, cancelTripRequired: Boolean) {
        view?.showHelpBottomSheetWithCancelTripCard(
            HelpScreenUIModel(
                rejectActionType = RejectActionType.POST_ARRIVAL_DROP,
                shouldShowCancelTripCard = cancelTripRequired,
                orderNotReadyEnabled = activity.featureFlag.orderNotReadyEnabled,
                orderNotReadyWaitTimer = activity.featureFlag.orderNotReadyConfirmationTimer ?: 0,
                contextAwareCategory = stop.contextHelpCategory,
                helpTripMetaData = HelpTripMetaData(
                    tripId, value, activity.taskIds.toCollection(ArrayList()),
                    stop.stopId, stop.isPickStatusEnabled()
                )
            )
        )
    }

    /**
     * The response is cast to Boolean in map; any error, including a failed cast, becomes false,
     * so this Single never fails the zip it feeds.
     */
    fun isDriverPinStatusConfirmed(tripId: String, activity: Activity, stop: Stop): Single<Boolean> {
        val activityType = activity.type.name
        return chainingPickupInteractor.confirmDriverPinCode(tripId, stop.stopId, activityType).applySchedulers().map {
            it as Boolean
        }.onErrorReturn { false }
    }

    /**
     * More than one eligible task opens the hub, exactly one opens that chat directly using the
     * first stop and first task, and zero only logs.
     */
    fun onCustomerChatActionClick() {
        val customerChatActionClickSubscription = Single.defer { interactor.getCustomerTaskDetailsEligibleForChat() }
            .applySchedulers()
            .subscribe(
                {
                    if (it.taskDetailsList.size > 1) {
                        launchCustomerChatHub()
                    } else if (it.taskDetailsList.size == 1) {
                        launchCustomerChat(it.customerStopList[0], it.taskDetailsList[0])
                    } else {
                        logger.printLog(LOG_TAG, "no tasks available to launch customer chat")
                    }
                }
            ) {
                logger.printErrorLog(LOG_TAG, it, "Error in launching customer chat")
            }
        autoDispose(customerChatActionClickSubscription)
    }

    private fun launchCustomerChat(stop: Stop, task: TaskDetails) {
        logger.printLog(LOG_TAG, "launch customer chat directly")
        // Null order fields become empty strings, and isDirectLaunch is true because this path
        // skips the hub.
        val customerChatDetails =
            CustomerChatDetails(
                orderId = task.orderId,
                poNumber = task.poNumber ?: "",
                customerFullName = task.fullName(),
                customerFirstName = task.firstName(),
                customerLastName = task.lastName(),
                customerEmail = task.email ?: "",
                customerId = task.customerId ?: "",
                orderLabelInfo = stop.orderLabelInfo,
                isDirectLaunch = true
            )
        val launchCustomerChatForTaskSubscription = chatInteractor.launchCustomerChatForChaining(customerChatDetails)
            .applySchedulers()
            .subscribe(
                {
                    logger.printLog(LOG_TAG, "launch customer chat directly success")
                }
            ) {
                logger.printErrorLog(LOG_TAG, it, "Error in launching customer chat directly")
            }
        autoDispose(launchCustomerChatForTaskSubscription)
    }

    /**
     * Both currentTrip and its tripId must be present; otherwise nothing opens.
     */
    private fun launchCustomerChatHub() {
        logger.printLog(LOG_TAG, "Open chathub")
        currentTrip?.let {
            it.tripId?.let { it1 ->
                view?.showCustomerChatHub(it1)
            }
        }
    }

    companion object {
        /**
         * Tag used for every log line in this presenter; ANALYTICS_SCREEN_NAME is the screen name
         * passed to trackScreen after a successful load.
         */
        private const val LOG_TAG = "NewChainingTripPresenter"
        private const val ANALYTICS_SCREEN_NAME = "NewTripActivity"
    }
}
