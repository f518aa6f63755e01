/*
 * Drives the stop list screen: loadData zips the current trip with the stop list, and
 * handleStopList stores the list in stopList and builds row UI models through applySchedulers
 * before the view shows them and follow-up checks run. Row taps reach proceedNextObserver and
 * actionButtonObserver, which initialize subscribes before loading, and lead to starting a stop
 * after a mock-location check or to contacting the stop. With the cold chain flag on and
 * perishables in the trip, fetched expiry details fill coldChainExpiryDetailHashMap, which row
 * mapping, the auto popup and the alert timers read. Several methods read the lateinit stopList,
 * so handleStopList must run first.
 */
package com.miroro.sparkdriver.chaining.stoplist

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager
import com.miroro.sparkdriver.chaining.stoplist.mapper.StopListMapper
import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel
import com.miroro.sparkdriver.chaining.stoplist.ui.IStopListView
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.extensions.hasActivityRejectedLocally
import com.miroro.sparkdriver.extensions.isCancelled
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isCompletedStorePickup
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isInCreatedState
import com.miroro.sparkdriver.extensions.isPending
import com.miroro.sparkdriver.extensions.isShopperBatching
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.extensions.isTypeReturn
import com.miroro.sparkdriver.extensions.getPerishableRequestIdentifiers
import com.miroro.sparkdriver.extensions.retryWithDelay
import com.miroro.sparkdriver.extensions.shouldShowColdChainBanner
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor
import io.reactivex.Observable
import com.miroro.sparkdriver.extensions.Single
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

private const val TAG = "StopListPresenter"
/**
 * Converts the flag's minute lead time to milliseconds: a 10 minute lead moves an alert 600000 ms
 * ahead of the expiry time.
 */
private const val MINUTE_IN_MILLI_SECONDS = 60 * 1000
/**
 * Passed with the next constant to retryWithDelay for the cold chain expiry fetch.
 */
private const val COLD_CHAIN_MAX_RETRY = 3
private const val COLD_CHAIN_RETRY_TIME_IN_MILLI = 1000

@Suppress("LargeClass", "TooManyFunctions", "ComplexMethod", "NestedBlockDepth")
class StopListPresenter(
    private val interactor: StopListInteractor,
    private val latestETAInteractor: LatestETAInteractor,
    private val mapper: StopListMapper,
    private val locationUtils: LocationUtils,
    private val featureFlagProvider: FeatureFlagProvider,
    private val mockLocationAnalyticsManager: MockLocationAnalyticsManager,
    private val commsInteractor: DriverCommunicationInteractor,
    private val coldChainInteractor: ColdChainInteractor,
    private val appLocationManager: AppLocationManager
) : LifecyclePresenter<IStopListView>() {

    companion object {
        internal const val TAG = "StopListPresenter"
        /**
         * Reported as the source when a mock location is logged from this screen.
         */
        private const val EVIDENCE_SOURCE = "STOP_LIST"
    }

    /**
     * Given to every row model by getListItems; stop ids it emits go to handleProceedToNextStep,
     * but only after initialize subscribes, since a PublishSubject drops earlier items.
     */
    val proceedNextObserver = PublishSubject.create<String>()
    /**
     * Created and subscribed on first access, which happens when getColdChainAwarenessUIModel
     * builds a banner model; each emitted model opens the expiry alert bottom sheet.
     */
    val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel> by lazy {
        setupColdChainExpiryInfoIconClickObserver()
    }
    /**
     * Also handed to every row model; emitted stop ids go to handleActionButtonClick once
     * initialize has subscribed.
     */
    val actionButtonObserver = PublishSubject.create<String>()
    /**
     * Expiry details keyed by task id; null until the cold chain fetch succeeds, and with
     * duplicate task ids associateBy keeps the last detail.
     */
    private var coldChainExpiryDetailHashMap: Map<String, ColdChainExpiryDetail>? = null
    /**
     * Last list passed to handleStopList; reading it before then throws
     * UninitializedPropertyAccessException, for example on a refresh tap before the first load
     * completes.
     */
    lateinit var stopList: List<Stop>

    /**
     * Subscribes both row subjects before loadData so that rows built from the loaded list already
     * have listeners.
     */
    fun initialize() {
        setupProceedNextObserver()
        setupActionButtonObserver()
        loadData()
    }

    private fun setupProceedNextObserver() {
        proceedNextObserver
            .subscribe({
                handleProceedToNextStep(it)
            }, {
                logger.printErrorLog(TAG, it, "Error in setup proceed observer")
            })
            .autoDispose()
    }

    private fun setupActionButtonObserver() {
        actionButtonObserver
            .subscribe({
                handleActionButtonClick(it)
            }, {
                logger.printErrorLog(TAG, it, "Error in setup action observer")
            })
            .autoDispose()
    }

    /**
     * Pairs the trip id with the last completed or rejected stop id from the current stopList and
     * asks for the latest ETA. On success it reloads with isLatestEtaUpdated true so the
     * times-updated snackbar shows; on failure the calibration view comes back.
     */
    fun onRefreshButtonClicked() {
        view?.dismissEtaCalibrationView()
        applySchedulers(
            Single.defer {
                interactor.getTripId()
                    .zipWith(interactor.getLastCompletedOrRejectedStopId(stopList)) { a, b -> Pair(a, b) }
            }
                .flatMap {
                    latestETAInteractor.getLatestETA(it.first, it.second)
                }
        )
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                loadData(true)
            }, {
                view?.showEtaCalibrationView()
            })
            .autoDispose()
    }

    /**
     * Always fetches a fresh list from remote, so errors take the handleStopListRefeshError path.
     */
    fun onCompleteClicked() {
        getRemoteStopList()
    }

    /**
     * The cold chain fetch starts in doOnSuccess, in parallel with the rendering below, and
     * re-runs handleStopList with the same list when it finishes. After rendering, a times-updated
     * snackbar shows only when isLatestEtaUpdated is true, and a remote refresh follows if
     * cancelled tasks outnumber return tasks. Errors are only logged, which leaves stopList as it
     * was.
     */
    fun loadData(isLatestEtaUpdated: Boolean = false) {
        val tripFetch = interactor.getCurrentTrip()
        val stopListFetch = interactor.getStopList()
        applySchedulers(Single.zip(tripFetch, stopListFetch, { t1, t2 -> Pair(t1, t2) })
            .doOnSuccess { tripAndStopList ->
                retrieveColdChainCancellationTime(tripAndStopList)
            }
        )
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                val stopList = it.second
                handleStopList(stopList)
                checkAndShowStopUpdateMessage(isLatestEtaUpdated)
                fetchFromRemoteIfNeeded()
            }, {
                logger.printErrorLog(TAG, it, "Error on fetching stop lists")
            })
            .autoDispose()
    }

    // Refreshes from remote when more tasks are cancelled than there are tasks to return.
    private fun fetchFromRemoteIfNeeded() {
        // Example: 3 cancelled tasks against 2 return tasks trigger the remote fetch; 2 against 2,
        // or any count with no cancellations, does not.
        val cancelledTaskCount = stopList.countOfTasksOfActivitiesWhich { it.isCancelled() }
        val tasksToReturnCount = stopList.countOfTasksOfActivitiesWhich { it.isTypeReturn() }
        if (cancelledTaskCount > tasksToReturnCount) {
            getRemoteStopList()
        }
    }

    // Sums the task counts of all activities that fulfill the condition.
    private fun List<Stop>.countOfTasksOfActivitiesWhich(fulfillCondition: (Activity) -> Boolean): Int {
        // Example: stops whose matching activities hold 2 and 1 task ids give 3; a non-matching
        // activity adds 0, and an empty list gives 0.
        return sumOf { stop ->
            stop.activities.sumOf { activity ->
                if (fulfillCondition(activity)) activity.taskIds.size else 0
            }
        }
    }

    /**
     * Replaces the shown list on success; any failure, including a cancelled trip, goes to
     * handleStopListRefeshError.
     */
    private fun getRemoteStopList() {
        applySchedulers(interactor.getRefreshedStopList())
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                handleStopList(it)
            }, {
                handleStopListRefeshError(it)
            })
            .autoDispose()
    }

    /**
     * Fire and forget: the result is ignored and failures are only logged, so the navigation that
     * follows it does not wait for it.
     */
    private fun completeTrip() {
        applySchedulers(interactor.completeTrip())
                .subscribe({}, {
                    logger.printErrorLog(TAG, it, "Error completing trip")
                })
                .autoDispose()
    }

    /**
     * Runs only with the cold chain flag on and perishables in the trip. On success the subscriber
     * stores the expiry map and re-runs handleStopList so rows pick up the details. doAfterSuccess
     * runs after that subscriber, so the auto popup check already sees the filled map. Failures
     * after the retries are only logged.
     */
    private fun retrieveColdChainCancellationTime(tripAndStopList: Pair<ChainTrip, List<Stop>>) {
        if (featureFlagProvider.isColdChainAwarenessEnabled && tripAndStopList.first.tripMetaData.hasPerishable) {
            applySchedulers(retrieveColdChainTimerDetailsForPerishableTrip(tripAndStopList).retryWithDelay(COLD_CHAIN_MAX_RETRY, COLD_CHAIN_RETRY_TIME_IN_MILLI))
                .doAfterSuccess {
                    checkAndDisplayColdChainExpiryAlertAutoPopup(tripAndStopList.second, it.second)
                }
                .subscribe({
                    handleColdChainCancellation(it.first)
                    handleStopList(tripAndStopList.second)
                }, {
                    logger.printErrorLog(TAG, it, "cold chain cancellation timer error")
                })
                .autoDispose()
        }
    }

    /**
     * A null list resets the map to null, so banner rows are then built without expiry details.
     */
    private fun handleColdChainCancellation(coldChainExpiryDetailsList: List<ColdChainExpiryDetail>?) {
        coldChainExpiryDetailHashMap = coldChainExpiryDetailsList?.associateBy { it.taskId }
    }

    /**
     * Sends the perishable identifiers of completed store pickups and attaches the trip id to the
     * result, which the auto popup check needs.
     */
    private fun retrieveColdChainTimerDetailsForPerishableTrip(
        tripAndStopList: Pair<ChainTrip, List<Stop>>
    ): Single<Pair<List<ColdChainExpiryDetail>, String>> {
        val perishableTaskInfoList: List<TaskInfoItem> = getPerishableTaskInfoList(tripAndStopList.second)
        return coldChainInteractor.retrieveColdChainCancellationTime(
            tripId = tripAndStopList.first.tripId,
            perishableRequestIdentifiers = perishableTaskInfoList
        )
            .map { coldChainExpiryDetailsList ->
                Pair(coldChainExpiryDetailsList, tripAndStopList.first.tripId)
            }
    }

    /**
     * Only completed store pickup stops contribute; when there are none, an empty list is sent.
     */
    private fun getPerishableTaskInfoList(stopList: List<Stop>): List<TaskInfoItem> {
        val perishableTaskInfoList = mutableListOf<TaskInfoItem>()
        stopList.forEach { stop ->
            if (stop.isCompletedStorePickup()) {
                perishableTaskInfoList.addAll(stop.getPerishableRequestIdentifiers())
            }
        }
        return perishableTaskInfoList
    }

    /**
     * A cancelled trip completes the trip and returns home. Other errors are logged and show the
     * troubleshooting view when no stop is pending, including an empty list, or the plain error
     * view otherwise.
     */
    internal fun handleStopListRefeshError(error: Throwable) {
        if (error is TripCancelledException) {
            completeTrip()
            view?.navigateToHome()
        } else {
            logger.printErrorLog(TAG, error, "error refreshing stopList")
            if (hasNoStopsToExecute()) {
                view?.showUpdateStopListTroubleshootingView()
            } else {
                view?.showUpdateStopListErrorView()
            }
        }
    }

    /**
     * True for an empty list as well as for one whose stops are all non-pending.
     */
    private fun hasNoStopsToExecute(): Boolean {
        return !stopList.any { it.isPending() }
    }

    /**
     * checkForNewStops must run before the assignment, because it compares against the previous
     * list. The button, loading notes and ETA checks run only after the row models are built and
     * shown, and are skipped if building them fails.
     */
    internal fun handleStopList(stops: List<Stop>) {
        checkForNewStops(stops)
        stopList = stops
        view?.showTitle(mapper.getTitle(stops.size))
        prepareStopUiModelList(null) {
            view?.showStopList(it)
            checkAndEnableCompleteTripBtn()
            checkAndShowShopperBatchingLoadingNotes()
            checkForEtaRecalibration(stops)
        }
    }

    /**
     * Skipped on the first load. Example: going from 5 to 7 stops passes 2 to the mapper; a
     * shrinking or unchanged list shows nothing.
     */
    private fun checkForNewStops(latestStops: List<Stop>) {
        if (::stopList.isInitialized && latestStops.size > stopList.size) {
            val newStopAddedText = mapper.getNewStopsAddedText(latestStops.size - stopList.size)
            view?.showNewStopAddedSnackBar(newStopAddedText)
        }
    }

    /**
     * Shows the update button only when nothing is pending and some stop has a locally rejected
     * activity; otherwise it is hidden.
     */
    private fun checkAndEnableCompleteTripBtn() {
        if (hasNoStopsToExecute() && hasActivitiesRejectedLocally()) {
            view?.showUpdateStopListButton()
        } else {
            view?.hideUpdateStopListButton()
        }
    }

    /**
     * Customer stops use the SMS contact flow when the flag is on; other stops open the dialer
     * with the stop phone, or with orEmpty's result when there is none. An unknown stop id, or a
     * dialer case with no attached view, only logs that contact is unavailable.
     */
    internal fun handleActionButtonClick(stopId: String) {
        logger.printLog(TAG, "Contact button action. stopId: $stopId")

        var isHandled = false
        getStop(stopId)?.let { stop ->
            if (featureFlagProvider.isDriverSmsConversationEnabled && stop.isTypeCustomer()) {
                contactCustomer(stop)
                isHandled = true
            } else {
                view?.let {
                    it.launchPhoneDialer(stop.accessPoint.phone?.number.orEmpty())
                    isHandled = true
                }
            }
        }

        if (!isHandled) {
            logger.printLog(TAG, "contact not available for stopId: $stopId")
        }
    }

    /**
     * Uses the first activity and its first task id, so a stop without them throws
     * NoSuchElementException; tenantName stays null when no task detail matches that id.
     */
    private fun contactCustomer(stop: Stop) {
        logger.printLog(TAG, "Contact customer. stopId: ${stop.stopId}")

        val activity = stop.activities.first()
        val taskId = activity.taskIds.first()
        val phoneNumber = stop.accessPoint.phone?.number.orEmpty()
        val tenantName = activity
            .taskDetailsList
            ?.firstOrNull { it.taskId == taskId }
            ?.tenantName

        // Drop-off activities map to DELIVERY and every other activity type to RETURN.
        val tripType = if (activity.isTypeDropOff()) {
            TripTemplateType.DELIVERY
        } else {
            TripTemplateType.RETURN
        }

        // If the contact lookup fails, the dialer opens with the same phone number.
        applySchedulers(commsInteractor.getContactInformation(
            taskId,
            phoneNumber,
            tenantName,
            tripType
        ))
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                handleOnContactInfoReceived(it, phoneNumber, tripType)
            }, {
                view?.launchPhoneDialer(phoneNumber)
            })
            .autoDispose()
    }

    /**
     * When smsNumber is empty the dialer opens instead of the contact bottom sheet.
     */
    private fun handleOnContactInfoReceived(contactInfo: ContactInfo, phoneNumber: String, tripType: TripTemplateType) {
        if (contactInfo.smsNumber.isNotEmpty()) {
            view?.showContactCustomerBottomSheet(contactInfo, tripType, SourceScreen.STOP_LIST)
        } else {
            view?.launchPhoneDialer(phoneNumber)
        }
    }

    private fun checkAndShowStopUpdateMessage(isLatestEtaUpdated: Boolean) {
        if (isLatestEtaUpdated) {
            view?.showStopTimesUpdatedSnackBar()
        }
    }

    private fun checkAndShowShopperBatchingLoadingNotes() {
        if (isLoadingNotesBottomSheetRequired(stopList)) {
            view?.showShopperBatchingLoadingNotesBottomSheet()
        }
    }

    /**
     * Dismisses the calibration view, then reads the last known location; if that fails the error
     * is only logged and the stop is not started.
     */
    @SuppressLint("MissingPermission")
    internal fun handleProceedToNextStep(stopId: String) {
        logger.printLog(TAG, "Proceed to Arrival. stopId: $stopId")
        view?.dismissEtaCalibrationView()

        applySchedulers(
            appLocationManager.retrieveLastLocation()
        ).subscribe(
            { location -> onLocationReceived(stopId, location) },
            { logger.printErrorLog(TAG, it, "Error in getting location for Proceed to Arrival") }
        ).autoDispose()
    }

    /**
     * A fake location logs analytics with the trip id and shows the mock-location sheet without
     * starting the stop. Otherwise the milestone event is sent and the stop is started with the
     * current coordinates as separate calls, so navigation to the next step depends only on the
     * start succeeding.
     */
    private fun onLocationReceived(stopId: String, location: Location) {
        val isWithinLAEnabled = isFake(location)
        if (isWithinLAEnabled) {
            applySchedulers(interactor.getTripId())
                .subscribe({
                    mockLocationAnalyticsManager.logMockLocationDetected(
                        tripId = it,
                        stopId = stopId,
                        locationInfo = LocationInfo(current = location),
                        source = EVIDENCE_SOURCE
                    )
                }, {
                    logger.printErrorLog(TAG, it, "Error getting the tripId")
                })
                .autoDispose()
            view?.showMockLocationDetectedBottomSheet()
        } else {
            sendMilestoneEvent(stopId)
            applySchedulers(interactor.start(stopId, LatLong(location.latitude, location.longitude)))
                    .subscribe({ view?.goToNextStep() }, { logger.printErrorLog(TAG, it, "Cannot start the stop: {$stopId}") })
                    .autoDispose()
        }
    }

    private fun isFake(location: Location) =
        locationUtils.isFakeLocationDetected(
            isFeatureFlagEnabled = featureFlagProvider.isMockLocationDetectionEnabled,
            location = location
        )

    private fun sendMilestoneEvent(stopId: String) {
        applySchedulers(interactor.sendMileStoneEvents(stopId, MilestoneEvent.DELIVERY_STARTED))
            .subscribe({
                logger.printLog(TAG, "Send event successful")
            }, {
                logger.printErrorLog(TAG, it, "Send event failed")
            })
            .autoDispose()
    }

    /**
     * Returns null when no stop in the current list has that id.
     */
    private fun getStop(stopId: String) = stopList.firstOrNull { it.stopId == stopId }

    private fun hasActivitiesRejectedLocally(): Boolean {
        return stopList.any { it.hasActivityRejectedLocally() }
    }

    /**
     * Example: when the last completed shopper batching stop is at index 2 of 6, the stop at index
     * 3 must be a created-state customer drop-off, and more than one pending customer drop-off
     * must remain. No such batching stop gives -1 and false; when it is the last stop, the size
     * check fails.
     */
    private fun isLoadingNotesBottomSheetRequired(stopList: List<Stop>): Boolean {
        val lastShopperBatchingCompletedStopIndex = stopList.indexOfLast { it.isShopperBatching() && it.isCompleted() }
        val remainingCustomerDropOffStopsSize = stopList.count { it.isCustomerDropOff() && it.isPending() }
        return lastShopperBatchingCompletedStopIndex != -1
                && stopList.size > lastShopperBatchingCompletedStopIndex + 1
                && remainingCustomerDropOffStopsSize > 1
                && stopList[lastShopperBatchingCompletedStopIndex + 1].isInCreatedState()
                && stopList[lastShopperBatchingCompletedStopIndex + 1].isCustomerDropOff()
    }

    /**
     * Appends to the existing list in place and returns it, or starts a new one; for example, two
     * tasks sharing an alert time end up in one list holding both ids.
     */
    private fun getAllOrderIdsForSameExpiryAlertTime(currentExpiryAlertMap: MutableMap<Long, ArrayList<String>>, expiryAlertTimeInMs: Long, newTaskId: String): ArrayList<String> {
        currentExpiryAlertMap[expiryAlertTimeInMs]?.let {
            it.add(newTaskId)
            return it
        } ?: run {
            return arrayListOf(newTaskId)
        }
    }

    /**
     * Uses the first task detail id of each stop's first activity to look up expiry details; the
     * alert timers are set up even when no popup is shown.
     */
    private fun checkAndDisplayColdChainExpiryAlertAutoPopup(stopList: List<Stop>, tripId: String) {
        var coldChainExpiryDetailForPendingTaskInfo: ColdChainExpiryDetail? = null
        stopList.forEach { stop ->
            stop.activities.firstOrNull()?.taskDetailsList?.firstOrNull()?.taskId?.let { taskId ->
                coldChainExpiryDetailHashMap?.get(taskId)?.let { pendingColdChainExpiryDetail ->
                    // A stop showing the cold chain banner takes precedence over the first match
                    if (stop.shouldShowColdChainBanner()) {
                        // When several banner stops match, the last one in list order wins, since
                        // each overwrites the previous pick.
                        coldChainExpiryDetailForPendingTaskInfo = pendingColdChainExpiryDetail
                    } else if (coldChainExpiryDetailForPendingTaskInfo == null) {
                        coldChainExpiryDetailForPendingTaskInfo = pendingColdChainExpiryDetail
                    }
                }
            }
        }
        coldChainExpiryDetailForPendingTaskInfo?.let { showColdChainExpiryAutoPopup(tripId, it) }
        checkForColdChainExpiryAlertTimer(stopList)
    }

    /**
     * Shows only when the interactor allows an alert for this trip and the expiry time is
     * positive.
     */
    private fun showColdChainExpiryAutoPopup(tripId: String, coldChainExpiryDetailForPendingTaskInfo: ColdChainExpiryDetail) {
        if (coldChainInteractor.shouldShowColdChainExpiryAlert(tripId) && coldChainExpiryDetailForPendingTaskInfo.coldChainExpiryTime > 0) {
            val expiryTime = DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryDetailForPendingTaskInfo.coldChainExpiryTime)
            view?.autoPopupColdChainExpiryAlertBottomSheet(expiryTime)
        }
    }

    /**
     * Internal so the callback class can call it with the ETA check result.
     */
    internal fun checkAndShowEtaCalibrationSnackbar(shouldUpdateEta: Boolean) {
        if (shouldUpdateEta) {
            view?.showEtaCalibrationView()
        }
    }

    /**
     * Asks the interactor whether ETAs need updating for these stops and shows the calibration
     * view when they do; failures are only logged.
     */
    private fun checkForEtaRecalibration(stops: List<Stop>) {
        if (featureFlagProvider.isETARecalibrationEnabled) {
            applySchedulers(interactor.shouldUpdateEta(stops))
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({
                    checkAndShowEtaCalibrationSnackbar(it)
                }, {
                    logger.printErrorLog(TAG, it, "last storePickup completed not found")
                }).autoDispose()
        }
    }

    /**
     * A flag value of -1 disables the timers. Example: expiry at T with a 10 minute lead gives the
     * key T - 600000; tasks with the same key share one timer.
     */
    private fun checkForColdChainExpiryAlertTimer(stopList: List<Stop>) {
        val timeBeforeExpiryInMins = featureFlagProvider.coldChainAlertBeforeExpiryTimeInMinutes
        if (timeBeforeExpiryInMins != -1) {
            val currentExpiryAlertMap: MutableMap<Long, ArrayList<String>> = mutableMapOf()
            stopList.forEach { stop ->
                stop.activities.firstOrNull()?.taskDetailsList?.firstOrNull()?.taskId?.let { taskId ->
                    coldChainExpiryDetailHashMap?.get(taskId)?.let { coldChainExpiryDetail ->
                        val expiryAlertTimeInMs = (coldChainExpiryDetail.coldChainExpiryTime - (timeBeforeExpiryInMins * MINUTE_IN_MILLI_SECONDS))
                        val taskIds = getAllOrderIdsForSameExpiryAlertTime(
                            currentExpiryAlertMap,
                            expiryAlertTimeInMs,
                            coldChainExpiryDetail.taskId
                        )
                        currentExpiryAlertMap[expiryAlertTimeInMs] = taskIds
                    }
                }
            }
            startColdChainExpiryAlertTimer(currentExpiryAlertMap)
        }
    }

    /**
     * Sets one timer per distinct alert time, delayed by the key minus now. A past alert time
     * gives a negative delay, which RxJava's timer treats as zero, so it fires at once.
     */
    private fun startColdChainExpiryAlertTimer(currentExpiryAlertMap: Map<Long, ArrayList<String>>) {
        currentExpiryAlertMap.forEach { expiryAlert ->
            applySchedulers(Observable.timer(expiryAlert.key - DateUtils.getCurrentTimeEpoch(), TimeUnit.MILLISECONDS))
                    .subscribe({
                        updateStopListForColdChainTimer(expiryAlert)
                    }, {
                        logger.printErrorLog(TAG, it, "Something went wrong with cold chain awareness expiry alert timer")
                    }).autoDispose()
        }
    }

    /**
     * The expired ids apply only to this render; the next handleStopList passes null, so the
     * orange state then relies on a completed customer drop-off alone.
     */
    private fun updateStopListForColdChainTimer(expiryAlert: Map.Entry<Long, ArrayList<String>>) {
        prepareStopUiModelList(expiryAlert.value) {
            view?.showStopList(it)
        }
    }

    /**
     * Builds the row models inside fromCallable; onComplete runs only on success, and failures are
     * only logged.
     */
    private fun prepareStopUiModelList(expiredTaskIds: ArrayList<String>?, onComplete: (List<StopListItemUiModel>) -> Unit) {
        applySchedulers(Single.fromCallable {
            getListItems(expiredTaskIds)
        }).subscribe({ stopUiList ->
            onComplete.invoke(stopUiList)
        }, {
            logger.printErrorLog(TAG, it, "Error in prepareStopUiModelList")
        }).autoDispose()
    }

    /**
     * activeStopIndex is the first CREATED stop, or -1 when there is none. A banner turns orange
     * when any customer drop-off is completed, or when the stop's first task detail id is among
     * expiredTaskIds.
     */
    private fun getListItems(expiredTaskIds: ArrayList<String>?): List<StopListItemUiModel> {
        val activeStopIndex = stopList.indexOfFirst { it.status == StopStatus.CREATED.name }
        val showOrangeColdChainBannerForDropOff = stopList.firstOrNull { it.isCustomerDropOff() && it.isCompleted() } != null
        return stopList.mapIndexed { index, stop ->
            val coldChainAwarenessUiModel = getColdChainAwarenessUIModel(
                stop,
                showOrangeIfAnyOrderDelivered = showOrangeColdChainBannerForDropOff
                        || (stop.activities.firstOrNull()?.taskDetailsList?.firstOrNull()?.taskId?.let { expiredTaskIds?.contains(it) } == true)
            )
            mapper.getStopUiModel(
                stop,
                index,
                inProgressIndex = activeStopIndex,
                proceedNextObserver = proceedNextObserver,
                actionButtonObserver = actionButtonObserver,
                isColdchainEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                coldChainAwarenessUIModel = coldChainAwarenessUiModel
            )
        }
    }

    /**
     * Runs once through the lazy property, so the subject gets a single subscription.
     */
    private fun setupColdChainExpiryInfoIconClickObserver(): PublishSubject<ColdChainExpiryAlertUIModel> {
        return PublishSubject.create<ColdChainExpiryAlertUIModel>().apply {
            subscribe({
                view?.showColdChainExpiryAlertBottomSheet(it.title, it.description)
            }, {
                logger.printErrorLog(TAG, it, "Error on ColdChainExpiryInfoIconClickObserver")
            }).autoDispose()
        }
    }

    /**
     * Null for stops without the cold chain banner; banner stops get a model even when no expiry
     * detail is loaded.
     */
    private fun getColdChainAwarenessUIModel(stop: Stop, showOrangeIfAnyOrderDelivered: Boolean): ColdChainAwarenessUIModel? {
        if (stop.shouldShowColdChainBanner()) {
            val coldChainExpiryDetail = getColdChainExpiryDetail(stop)
            return ColdChainAwarenessUIModel(
                coldChainExpiryDetail = coldChainExpiryDetail,
                isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                alertInOrange = showOrangeIfAnyOrderDelivered,
                coldChainExpiryInfoIconClickObserver = coldChainExpiryInfoIconClickObserver
            )
        }
        return null
    }

    /**
     * Looks up by the first activity's first task id, unlike the task detail id used elsewhere. It
     * returns null before the map loads or when no entry exists, and a stop without activities or
     * task ids throws.
     */
    private fun getColdChainExpiryDetail(stop: Stop): ColdChainExpiryDetail? {
        return coldChainExpiryDetailHashMap?.let {
            it[stop.activities.first().taskIds.first()]
        }
    }
}
