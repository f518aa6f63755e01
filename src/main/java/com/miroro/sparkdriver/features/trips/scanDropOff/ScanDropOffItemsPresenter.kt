/*
 * Runs the drop-off scanning screen. It takes barcodes from the camera or from manual entry and
 * matches them against one of three sources: the totes of a single task, the totes of several
 * chained tasks, or the items of primary tasks. A match is marked as scanned at drop-off, saved
 * through an interactor, and the list, counts and proceed button are then redrawn. The flow is
 * picked on every call: item scan when `state` has item scan enabled, otherwise chaining when the
 * feature flag is on, otherwise the single-task flow built on `trip` and `currentTask`. `state`,
 * `toteTasks`, `primaryTasks`, `itemsAlreadyScanned` and `lastScannedItem` are inherited from the
 * base presenter and shared by all three flows. The single-task flow needs `trip` and
 * `currentTask` set, by a fetch or a restore, before any scan or completion handler runs.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff

import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.CameraAnalyticsManager
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.mapper.ScanDropOffOrderListItemMapper
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.common.TaskInfoItemNotFoundException
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.allNonScannableItems
import com.miroro.sparkdriver.extensions.allScannableItems
import com.miroro.sparkdriver.extensions.allTotesGroupedForScan
import com.miroro.sparkdriver.extensions.allTotesIndividualScan
import com.miroro.sparkdriver.extensions.contains
import com.miroro.sparkdriver.extensions.countAllItemScannedAtDropOff
import com.miroro.sparkdriver.extensions.countAllToteScannedAtDropOff
import com.miroro.sparkdriver.extensions.findByBarcode
import com.miroro.sparkdriver.extensions.getCocMismachTitleDescription
import com.miroro.sparkdriver.extensions.cocMismatchTitleDescription
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.extensions.hasAllItemScannedAtDropOffOrDeleted
import com.miroro.sparkdriver.extensions.hasAllItemsScanned
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.isNonUniqueCategory
import com.miroro.sparkdriver.extensions.isScannedAtDropOff
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.extensions.isScanningMandatory
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsInteractor
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter
import com.miroro.sparkdriver.features.trips.baseScan.mapper.ScanOrderListItemMapper
import com.miroro.sparkdriver.features.trips.baseScan.uiModel.ScanArgs
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single

/**
 * Only the first six dependencies are stored here. The item scan interactor, the base interactor
 * and the list mapper go straight to `BaseScanItemsPresenter`, so methods below reach them through
 * inherited members such as `itemScanInteractor`.
 */
class ScanDropOffItemsPresenter(
    private val interactor: ScanDropOffItemsInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val cameraAnalyticsManager: CameraAnalyticsManager,
    private val scanDropOffOrderListItemMapper: ScanDropOffOrderListItemMapper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager,
    itemScanInteractor: ItemScanInteractor,
    scanItemsInteractor: BaseScanItemsInteractor,
    scanOrderListItemMapper: ScanOrderListItemMapper,
) : BaseScanItemsPresenter<IScanDropOffItemsView>(
    scanItemsInteractor,
    itemScanInteractor,
    scanOrderListItemMapper,
    featureFlagProvider
) {

    /**
     * Set only when `initializeDriverData` gets a non-null driver, so it can stay uninitialized.
     * `onSaveInstanceState` checks it first for this reason, and `navigateToProofOfDelivery` reads
     * it for the signature screen.
     */
    lateinit var driver: Driver
        private set
    /**
     * Replaced by the server copy every time `loadToteList` succeeds, so local tote status changes
     * last only until the next load.
     */
    lateinit var currentTask: Task
    lateinit var trip: Trip
        private set
    /**
     * When true, completing the single-task flow reports `scanComplete` to the view instead of
     * opening proof of delivery. `initializeWithChainData` forces it to true.
     */
    private var showScanComplete: Boolean = false
    /**
     * These three counters are reset and recounted on each list render and compared by
     * `areAllTotesScannedOrDeleted`.
     */
    private var itemsScanned: Int = 0
    private var totalItemsToScan: Int = 0
    private var deletedToteCount: Int = 0
    /**
     * Kept so that `reloadScanList` can repeat the trip and task fetch when `trip` was never
     * assigned.
     */
    private var tripAndTaskIds: Pair<String, String>? = null

    /**
     * Rebuilds the single-task flow from saved trip and task objects without refetching them.
     * `loadToteList` then swaps `currentTask` for a fresh copy from the server.
     */
    fun restoreSavedData(trip: Trip, task: Task, showScanComplete: Boolean = false) {
        this.trip = trip
        this.currentTask = task
        this.showScanComplete = showScanComplete
        initializeDriverData()
        loadToteList()
        handleScanTipDisplayDuration()
    }

    /**
     * `toteTasks` must be set before `onDataRetrieved`, because the base presenter renders the
     * chaining list from it.
     */
    fun restoreSavedDataForChaining(tripId: String, taskWithTotes: List<TaskWithTotes>, stop: Stop,showScanComplete: Boolean = false) {
        this.toteTasks = taskWithTotes
        this.showScanComplete = showScanComplete
        initializeDriverData()
        val uiModel = ScanArgs(tripId, stop.stopId)
        onDataRetrieved(uiModel, stop)
    }

    /**
     * Same as the chaining restore, but it fills `primaryTasks` and passes the item scan flag into
     * `ScanArgs`, which later routes scans and completion to the item flow.
     */
    fun restoreSavedDataForItems(tripId: String, primaryTasks : List<PrimaryTask>, stop: Stop,showScanComplete: Boolean = false, isItemScanEnabled: Boolean = false) {
        this.primaryTasks = primaryTasks
        this.showScanComplete = showScanComplete
        initializeDriverData()
        val uiModel = ScanArgs(tripId, stop.stopId, isItemScanEnabled)
        onDataRetrieved(uiModel, stop)
    }

    /**
     * The title and button text are set at once, while the trip and task arrive asynchronously
     * through `fetchTripAndCurrentTaskDetailsById`.
     */
    fun initialize(tripId: String, taskId: String, showScanComplete: Boolean = false) {
        this.showScanComplete = showScanComplete
        initializeDriverData()
        setScanDropOffPageTitle()
        setProceedButtonText()
        fetchTripAndCurrentTaskDetailsById(tripId, taskId)
    }

    /**
     * Chained drop-offs always finish by notifying the view, so `showScanComplete` is forced on
     * before the base presenter loads the chain data.
     */
    override fun initializeWithChainData(uiModel: ScanArgs) {
        this.showScanComplete = true
        initializeDriverData()
        setProceedButtonText()
        super.initializeWithChainData(uiModel)
    }

    /**
     * In chaining mode the base presenter saves its own state and trip and task are skipped. The
     * driver and the scan-complete flag are written in every mode, each under its own key.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (isChainingTrip()) super.onSaveStateForChaining(outState) else {
            if (::trip.isInitialized) outState.putSerializable("ScanDropOffItemsFragment.CURRENT_TRIP", trip)
            if (::currentTask.isInitialized) outState.putSerializable("ScanDropOffItemsFragment.CURRENT_TASK", currentTask)
        }

        if (::driver.isInitialized) outState.putSerializable("ScanDropOffItemsFragment.DRIVER", driver)
        outState.putBoolean("ScanDropOffItemsFragment.SHOW_SCAN_COMPLETE", showScanComplete)

    }

    /**
     * The item scan check comes before the chaining flag, so item scan takes over even when
     * chaining is enabled. A null `state` falls through to the flag check.
     */
    fun onCompletedDropOffClicked() {
        if (state != null && state?.isItemScanEnabled == true) {
            handleCompleteDropOffClickedForItems()
        } else if (isChainingTrip()) {
            handleCompleteDropOffClickedForChaining()
        } else {
            handleCompleteDropOffClicked()
        }
    }

    /**
     * The user chose to go on with unscanned totes. In chaining mode a null `state` returns before
     * logging or notifying. In the single-task flow the outcome follows `showScanComplete` as it
     * does in `handleCompleteDropOffClicked`.
     */
    fun onConfirmIncompleteScanning() {
        if (isChainingTrip()) {
            scanItemsAnalyticsManager.proceededWithUnscannedToteAtDropoff(
                (state ?: return).tripId,
                this.toteTasks
            )
            notifyScanCompleteForChaining(true)
        } else {
            tripAnalyticsManager.proceededWithUnscannedToteAtDropOff(
                trip,
                listOf(currentTask)
            )
            if (showScanComplete) {
                notifyScanComplete()
            } else {
                navigateToProofOfDelivery()
            }
        }
    }

    /**
     * Choosing to keep scanning only restarts the camera. No state changes.
     */
    fun onDeclineIncompleteScanning() {
        getView()?.startCamera()
    }

    fun onScanInstructionIconClicked() {
        if (isChainingTrip()) {
            handleOnScanInstructionIconClickForChaining()
        } else handleOnScanInstructionIconClick()
    }

    /**
     * Stops the camera before showing the error, so no further scans arrive while the message is
     * shown.
     */
    fun onLoadingCameraError(errorMessage: String) {
        getView()?.stopCamera()
        getView()?.showScanErrorMessage()
        LogMessagesUtil.printErrorLog("Error on trying to loading camera: $errorMessage")
        cameraAnalyticsManager.onLoadingCameraError(errorMessage)
    }

    fun onRefreshListClicked() {
        reloadScanList()
    }

    fun onRetryButtonClick(){
        loadItemListForScan()
    }

    /**
     * Chaining reloads the scan items through the base presenter. Otherwise it reloads totes when
     * the trip is known, or repeats the fetch.
     */
    fun reloadScanList() {
        if (isChainingTrip()) {
            fetchScanItems(true)
        } else if (::trip.isInitialized) {
            loadToteList()
        } else {
            // The trip and task fetch failed, so the retry fetches them again.
            tripAndTaskIds?.let { (tripId, taskId) -> fetchTripAndCurrentTaskDetailsById(tripId, taskId) }
        }
    }

    fun onPrintedLabelIssueButtonClicked() {
        // In the single-task flow this reads `currentTask`, so it needs the task to be loaded or
        // restored first.
        val pressGuide = if (isChainingTrip()) allTotes(toteTasks) else currentTask.totes
        getView()?.goToInsertManualCodeActivity(
            ArrayList(pressGuide),
            state?.stop?.contextHelpCategory ?: ContextAwareCategory.USING_THE_APP
        )
    }

    /**
     * Only the first item scan task is shown. An empty list returns quietly, and only a null
     * `state` is logged.
     */
    fun onViewItemListButtonClicked() {
        state?.let { currentState ->
            val task = currentState.itemScanTasks.firstOrNull() ?: return
            getView()?.showOrderLinesView(
                OrderLinesUiModel(
                    tripId = currentState.tripId,
                    taskIds = listOf(task.taskId),
                    itemCount = task.itemCount,
                    qtyCount = task.unitCount,
                    requestIdentifiers = currentState.stop.getRequestIdentifierByTaskId(
                        listOf(task.taskId)
                    )
                )
            )
        } ?: run {
            logger.printErrorLog("ScanDropOffItemsPresenter", null, "State is null")
        }
    }

    fun onEnterManuallyButtonClicked() {
        // Items already scanned at drop-off are left out, so manual entry offers only the ones
        // still to scan.
        val items = primaryTasks.allScannableItems()
            .filter { it.status != ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF }
        getView()?.goToInsertManualCodeActivityForItems(
            ArrayList(items),
            state?.stop?.contextHelpCategory ?: ContextAwareCategory.USING_THE_APP
        )
    }

    /**
     * Needs `trip` and `currentTask` initialized. A success goes to `handleSuccess`, which
     * replaces `currentTask` and renders. `doFinally` hides the progress bar and refresh icon on
     * both success and error.
     */
    fun loadToteList() {
        val disposable = interactor.getScannedContainersForTask(trip, currentTask)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doFinally {
                getView()?.progressBarVisibility(false)
                getView()?.hideRefreshIcon()
            }
            .subscribe(
                ::handleSuccess,
                ::handleError
            )
        autoDispose(disposable)
    }

    /**
     * A nullable view of the lateinit task, so callers can ask for it before the fetch completes.
     */
    fun getTask(): Task? = if (::currentTask.isInitialized) currentTask else null

    /**
     * The ids are stored before the calls start, so a failed fetch can be retried from
     * `reloadScanList`.
     */
    private fun fetchTripAndCurrentTaskDetailsById(tripId: String, taskId: String) {
        tripAndTaskIds = tripId to taskId

        val tripCall = interactor.fetchTripDetailsByTripId(tripId)
        val getTaskCall = interactor.fetchTaskDetailsByTaskId(taskId)
        // The zipper runs only when both calls succeed, so trip and currentTask are assigned
        // together and before initializeData, which reads both in loadToteList. On failure neither
        // is set, the error is logged and the view is told the load failed.
        val disposable = Single.zip(tripCall, getTaskCall) { tripDetails, taskDetails ->
            trip = tripDetails
            currentTask = taskDetails
            return@zip Pair(tripDetails, taskDetails)
        }
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally { getView()?.progressBarVisibility(false) }
            .subscribe(
                { initializeData() },
                {
                    logger.printErrorLog("ScanDropOffItemsPresenter", it)
                    getView()?.onLoadTotesError()
                }
            )

        autoDispose(disposable)
    }

    /**
     * Retries the stop details with the base presenter's UI model and does nothing when that model
     * is null.
     */
    fun handleLoadStopDetailsError() {
        val uiModel = getUiModel()
        uiModel?.let { fetchStopDetails(it) }
    }

    /**
     * The base presenter builds the list first, then the counts and the proceed button are
     * recomputed from `toteTasks`.
     */
    override fun setupListForChaining() {
        super.setupListForChaining()
        handleTotalItemScanCountViewForChaining()
        handleCompleteScanButtonStatus()
    }

    /**
     * A single all-items-scanned flag drives the camera, the proceed button and the info view.
     * With no primary tasks the flag is true, because `all` on an empty list is true.
     */
    override fun setupItemListForScan() {
        super.setupItemListForScan()
        val isAllItemsScanned = hasAllItemsScanned()
        setScanCameraVisibility(isAllItemsScanned)
        handleCompleteScanButtonStatusForItemScan(isAllItemsScanned)
        handleScanInfoVisibility(isAllItemsScanned)
    }

    /**
     * Uses the same three-way order as `onCompletedDropOffClicked`: item scan, then chaining, then
     * single task.
     */
    fun onPackageScanned(scannedValue: String, scanSource: ScanSourceType) {
        if (state != null && state?.isItemScanEnabled == true) {
            handleOnItemScan(scannedValue, scanSource)
        }else if (isChainingTrip()) {
            handleOnPackageScannedForChaining(scannedValue, scanSource)
        } else {
            handleOnPackageScanned(scannedValue, scanSource)
        }
    }

    /**
     * The scan is handled before the analytics event, and the event records the raw entered value.
     */
    fun onBarcodeEnteredManually(scannedValue: String) {
        onPackageScanned(scannedValue, ScanSourceType.MANUAL)
        if (isChainingTrip() || state?.isItemScanEnabled == true) {
            // On chaining and item scan trips the event is skipped when state is null.
            state?.let { tripAnalyticsManager.manuallyEnteredBarcodeAtDropOff(it.tripId, scannedValue) }
        } else {
            tripAnalyticsManager.manuallyEnteredBarcodeAtDropOff(trip.tripId, scannedValue)
        }
    }

    /**
     * There are three outcomes. An unscanned tote is marked and saved. A tote already scanned is
     * reported as a duplicate. A barcode not in the task shows the trip's mismatch message and
     * logs a failure event.
     */
    private fun handleOnPackageScanned(scannedValue: String, scanSource: ScanSourceType) {
        val scannedItem = currentTask.totes.findByBarcode(scannedValue)

        scannedItem?.let { tote ->
            setLastScannedItem(scannedValue)

            if (handleScanResultWhenActivityIsNotReturn(tote, scanSource)) {
                return@handleOnPackageScanned
            }

            handlePackageAlreadyScanned(scannedValue)

        } ?: run {
            val cocMismatchTitleDescription = trip.getCocMismachTitleDescription()
            manageWhenScannedValueNotAvailable(
                cocMismatchTitleDescription.first, cocMismatchTitleDescription.second
            )
            tripAnalyticsManager.toteScanFailedAtDropOff(
                trip.tripId, currentTask.id, scannedValue, listOf(currentTask), "DropOff Error: scannedValue not found", scanSource
            )
        }
    }

    /**
     * Searches the totes of every chained task together, so a barcode from any task at this stop
     * matches. A null `state` ignores the scan.
     */
    private fun handleOnPackageScannedForChaining(barcode: String, scanSource: ScanSourceType) {
        val currentState = state ?: return

        allTotes(toteTasks).findByBarcode(barcode)?.let { tote ->
            setLastScannedItem(barcode)
            if (handleScanResultWhenActivityIsNotReturn(tote, scanSource)) {
                return@handleOnPackageScannedForChaining
            }
            handlePackageAlreadyScanned(barcode)
        } ?: run {
            val cocMismatchTitleDescription = currentState.stop.cocMismatchTitleDescription
            manageWhenScannedValueNotAvailable(
                cocMismatchTitleDescription.first, cocMismatchTitleDescription.second
            )
            scanItemsAnalyticsManager.toteScanFailedAtDropoff(
                currentState.tripId, barcode,this.toteTasks,
                "Dropoff Error: scannedValue not found on chainDeliveryTasks[orderIndex]", scanSource
            )
        }
    }

    /**
     * Scannable items are checked first. A barcode that matches only a non-scannable item restarts
     * the detector and logs, with no beep or error. Any other barcode shows the item error and
     * logs a failure.
     */
    private fun handleOnItemScan(barcode: String, scanSource: ScanSourceType) {
        val scannedItem = primaryTasks.allScannableItems().contains(barcode)

        scannedItem?.let { item->
            setLastScannedItem(barcode)
            if (handleScanResultForItem(item, scanSource)) {
                return@handleOnItemScan
            }
            handlePackageAlreadyScannedForItem(barcode)

        } ?: run {
            val nonScannableItem = primaryTasks.allNonScannableItems().contains(barcode)
            if (nonScannableItem != null) {
                getView()?.restartDetectorAfterScan()
                scanItemsAnalyticsManager.logNonScannableItemScan(
                    items = primaryTasks.flatMap { it.items },
                    scannedValue = barcode
                )
            } else {
                manageWhenScannedValueNotAvailableForItems()
                scanItemsAnalyticsManager.logItemScanFailed(
                    items = primaryTasks.flatMap { it.items },
                    scannedValue = barcode
                )
            }
        }
    }

    /**
     * Returns true when the tote was newly scanned, and false when it was already scanned at
     * drop-off so the caller reports a duplicate. `scanSource` is set before the status update
     * uses it.
     */
    private fun handleScanResultWhenActivityIsNotReturn(tote: Tote, scanSource: ScanSourceType): Boolean {
        if (!tote.isScannedAtDropoff()) {
            tote.scanSource = scanSource
            handleScanResult(true)
            handleToteStatus(tote, scanSource)
            return true
        }
        return false
    }

    /**
     * Same contract for items: true means newly scanned and saved, false means a duplicate.
     */
    private fun handleScanResultForItem(item: Item, scanSource: ScanSourceType): Boolean {
        if (!item.isScannedAtDropOff()) {
            item.scanSource = scanSource
            handleScanResult(true)
            handleScannedItemStatus(item, scanSource)
            return true
        }
        return false
    }

    private fun handleToteStatus(scannedTote: Tote, scanSource: ScanSourceType) {
        if (isChainingTrip()) {
            updateToteStatusForChaining(scannedTote, scanSource)
        } else {
            updateToteStatus(scannedTote, scanSource)
        }
    }

    /**
     * A grouped tote stands for its whole group. Scanning any one marks every non-deleted grouped
     * tote in its task; for example, 4 grouped totes with one deleted leaves 3 marked. Only the
     * scanned tote is sent to the server, with the order id from the stop's task info. If no task
     * matches, nothing changes. If the task info is missing, the local statuses stay changed but
     * nothing is saved.
     */
    private fun updateToteStatusForChaining(scannedTote: Tote, scanSource: ScanSourceType) {
        toteTasks.firstOrNull { it.taskId == scannedTote.taskId }?.let { task ->

            if (scannedTote.isGroupedForScan) {
                task.totes.filter { it.isGroupedForScan && !it.isDeleted() }.forEach { tote ->
                    tote.status = ToteStatus.DRIVER_SCANNED_AT_DROPOFF
                    tote.scanSource = scanSource
                }
            } else {
                scannedTote.status = ToteStatus.DRIVER_SCANNED_AT_DROPOFF
                scannedTote.scanSource = scanSource
            }
            val currentState = state

            val taskInfoItem = getTaskInfoItem(currentState?.stop, scannedTote.taskId)
            taskInfoItem?.let {
                updateToteStatusForChaining(task, scannedTote, it.orderId)
            } ?: run {
                logger.printErrorLog(
                    "ScanDropOffItemsPresenter", TaskInfoItemNotFoundException(), "TaskInfoItemNotFoundException"
                )
            }
        }
    }

    /**
     * The camera restarts in `doFinally`, so scanning resumes whether the save succeeds or fails.
     */
    private fun updateToteStatusForChaining(task: TaskWithTotes, tote: Tote, orderId: String) {
        val currentState = state ?: return
        val tripId = currentState.tripId ?: return

        val disposable = interactor.updateContainerForChaining(tripId, task, tote, orderId)
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally {
                getView()?.progressBarVisibility(false)
                getView()?.startCamera()
            }
            .subscribe(
                { handleUpdateToteSuccess(tote) },
                { handleUpdateToteError(it) }
            )
        autoDispose(disposable)
    }

    /**
     * For a single tote only the status is set here, because
     * `handleScanResultWhenActivityIsNotReturn` already set its `scanSource`. For a group, every
     * member gets both. Only the scanned tote is saved.
     */
    private fun updateToteStatus(scannedTote: Tote, scanSource: ScanSourceType) {

        if (scannedTote.isGroupedForScan) currentTask.totes
            .filter { it.isGroupedForScan && !it.isDeleted() }.forEach { tote ->
                tote.status = ToteStatus.DRIVER_SCANNED_AT_DROPOFF
                tote.scanSource = scanSource
            }
        else {
            scannedTote.status = ToteStatus.DRIVER_SCANNED_AT_DROPOFF
        }
        updateToteStatus(scannedTote)
    }

    /**
     * Same save and camera restart as the chaining version, but against the trip and current task.
     */
    private fun updateToteStatus(tote: Tote) {
        val disposable =
            interactor.updateContainer(trip, currentTask, tote).applySchedulers().doOnSubscribe {
                getView()?.progressBarVisibility(true) // show progress bar
            }.doFinally {
                getView()?.progressBarVisibility(false) // dismiss progress bar
                getView()?.startCamera() // start camera after processing
            }.subscribe({ handleUpdateToteSuccess(tote) },
                { handleUpdateToteError(it) }
            )
        autoDispose(disposable)
    }

    /**
     * The list is still redrawn from local data, which already shows the tote as scanned from
     * before the failed call. The view is then told the update failed.
     */
    private fun handleUpdateToteError(it: Throwable) {
        LogMessagesUtil.printErrorLog(
            "ScanDropOffItemsPresenter", it, "Error on loading updating scanned tote"
        )
        reloadList()
        getView()?.onUpdateToteStatusError()
    }

    private fun handleUpdateToteSuccess(tote: Tote) {
        LogMessagesUtil.printLog(
            "ScanDropOffItemsPresenter", "Tote:$tote has been updated successfully"
        )
        reloadList()
    }

    /**
     * Called by `loadToteList` with the server copy of the task. Null or empty totes show the
     * empty view instead of the scan instructions.
     */
    internal fun handleSuccess(task: Task) {
        this.currentTask = task
        setupList()

        if (task.totes.isNullOrEmpty()) {
            getView()?.showEmptyToteListView()
            getView()?.hideScanInstructionsView()
        } else {
            getView()?.hideEmptyToteListView()
            getView()?.showScanInstructionsView()
        }
    }

    /**
     * A one-element list that wraps the mapper's model for the current task. It passes the last
     * scanned barcode and the duplicates so the mapper can mark them.
     */
    private fun prepareList(): List<ScanOrderListItem> = listOf(
        scanDropOffOrderListItemMapper.getScanDropOffOrderUiModel(
            currentTask, lastScannedItem, itemsAlreadyScanned.toList(), pickupItemClickListener
        ).run { ScanOrderListItem(this) })

    private fun setupList() {
        getView()?.showToteList(prepareList())
        handleTotalItemScanCountView()
        handleCompleteScanButtonStatus()
    }

    /**
     * A tote that is both scanned and deleted counts only as scanned, because the first `when`
     * branch wins. The total includes deleted totes; for example, 5 totes with 3 scanned and 1
     * deleted gives 4 of 5, so the camera stays visible.
     */
    private fun handleTotalItemScanCountView() {
        itemsScanned = 0
        totalItemsToScan = 0
        deletedToteCount = 0
        currentTask.totes.forEach { tote ->
            when {
                tote.isScannedAtDropoff() -> itemsScanned += 1
                tote.isDeleted() -> deletedToteCount += 1
            }
        }
        totalItemsToScan += currentTask.totes.size
        setScanCameraVisibility(areAllTotesScannedOrDeleted())
        getView()?.setTotalItemsScanView(itemsScanned.toString(), totalItemsToScan.toString())
    }

    /**
     * The same count over the totes of all chained tasks. Here the total is incremented once per
     * tote inside the loop.
     */
    fun handleTotalItemScanCountViewForChaining() {
        itemsScanned = 0
        totalItemsToScan = 0
        deletedToteCount = 0

        allTotes(toteTasks).forEach { tote ->
            when  {
                tote.isScannedAtDropoff() -> itemsScanned++
                tote.isDeleted() -> deletedToteCount++
            }
            totalItemsToScan++
        }
        setScanCameraVisibility(areAllTotesScannedOrDeleted())
        getView()?.setTotalItemsScanView(itemsScanned.toString(), totalItemsToScan.toString())
    }


    /**
     * True when every tote is either scanned or deleted, which also holds with zero totes (0 + 0
     * == 0).
     */
    private fun areAllTotesScannedOrDeleted() =
        (itemsScanned + deletedToteCount) == totalItemsToScan

    internal fun handleError(error: Throwable) {
        LogMessagesUtil.printErrorLog(
            "ScanDropOffItemsPresenter", error, "Error on loading containers"
        )
        getView()?.onLoadTotesError()
    }

    /**
     * Completion needs every tote scanned or deleted. Otherwise the user is offered to proceed
     * anyway or go back to scanning.
     */
    private fun handleCompleteDropOffClicked() {
        if (currentTask.hasAllItemScannedAtDropOffOrDeleted()) {
            if (showScanComplete) {
                notifyScanComplete()
            } else {
                navigateToProofOfDelivery()
            }
        } else {
            showProceedIncompleteScanInstructions()
        }
    }

    /**
     * Chained completion always reports every stop as scanned once all totes across the tasks are
     * scanned or deleted.
     */
    private fun handleCompleteDropOffClickedForChaining() {
        if (toteTasks.hasAllItemScannedAtDropOffOrDeleted()) {
            notifyScanCompleteForChaining(true)
        } else {
            showProceedIncompleteScanInstructions()
        }
    }

    /**
     * When items remain, this only logs. No prompt is shown, so the proceed button shown by
     * `handleCompleteScanButtonStatusForItemScan` is what guards this path.
     */
    private fun handleCompleteDropOffClickedForItems() {
        if (hasAllItemsScanned()) {
            notifyScanCompleteForItemScan(true)
        } else {
            logger.printErrorLog("Not all items has been scanned")
        }
    }

    private fun hasAllItemsScanned() =
        primaryTasks.all { it.hasAllItemsScanned() }

    private fun isChainingTrip(): Boolean {
        // Each flow switch in this class reads the flag at call time, so a flag change in the
        // middle of a screen changes the routing.
        return featureFlagProvider.isChainingTripModelEnabled
    }

    /**
     * In chaining mode the button appears once all totes are done or all mandatory tasks are
     * complete. In the single-task flow it is hidden only while totes remain and scanning is
     * mandatory.
     */
    private fun handleCompleteScanButtonStatus() {
        if (isChainingTrip()) {
            if (!areAllTotesScannedOrDeleted() && !areAllMandatoryOrdersScanned()) {
                getView()?.hideDeliveryButton()
            } else {
                getView()?.setupBottomSheetWhenButtonIsActive()
                getView()?.showDeliveryButton()
            }
        } else if (!areAllTotesScannedOrDeleted() && currentTask.isScanningMandatoryAtDropoff) {
            getView()?.hideDeliveryButton()
        } else {
            getView()?.setupBottomSheetWhenButtonIsActive()
            getView()?.showDeliveryButton()
        }
    }

    /**
     * A true argument hides the empty view. Item scan passes its all-scanned flag here.
     */
    private fun handleScanInfoVisibility(shouldShowEmptyView: Boolean) {
        if (shouldShowEmptyView) {
            getView()?.hideEmptyToteListView()
        } else {
            getView()?.showEmptyToteListView()
        }
    }

    private fun handleCompleteScanButtonStatusForItemScan(shouldShowCompleteScanButton: Boolean) {
        if (shouldShowCompleteScanButton) {
            getView()?.setupBottomSheetWhenButtonIsActive()
            getView()?.showDeliveryButton()
        } else {
            getView()?.hideDeliveryButton()
        }
    }


    /**
     * False when `state` or its activities are null. True when no activity requires scanning,
     * since `all` on an empty list is true.
     */
    private fun areAllMandatoryOrdersScanned(): Boolean {
        return (state?.toteScanActivities?.getAllMandatoryToteTasks()
            ?.all { it.hasAllItemScannedAtDropOffOrDeleted() } ?: false)
    }

    // Tote tasks of activities where scanning is mandatory, in the order of their task ids
    private fun List<Activity>.getAllMandatoryToteTasks(): List<TaskWithTotes> {
        // For example, mandatory activities with task ids [b, a] return the tote tasks for b and
        // then for a. Ids that have no tote task are dropped.
        val idList = this.filter { it.isScanningMandatory() }.flatMap { it.taskIds }
        val tasksById = toteTasks.groupBy { it.taskId }
        return idList.mapNotNull { tasksById[it] }.flatten()
    }

    /**
     * Flattens the totes of all tasks, keeping task order and then tote order.
     */
    private fun allTotes(taskWithTotes: List<TaskWithTotes>) =
        taskWithTotes.flatMap(TaskWithTotes::totes)

    /**
     * Tasks that need a signature go to the signature screen, which also needs the driver. All
     * others go to photo proof.
     */
    private fun navigateToProofOfDelivery() {
        if (currentTask.isSignatureRequired) {
            getView()?.navigateToUserSignatureFragment(driver, trip, currentTask)
        } else getView()?.navigateToPhotoProofOfDelivery(trip, currentTask)
    }

    /**
     * The barcode is recorded so the list can mark it as a duplicate, then the list for the
     * current flow is redrawn.
     */
    private fun handlePackageAlreadyScanned(scannedValue: String) {
        itemsAlreadyScanned.add(scannedValue)
        getView()?.packageAlreadyScanned()
        getView()?.playScanErrorBeep()
        getView()?.showDuplicateMessage()
        if (isChainingTrip()) {
            setupListForChaining()
        } else {
            setupList()
        }
    }

    /**
     * The item duplicate path restarts the detector instead of reporting a package, then redraws
     * the item list.
     */
    private fun handlePackageAlreadyScannedForItem(scannedValue: String) {
        itemsAlreadyScanned.add(scannedValue)
        getView()?.restartDetectorAfterScan()
        getView()?.playScanErrorBeep()
        getView()?.showScanViewErrorMessage(R.string.already_scanned_message)
        setupItemListForScan()
    }

    /**
     * Item scan counts scanned items across the primary tasks. Otherwise it counts totes scanned
     * at drop-off across the chained tasks.
     */
    fun getScannedCount(): Int {
        return if (state?.isItemScanEnabled == true) {
            primaryTasks.countAllItemScannedAtDropOff()
        } else {
            toteTasks.countAllToteScannedAtDropOff()
        }
    }

    private fun getItemScannedCount(): Int {
        return primaryTasks.countAllItemScannedAtDropOff()
    }

    /**
     * The item is marked scanned locally before the server call, so the list shows it even if the
     * call fails. The camera restarts after the call ends either way.
     */
    private fun handleScannedItemStatus(scannedItem: Item, scanSource: ScanSourceType) {
        scannedItem.status = ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF
        val disposable = itemScanInteractor.updateItemScanStatus(scannedItem, scanSource)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doAfterTerminate {
                getView()?.progressBarVisibility(false)
                getView()?.startCamera()
            }
            .subscribe(
                { handleUpdateItemSuccess(scannedItem) },
                { handleUpdateItemStatusError(it) }
            )
        autoDispose(disposable)
    }

    /**
     * Redraws the list before reporting the error. The item keeps the scanned status it was given
     * before the call.
     */
    internal fun handleUpdateItemStatusError(it: Throwable) {
        LogMessagesUtil.printErrorLog(
            "ScanDropOffItemsPresenter", it, "Error on updating Item status"
        )
        setupItemListForScan()
        getView()?.onUpdateItemStatusError()
    }

    /**
     * A non-unique item scanned while others remain opens the prompt to scan another item instead
     * of redrawing the list.
     */
    private fun handleUpdateItemSuccess(item: Item) {
        LogMessagesUtil.printLog(
            "ScanDropOffItemsPresenter", "Item:$item has been updated successfully"
        )
        if (item.isNonUniqueCategory() && !hasAllItemsScanned()) {
            getView()?.showAnotherItemScanBottomSheet()
        } else {
            setupItemListForScan()
        }
    }

    /**
     * A task whose totes are all grouped or all individual gets only the title. A mixed set adds
     * the scan-all-labels message and the issue hint.
     */
    private fun displayScanInstructionBottomSheet(isAllTotesGroupedForScanOrIndividualScan: Boolean) {
        if (isAllTotesGroupedForScanOrIndividualScan) {
            getView()?.showScanInstructionsBottomSheet(
                ScanInstructionsModel(title = R.string.tips_for_scanning)
            )
        } else {
            getView()?.showScanInstructionsBottomSheet(
                ScanInstructionsModel(
                    title = R.string.tips_for_scanning,
                    message = R.string.scan_all_labels2,
                    messageExtra = R.string.if_an_issue_occurs
                )
            )
        }
    }

    /**
     * Both checks read `currentTask`, so the task must be loaded first.
     */
    private fun handleOnScanInstructionIconClick() {
        displayScanInstructionBottomSheet(currentTask.allTotesGroupedForScan() || currentTask.allTotesIndividualScan())
        tripAnalyticsManager.moreInfoScanTappedAtDropoff(trip.tripId)
    }

    /**
     * The analytics event is sent only when `state` is present, even if the bottom sheet was
     * shown.
     */
    private fun handleOnScanInstructionIconClickForChaining() {
        toteTasks?.let {
            val isAllTotesGroupedForScanOrIndividualScan: Boolean = it.allTotesGroupedForScan() || it.allTotesIndividualScan()
            displayScanInstructionBottomSheet(isAllTotesGroupedForScanOrIndividualScan)
        }
        state?.let { tripAnalyticsManager.moreInfoScanTappedAtDropoff(it.tripId) }
    }

    /**
     * Runs only after the zipped fetch succeeds, when `trip` and `currentTask` are both set.
     */
    private fun initializeData() {
        loadToteList()
        handleScanTipDisplayDuration()
    }

    private fun initializeDriverData() {
        // A null driver leaves the field as it was, so a driver set earlier is kept.
        interactor.getCurrentDriver()?.let { driver = it }
    }

    /**
     * Returns the first task info item the stop holds for this task id, or null when the stop or
     * the match is missing.
     */
    fun getTaskInfoItem(stop: Stop?, taskId: String): TaskInfoItem? {
        return stop?.getRequestIdentifierByTaskId(listOf(taskId))
            ?.firstOrNull()
    }

    private fun notifyScanComplete() {
        getView()?.scanComplete(currentTask)
    }

    private fun notifyScanCompleteForChaining(isAllStopScanned: Boolean) {
        getView()?.notifyScanCompleteForChaining(isAllStopScanned, getScannedCount())
    }

    private fun notifyScanCompleteForItemScan(isAllStopScanned: Boolean) {
        // Item scan reuses the chaining completion callback on the view, but passes the count of
        // scanned items.
        getView()?.notifyScanCompleteForChaining(isAllStopScanned, getItemScannedCount())
    }

    /**
     * The integers are string resource ids for the mismatch title and description. The failed
     * result is recorded before the message and beep.
     */
    private fun manageWhenScannedValueNotAvailable(
        cocMisMatchTitle: Int, cocMisMatchDesc: Int
    ) {
        handleScanResult(false)
        getView()?.packageNotFound(cocMisMatchTitle, cocMisMatchDesc)
        getView()?.playScanErrorBeep()
    }

    private fun manageWhenScannedValueNotAvailableForItems() {
        handleScanResult(false)
        getView()?.playScanErrorBeep()
        getView()?.showItemScanErrorMessage()
    }

    /**
     * Redraws from local data without a server call, choosing the list for the current flow.
     */
    private fun reloadList() {
        if (isChainingTrip()) {
            setupListForChaining()
        } else {
            setupList()
        }
    }

    /**
     * In chaining mode the name comes from the first tote scan task that has one, and stays null
     * if none does. In the single-task flow it uses the display name of the current task's
     * customer.
     */
    private fun showProceedIncompleteScanInstructions() {
        getView()?.let {
            it.showProceedWithoutScanBottomSheet(
                R.string.scanning_incomplete_description_at_dropoff,
                R.string.continue_dropoff_label,
                R.string.back_to_scanning_label,
                customerName = if (isChainingTrip()) state?.toteScanTasks?.firstNotNullOfOrNull { it.customerName }
                else currentTask.customerInfo.displayName
            )
        }
    }

    /**
     * Only `initialize` calls this here, so the other entry points leave the title as the view set
     * it.
     */
    fun setScanDropOffPageTitle() {
        getView()?.setScreenTitle(if (isChainingTrip()) R.string.label_scanning else R.string.scan_and_load)
    }

    /**
     * The button label depends only on the chaining flag, not on item scan.
     */
    fun setProceedButtonText() {
        if (isChainingTrip()) getView()?.setProceedButtonText(R.string.done_scanning)
        else getView()?.setProceedButtonText(R.string.complete_scan)

    }
}
