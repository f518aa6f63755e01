/*
 * Runs the scan-and-deliver screen for a sortation trip. It loads or restores the trip, picks a UI
 * flow by trip type, checks each scanned barcode, reports scan results through the interactor, and
 * completes stops and trips. SC_XD trips compare a scan with the current task's orderId. DDU_SC
 * trips search every delivery task for a LOADED line and show trip-wide counts. Other types match
 * lines only inside the task whose id equals stopId. Most helpers read the shared trip and
 * currentTask fields, so currentTask must be assigned before they run.
 */
package com.miroro.swift.sortation.trips.scanDeliver

import android.os.Bundle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.scanDeliver.ui.DeliveryTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.OrderLineListItem
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Network work goes through interactor calls wrapped by applySchedulers and registered with
 * autoDispose. Status updates check networkUtils first and show an error sheet instead of sending
 * anything when offline.
 */
class ScanDeliverPresenter(private val interactor: ScanDeliverInteractor, private val networkUtils: NetworkUtils) : LifecyclePresenter<IScanDeliver>() {
    /**
     * Null until a trip is loaded or restored. While it is null, helpers fall back instead of
     * failing: checkAllStopsIsCompleted gives false, checkIfAllOrderLinesAreDelivered gives true
     * and tripTotalContainerCount gives 0.
     */
    var trip: SortationTrip? = null
    /**
     * The same list instance is cleared and refilled by prepareStopList and then handed to the
     * view.
     */
    var stopList : MutableList<DeliveryTaskItem> = ArrayList()
    /**
     * Assigned in handleTripData for non-DDU_SC trips (the task matching stopId) and in
     * validateContainerScanned for DDU_SC trips. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentTask : SortationTask
    /**
     * Never assigned in this class, so it must be set before handleTripData runs for a non-DDU_SC
     * trip, and before onSaveInstanceState runs while a trip is held.
     */
    lateinit var stopId: String
    var isTorchSelected: Boolean = false
    /**
     * Only written by proceedMissingContainerFlow, and only its emptiness is checked there.
     */
    private var tasksNotRejected : List<SortationTask> = mutableListOf()
    var showExpandedList = false
    /**
     * Set to true after a master barcode report succeeds, so that the handleIfMasterBarcodeScanned
     * run during the following reload can react if no container shows as delivered yet. That
     * method resets it after every check.
     */
    private var scanSuccessCheckNeeded : Boolean =  false

    /**
     * A bundle that lacks the key, or holds something that is not a SortationTrip, leaves tripData
     * null, so the trip is fetched without a forced refresh. The scan tip is requested in both
     * cases.
     */
    fun initialize(savedInstanceState: Bundle?) {
        var tripData: SortationTrip? = null
        if (savedInstanceState != null) {
            tripData = savedInstanceState.getSerializable("ScanLoadFragment.CURRENT_TRIP") as? SortationTrip
            trip = tripData
        }
        if (tripData == null) {
            loadTrip(false)
        } else {
            handleTripData(tripData, false)
        }
        setScanTipVisibility()
    }

    /**
     * forceRefresh goes both to the interactor and to handleTripData, where true stops the
     * instruction or camera screen from opening again. Refresh and progress indicators are hidden
     * in doFinally, so they clear on success and on error alike.
     */
    fun loadTrip(forceRefresh: Boolean) {
        val loadTripSubscription = applySchedulers(interactor.loadTrip(forceRefresh))
                .doOnSubscribe { t: Disposable -> view?.showProgressBar() }
                .doFinally { view?.hideRefresh()
                             view?.hideProgressBar()
                }
                .subscribe({
                    trip -> handleTripData(trip, forceRefresh)
                },
                        {
                            throwable ->
                                view?.showNetworkErrorSnackBar(true)
                                logger.printErrorLog("ScanDeliverPresenter", throwable, "Error on load current trip")

                        })
        autoDispose(loadTripSubscription)
    }

    /**
     * DDU_SC trips show the list of non-rejected stops. Every other type searches for the task
     * whose id equals stopId. If no task matches, no stop card is built and currentTask keeps its
     * earlier value. If several tasks match, setup runs for each one and the last match wins.
     * currentTask is assigned before setUIBasedOnTrip because the SC_XD branch reads it.
     */
    private fun handleTripData(trip: SortationTrip, forceRefresh: Boolean) {
        this.trip = trip
        if (trip.type == TripType.DDU_SC) {
            view?.prepareViewsVisibility()
            setUIBasedOnTrip()
            checkIfNeedToLaunchInstructions(forceRefresh)
            val taskList = trip.deliveryTasks
            view?.showStopList(prepareStopList(taskList))
        } else {
            for (task in trip.deliveryTasks) {
                if (this.stopId == task.id) {
                   this.currentTask = task
                    prepareStopCard()
                   setUIBasedOnTrip()
                   checkIfNeedToLaunchInstructions(forceRefresh)
                }
            }
        }
    }

    /**
     * SC_XD shows master-code instructions and then applies the delivered-master-barcode state.
     * DDU_SC shows the total-count instructions, the complete-trip bottom sheet and the trip-wide
     * counts. Other types change nothing here.
     */
    private fun setUIBasedOnTrip() {
        when (trip?.type) {
            TripType.SC_XD -> {
                view?.setScanMasterCodeInstructions()
                handleIfMasterBarcodeScanned()
            }

            TripType.DDU_SC -> {
                view?.setScanTotalContainerCountInstructions()
                view?.setupBottomSheetToCompleteTrip()
                prepareTotalContainerCount()
            }

            else -> {
            }
        }
    }

    /**
     * Nothing opens on a forced refresh. SC_XD shows the master barcode instructions only while no
     * line of the current task is delivered, otherwise it opens the camera. For DDU_SC a null from
     * getNoContainersDelivered (no trip) is not true, so the camera opens.
     */
    private fun checkIfNeedToLaunchInstructions(forceRefresh: Boolean) {
        when (trip?.type) {
            TripType.SC_XD -> {
                if (!forceRefresh) {
                    if(ifNoneOfTheContainersIsDelivered()) {
                        view?.launchMasterBarcodeScanInstructions()
                    } else {
                        view?.launchCameraToScan()
                    }
                }
            }
            TripType.DDU_SC -> {
                if (!forceRefresh) {
                    if (getNoContainersDelivered() == true) view?.showScanDeliverInstructions() else view?.launchCameraToScan()
                }
            }
            else -> {
                if (!forceRefresh) {
                    view?.launchCameraToScan()
                }
            }
        }
    }

    /**
     * An empty task list gives true, because all over nothing is true. A null trip gives false.
     */
    private fun checkAllStopsIsCompleted() : Boolean{
        val tasks = trip?.deliveryTasks ?: return false
        return tasks.all { it.isStopCompleted }

    }

    /**
     * Rejected tasks are dropped by comparing deliveryStatus with the enum name, ignoring case.
     * Each remaining task gets an item with its flag set to false.
     */
    private fun prepareStopList(taskList: List<SortationTask>): List<DeliveryTaskItem> {
        stopList.clear()
        taskList.filter { !it.deliveryStatus.equals(TaskStatusType.REJECTED.name, ignoreCase = true)}.forEach {
            stopList.add(DeliveryTaskItem(it, false))
        }
        return stopList
    }

    /**
     * Returns null without a trip. Returns true when no task has a DELIVERED line, which includes
     * the case of no tasks at all.
     */
    private fun getNoContainersDelivered() : Boolean? {
        val tasks = trip?.deliveryTasks ?: return null
        val noContainersDelivered = tasks.none { task ->
            task.orderLines.any { container ->
                isContainerDelivered(container)
            }
        }
        return noContainersDelivered
    }

    /**
     * On error the complete-stop button is reset so the stop can be tried again. On success
     * handleCompleteStop decides what happens next.
     */
    private fun completeStop() {
        trip?.let {
             val completeStopSubscription = applySchedulers(interactor.completeStop(it, currentTask))
                 .doOnSubscribe { t: Disposable -> view?.showProgressBar() }
                 .doFinally { view?.hideProgressBar() }
                 .subscribe({
                     handleCompleteStop()
                 }, {
                     err ->
                     logger.printErrorLog("ScanDeliverPresenter", err, "Error on completing stop")
                     view?.showNetworkErrorSnackBar(true)
                     view?.resetCompleteStopButton()
                 })
            autoDispose(completeStopSubscription)
        }
    }

    /**
     * The current task's isStopCompleted flag is not checked here, so finishing the last open stop
     * reloads the trip and completes it. Otherwise the app returns to the trip-in-progress screen.
     */
    private fun handleCompleteStop() {
       if(checkIfAllOtherStopsCompleted()) {
            loadUpdatedTripAndComplete()
       } else {
            view?.navigateToTripInProgress()
       }
    }

    /**
     * Only DELIVERED counts. A null trip or a trip with no lines gives true.
     */
    private fun checkIfAllOrderLinesAreDelivered(): Boolean {
        val tasks = trip?.deliveryTasks ?: return true
        return tasks.all { task ->
            task.orderLines.all { container ->
                container.lineStatus == OrderLineStatus.DELIVERED
            }
        }
    }

    /**
     * Loads without a forced refresh and without a progress bar. The loaded trip goes straight to
     * view.completeTrip and is not stored in the trip field.
     */
    private fun loadUpdatedTripAndComplete() {
        val loadTripSubscription = applySchedulers(interactor.loadTrip(false))
            .subscribe({
                           view?.completeTrip(it)
            },
                {
                    err ->
                    logger.printErrorLog("ScanDeliverPresenter", err, "Error completing trip")
                    view?.showNetworkErrorSnackBar(true)

                })
        autoDispose(loadTripSubscription)
    }

    /**
     * Example: tasks A (current, not completed) and B (completed) give true, while an uncompleted
     * B gives false. This reads currentTask, so it throws if currentTask was never assigned.
     */
    private fun checkIfAllOtherStopsCompleted() : Boolean{
        val tasks = trip?.deliveryTasks ?: return false
        return tasks.all { !it.isNotCurrentTask() || it.isStopCompleted }
    }

    /**
     * If every line is delivered, the trip is completed and reloaded. The block then checks stop
     * completion on the reloaded trip stored by reloadTrip, but passes the view the trip object
     * captured before completion. Otherwise the button is reset and the missing-container view
     * shows the trip-wide shortfall.
     */
    fun completeTrip() {
        if(checkIfAllOrderLinesAreDelivered()) {
            trip?.let { currentTrip ->
                completeAndReloadTrip(currentTrip) {
                    if(checkAllStopsIsCompleted()){
                        view?.handleCompleteTrip(currentTrip)
                    } else {
                        view?.resetCompleteTripButton()
                    }
                }
            }
        } else {
            val missingContainerCountItem = getTotalMissingContainerCountFromTrip()
            if(missingContainerCountItem > 0) {
                trip?.let {
                    view?.resetCompleteTripButton()
                    view?.showMissingContainerView(missingCount = missingContainerCountItem, tripType = it.type)
                }
            }
        }
    }

    /**
     * Reloads only after completion succeeds. By default the view gets the reloaded trip. On error
     * only the snackbar appears, and the complete button is not reset here.
     */
    private fun completeAndReloadTrip(trip: SortationTrip, completionBlock: (SortationTrip) -> Unit = { view?.handleCompleteTrip(it) } ) {
        val completeTripSubscription = applySchedulers(interactor.completeTrip(trip))
            .doOnSubscribe { t: Disposable -> view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                           reloadTrip(completionBlock)
                       },
                       {
                           err ->
                           logger.printErrorLog("ScanDeliverPresenter", err, "Error completing trip")
                           view?.showNetworkErrorSnackBar(true)
                       })
        autoDispose(completeTripSubscription)
    }

    /**
     * Always forces a refresh. The fresh trip replaces the field before completionBlock runs, so
     * the block and any helper it calls see the reloaded data.
     */
    private fun reloadTrip(completionBlock: (SortationTrip) -> Unit = { view?.handleCompleteTrip(it) }) {
        val tripSubscription = applySchedulers(interactor.loadTrip(true))
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                trip ->
                this.trip = trip
                completionBlock(trip)
            }, {
                err ->
                logger.printErrorLog("ScanDeliverPresenter", err, "Error completing trip")
                view?.showNetworkErrorSnackBar(true)
            })
        autoDispose(tripSubscription)
    }

    /**
     * If at least one non-rejected task remains, the trip is completed with containers still
     * missing and then reloaded. If every task is rejected, the trip is only reloaded and then
     * passed to handleCompleteTrip.
     */
    fun proceedMissingContainerFlow() {
        val currentTrip = trip ?: return
        tasksNotRejected = currentTrip.deliveryTasks.filter { !it.deliveryStatus.equals(TaskStatusType.REJECTED.name, ignoreCase = true)}
        if(tasksNotRejected.isNotEmpty()) {
            completeAndReloadTrip(currentTrip)
        } else {
            reloadTrip()
        }
    }

    /**
     * The torch is switched off before the completion checks start.
     */
    fun handleCompleteTrip() {
        this.toggleTorchState(switchOn = false)
        this.completeTrip()
    }

    fun handleProceedToCheckout() {
        this.toggleTorchState(switchOn = false)
        this.checkAndProceedToCompleteStop(forceProceed = false)
    }

    /**
     * Offline stops everything with a snackbar. forceProceed, or an SC_XD master barcode already
     * delivered, skips the missing-container check.
     */
    fun checkAndProceedToCompleteStop(forceProceed: Boolean) {
        if (!this.networkUtils.isInternetConnected()) {
            this.view?.showNetworkErrorSnackBar(true)
            return
        }

        if (forceProceed || this.masterBarcodeDelivered()) {
            this.completeStop()
            return
        }

        // Example: 5 lines with 3 delivered gives 2, so the missing-container view opens. With 0
        // missing the stop is completed. Computing this also runs checkIfLastContainerScanned,
        // which disables manual entry and opens other options when every line is scanned.
        val missingContainerCountItem = this.getMissingContainerCount()
        if (missingContainerCountItem > 0) {
            this.trip?.let {
                this.view?.showMissingContainerView(missingCount = missingContainerCountItem, tripType = it.type)
            }
        }
        else {
            this.completeStop()
        }
    }


    /**
     * True for a task with no lines.
     */
    private fun ifNoneOfTheContainersIsDelivered(): Boolean {
        return currentTask.orderLines.all { !isContainerDelivered(it) }
    }

    /**
     * SC_XD stops always show number 1. The counts and container list come from currentTask, so it
     * must be assigned first.
     */
    private fun prepareStopCard() {
        val displayNumber = if (trip?.type == TripType.SC_XD)
            "1"
        else
            currentTask.dropNumber
        view?.showStopInfo(
            stopNumber = displayNumber,
            address = currentTask.customerInfo.address()
        )
        view?.showContainerCount(scannedContainerCount(), totalContainerCount())
        view?.showContainerList(prepareContainerList(currentTask.orderLines))
    }

    /**
     * A null list gives an empty item list rather than null.
     */
    private fun prepareContainerList(orderLineList: List<OrderLine>?): List<OrderLineListItem> {
        return orderLineList?.map {
            OrderLineListItem(container = it, isScanAndDeliver = true)
        } ?: emptyList()
    }

    /**
     * SC_XD goes to the master barcode check, DDU_SC to the trip-wide container search, and every
     * other type to the current-task container search.
     */
    fun validateScanBasedOnTripType(scannedValue: String) {
        when (trip?.type) {
            TripType.SC_XD -> {
                validateMasterBarcodeScan(scannedValue)
            }
            TripType.DDU_SC -> {
                validateContainerScanned(scannedValue)
            }
            else -> {
                checkIfCorrectContainerScanned(scannedValue)
            }
        }
    }

    /**
     * The match ignores line status, so any line of currentTask with that clipped id counts as
     * success and is reported as delivered. A miss shows the error for the trip type and reports
     * the failed value against currentTask.id.
     */
    private fun checkIfCorrectContainerScanned(scanValue: String) {
        val container = findContainerWithScannedId(scanValue, currentTask)
        container?.let {
            handleScanSuccess()
            updateContainerStatusAsDelivered(container)
            return
        }
        trip?.let {
            handleScanFailure(it.type)
        }
        updateContainerStatusAsFailed(scanValue,currentTask.id)
    }

    /**
     * Exact, case-sensitive match against the orderId, unlike container matching, which ignores
     * case.
     */
    private fun validateMasterBarcodeScan(scanValue: String) {
        if (scanValue.equals(currentTask.orderId)) {
            handleScanSuccess()
            updateMasterBarcodeScanStatus(true, scanValue)
        } else {
            trip?.let {
                handleScanFailure(it.type)
            }
            updateMasterBarcodeScanStatus(false, scanValue)
        }
    }

    /**
     * Tasks are walked in order, and currentTask is set to each one until a LOADED or a DELIVERED
     * match is found. After the loop, currentTask is the matching task, or the last task if
     * nothing matched.
     */
    private fun validateContainerScanned(scanValue: String) {
        var correctContainer: OrderLine? = null
        var loadedContainer : OrderLine? = null
        trip?.deliveryTasks?.forEach {
            if(correctContainer == null && loadedContainer == null) {
                currentTask = it
                correctContainer = it.orderLines.find {
                    scanValue.equals(it.clippedLineId, ignoreCase = true) && it.lineStatus == OrderLineStatus.LOADED
                }
                loadedContainer = it.orderLines.find {
                    scanValue.equals(it.clippedLineId, ignoreCase = true) && it.lineStatus == OrderLineStatus.DELIVERED
                }
            }
        }
        // A LOADED match takes priority and is delivered. Example: a scan that matches a DELIVERED
        // line in the second of three tasks leaves currentTask on that task and leads to the
        // duplicate error below.
        correctContainer?.let {
            handleScanSuccess()
            updateContainerStatusAsDelivered(it)
            return
        }
        if(loadedContainer != null && trip?.type == TripType.DDU_SC) {
            handleDuplicateScanFailure()
            updateContainerStatusAsFailed(scanValue,currentTask.id)
            return
        }
        trip?.let {
            handleScanFailure(it.type)
        }
        updateContainerStatusAsFailed(scanValue,currentTask.id)
    }

    /**
     * Only SC_XD trips can return true. It is true once any line of currentTask is DELIVERED.
     */
    private fun masterBarcodeDelivered(): Boolean {
        if (trip?.type == TripType.SC_XD) {
            val orderLines = currentTask.orderLines
            return orderLines.any { isContainerDelivered(it) }
        }
        return false
    }

    /**
     * Same icon timer as an ordinary failure, but with the duplicate message.
     */
    private fun handleDuplicateScanFailure() {
        view?.showDuplicateScanError()
        handleErrorIconDisplayDuration()
    }

    private fun handleScanFailure(tripType: TripType) {
        view?.showScanError(tripType)
        handleErrorIconDisplayDuration()
    }

    private fun handleScanSuccess() {
        view?.showScanSuccessful()
        handleSuccessIconDisplayDuration()
    }

    /**
     * Returns the first line whose clippedLineId equals the scan, ignoring case, or null.
     */
    private fun findContainerWithScannedId(scanValue: String, task: SortationTask): OrderLine? {
        return task.orderLines.find { scanValue.equals(it.clippedLineId, ignoreCase = true) }
    }

    /**
     * When offline the error sheet appears and neither the success call nor the failure call is
     * sent.
     */
    private fun updateMasterBarcodeScanStatus(success: Boolean, value: String) {
        if (!this.networkUtils.isInternetConnected()) {
            this.view?.showUpdateStatusErrorSheet()
            return
        }

        if (success) {
            masterBarcodeScanned(value)
        } else {
            masterBarcodeScanFailed(value,currentTask.id)
        }
    }

    /**
     * When offline the line keeps its local status, because orderLineScanned is the only place
     * that sets it.
     */
    private fun updateContainerStatusAsDelivered(container: OrderLine) {
        if (!this.networkUtils.isInternetConnected()) {
            this.view?.showUpdateStatusErrorSheet()
            return
        }
        orderLineScanned(container)
    }

    private fun updateContainerStatusAsFailed(value: String,taskId :String) {
        if (!this.networkUtils.isInternetConnected()) {
            this.view?.showUpdateStatusErrorSheet()
            return
        }
        orderLineScanFailed(value,taskId)
    }

    /**
     * The local line is marked DELIVERED only after the server call succeeds, and the counts are
     * then recomputed from local data. DDU_SC shows trip totals. Other types show counts for
     * currentTask, which can trigger the last-container actions.
     */
    private fun orderLineScanned(container: OrderLine) {
         trip?.let {
            val containerScannedSubscription = applySchedulers(interactor.orderLineScanned(it,currentTask, container))
                .doOnSubscribe { t: Disposable -> view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({
                               container.lineStatus = OrderLineStatus.DELIVERED
                               view?.updateContainerListWithSuccessfulScan()
                               when(it.type) {
                                   TripType.DDU_SC -> {
                                        view?.showTotalScannedContainerCount(tripTotalScannedContainerCount(), tripTotalContainerCount())
                                   } else -> {
                                        view?.showContainerCount(scannedContainerCount(), totalContainerCount())
                                   }
                               }

                           },
                           {
                               err ->
                               logger.printErrorLog("ScanDeliverPresenter", err, "Error on orderline scanned")
                               view?.showNetworkErrorSnackBar(true)
                           })
        autoDispose(containerScannedSubscription)
         }
    }

    /**
     * Success only writes a log line, because nothing local changes on a failed scan.
     */
    private fun orderLineScanFailed(containerId: String, taskId: String) {
        trip?.let {
             val containerScanFailedSubscription = applySchedulers(interactor.orderLineScanFailed(it, containerId, taskId))
                 .doOnSubscribe { t: Disposable -> view?.showProgressBar() }
                 .doFinally { view?.hideProgressBar() }
                 .subscribe({
                                LogMessagesUtil.printLog("ScanDeliverPresenter", "Container scan failed event sent")
                            },
                            {
                                err ->
                                logger.printErrorLog("ScanDeliverPresenter", err, "Error on orderline scan failed")
                                view?.showNetworkErrorSnackBar(true)
                            })
             autoDispose(containerScanFailedSubscription)
         }
    }

    /**
     * No progress bar is shown. The first handleIfMasterBarcodeScanned runs with the flag false,
     * and the forced reload then reaches handleTripData and setUIBasedOnTrip, which checks again
     * with the flag set.
     */
    private fun masterBarcodeScanned(orderId: String) {
        trip?.let {
            val containerScannedSubscription = applySchedulers(interactor.masterBarcodeScanned(it, currentTask, orderId))
                .subscribe({
                               handleIfMasterBarcodeScanned()
                               scanSuccessCheckNeeded = true
                               loadTrip(true)
                },
                           {
                                err ->
                                logger.printErrorLog("ScanDeliverPresenter", err, "Error on order id (master barcode) scanned")
                               view?.showNetworkErrorSnackBar(true)
                           })
            autoDispose(containerScannedSubscription)

        }
    }


    /**
     * Like the container failure report, success only logs. There is no progress bar here either.
     */
    private fun masterBarcodeScanFailed(orderId: String, taskId :String) {
        trip?.let {
             val masterBarCodeFailedSubscription = applySchedulers(interactor.masterBarcodeScanFailed(it, orderId,taskId))
                 .subscribe({
                                LogMessagesUtil.printLog("ScanDeliverPresenter", "OrderId scan failed event sent")
                            },
                            {
                                err ->
                                logger.printErrorLog("ScanDeliverPresenter", err, "Error on order id (master barcode) scan failed")
                                view?.showNetworkErrorSnackBar(true)
                            })
             autoDispose(masterBarCodeFailedSubscription)
         }
    }

    /**
     * The error icon is hidden after 3 seconds. Each failure starts its own timer.
     */
    private fun handleErrorIconDisplayDuration() {
        val errorIconDurationSubscription = applySchedulers(Completable.timer(3, TimeUnit.SECONDS))
            .subscribe { view?.hideScanError() }
        autoDispose(errorIconDurationSubscription)
    }

    /**
     * Returns null when no view is attached, and in that case the 5-second hide timer is not
     * started.
     */
    fun setScanTipVisibility(): Unit? {
        return this@ScanDeliverPresenter.view?.let { view ->
            view.setScanTipVisibility(true)
            handleScanTipDisplayDuration()
        }
    }

    private fun handleScanTipDisplayDuration() {
        val errorIconDurationSubscription = applySchedulers(Completable.timer(5, TimeUnit.SECONDS))
            .subscribe { view?.setScanTipVisibility(false) }
        autoDispose(errorIconDurationSubscription)
    }

    /**
     * The success icon is hidden after 1 second.
     */
    private fun handleSuccessIconDisplayDuration() {
        val successIconDurationSubscription = applySchedulers(Completable.timer(1, TimeUnit.SECONDS))
            .subscribe { view?.hideScanSuccess() }
        autoDispose(successIconDurationSubscription)
    }

    private fun isContainerDelivered(container: OrderLine): Boolean {
        return container.lineStatus == OrderLineStatus.DELIVERED
    }
    /**
     * Besides counting the DELIVERED lines of currentTask, this runs the last-container check, so
     * every caller can trigger those view actions.
     */
    private fun scannedContainerCount(): Int {
        val count = currentTask.orderLines.count { isContainerDelivered(it) }
        checkIfLastContainerScanned(count)
        return count
    }

    /**
     * A task with zero lines matches at once, because 0 equals 0.
     */
    private fun checkIfLastContainerScanned(scannedContainerCount: Int) {
        if (scannedContainerCount == totalContainerCount()) {
            view?.setInsertManuallyBtnState(false)
            view?.launchOtherOptions()
        }
    }

    /**
     * Adds the DELIVERED lines across all tasks. Gives 0 without a trip.
     */
    private fun tripTotalScannedContainerCount() : Int{
        var totalScanned = 0
        trip?.deliveryTasks?.forEach {
            totalScanned += it.orderLines.count { isContainerDelivered(it) }
        }
        return totalScanned
    }

    private fun prepareTotalContainerCount() {
        view?.showTotalScannedContainerCount(tripTotalScannedContainerCount(), tripTotalContainerCount())
    }

    private fun totalContainerCount(): Int {
        return currentTask.orderLines.size
    }

    /**
     * Example: 4 lines with 1 delivered gives 3.
     */
    private fun getMissingContainerCount(): Int {
        return totalContainerCount() - scannedContainerCount()
    }

    /**
     * Example: tasks with 3 and 2 lines, 4 delivered in total, gives 1.
     */
    private fun getTotalMissingContainerCountFromTrip() : Int {
        return tripTotalContainerCount() - tripTotalScannedContainerCount()
    }

    /**
     * Compares ids only, and reads currentTask, so it cannot be used before that is assigned.
     */
    private fun SortationTask.isNotCurrentTask() : Boolean {
        return currentTask.id != this.id
    }

    private fun tripTotalContainerCount(): Int {
        return trip?.deliveryTasks?.sumOf { it.orderLines.size } ?: 0
    }

    /**
     * A delivered master barcode stops the camera and disables manual entry. Otherwise, only when
     * the flag was set by a successful report, showNetworkErrorSnackBar(false) is called. The flag
     * is cleared in every case.
     */
    private fun handleIfMasterBarcodeScanned() {
        if (masterBarcodeDelivered()) {
            view?.stopCamera()
            view?.setInsertManuallyBtnState(false)
        } else if(scanSuccessCheckNeeded){
            view?.showNetworkErrorSnackBar(false)
        }
        scanSuccessCheckNeeded = false
    }

    /**
     * The field, the icon and the light are all set from the same value, so they stay in step.
     */
    fun toggleTorchState(switchOn: Boolean) {
        isTorchSelected = switchOn
        view?.setTorchIconState(switchOn)
        view?.changeTorchLightState(switchOn)
    }

    /**
     * Saves nothing without a trip. With a trip, stopId is read, so it must already be set.
     * initialize reads back only the trip key.
     */
    fun onSaveInstanceState(savedInstanceState: Bundle) {
        trip?.let { currentTrip ->
            savedInstanceState.putSerializable("ScanLoadFragment.CURRENT_TRIP", currentTrip)
            savedInstanceState.putString("STOP_ID", stopId)
        }
    }

    /**
     * Flips whichever state the torch field currently records.
     */
    fun invertTorchBehavior() {
        toggleTorchState(!isTorchSelected)
    }
}
