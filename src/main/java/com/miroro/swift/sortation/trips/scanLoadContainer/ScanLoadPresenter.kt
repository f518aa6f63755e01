/*
 * Runs a screen where containers are loaded onto a trip at one stop. It gets the trip from saved
 * state or from the interactor, then builds either a reversed stop list (for most trip types) or a
 * single load item for stopId (for DDU_SC). Scans on most trips are matched against the order
 * lines in stopList and reported through the interactor; DDU_SC scans create a new order line and
 * reload the trip. The trip, both lists, currentTask and the torch flag are shared by all methods.
 * initialize must run first, and for DDU_SC trips stopId must be set before it, because both are
 * lateinit and are read during setup.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.os.Bundle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.CreateOrderLineRequest
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.Utils
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.LoadingTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class ScanLoadPresenter(
    private val interactor: ScanLoadInteractor,
    private val networkUtils: NetworkUtils,
) : LifecyclePresenter<IScanLoadView>() {
    /**
     * Handed to every LoadingTaskItem built for DDU_SC trips; it is assigned in initialize before
     * any trip is prepared, so that reading it never hits an unset lateinit.
     */
    private lateinit var onRemoveContainerCallback: (containerIdentifier: String) -> Unit
    /**
     * Items are in reverse order of trip.deliveryTasks; for non-DDU_SC trips they are the only
     * source of the total, scanned and remaining container counts.
     */
    private val stopList = mutableListOf<TaskListItem>()
    /**
     * Holds at most one item, the task whose id matches stopId, and is refilled on every DDU_SC
     * prepare.
     */
    private val loadList = mutableListOf<LoadingTaskItem>()
    private var isTorchSelected = false
    /**
     * Compared case-insensitively with task ids when preparing a DDU_SC stop.
     */
    lateinit var stopId: String

    lateinit var trip: SortationTrip
    /**
     * Assigned only when a task matching stopId is found;
     * completerPickupAndProceedToTripInProgress reads it, so reaching checkout with no match
     * throws.
     */
    lateinit var currentTask: SortationTask

    companion object {
        private const val TAG = "ScanLoadPresenter"
    }

    /**
     * A restored bundle uses the same key that onSaveInstanceState writes and skips the network;
     * otherwise the trip is fetched without forcing a refresh. The scan tip is shown in both
     * cases.
     */
    fun initialize(savedInstanceState: Bundle?, onRemoveContainerCallback: (containerIdentifier: String) -> Unit) {
        this.onRemoveContainerCallback = onRemoveContainerCallback
        if (savedInstanceState != null) {
            trip = savedInstanceState.getSerializable("ScanLoadFragment.CURRENT_TRIP") as SortationTrip
            prepareStopOnTripType(trip)
        } else {
            loadTrip(false)
        }
        setScanTipVisibility()
    }

    fun setScanTipVisibility() {
        getView()?.setScanTipVisibility(true)
        handleScanTipDisplayDuration()
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The trip may not have loaded yet (the fetch is asynchronous), and the guard avoids
        // reading an unset lateinit.
        if (::trip.isInitialized) {
            savedInstanceState.putSerializable("ScanLoadFragment.CURRENT_TRIP", trip)
        }
    }

    fun isTorchSelected(): Boolean {
        return isTorchSelected
    }

    /**
     * Unlike setTorchState, this only records the flag and does not tell the view.
     */
    fun setTorchSelected(isTorchSelected: Boolean) {
        this.isTorchSelected = isTorchSelected
    }

    fun setTorchState(switchOn: Boolean){
        this.isTorchSelected = switchOn
        getView()?.setTorchIconState()
        getView()?.changeTorchLightState(switchOn)
    }

    fun invertTorchBehavior() {
        this.isTorchSelected = !isTorchSelected
        getView()?.setTorchIconState()
        getView()?.changeTorchLightState(isTorchSelected)

    }

    /**
     * The torch is switched off first. DDU_SC trips complete the pickup directly; other trips go
     * through the missing-container check with forceProceed false.
     */
    fun handleProceedToCheckout() {
        setTorchState(false)
        if (trip.type == TripType.DDU_SC) {
            completerPickupAndProceedToTripInProgress()
        } else {
            checkAndProceedToCheckout(false)
        }
    }

    private fun completerPickupAndProceedToTripInProgress() {
        interactor.completerPickup(trip, currentTask).applySchedulers()
            .doOnSubscribe { getView()?.showProgressBar() }
            .doFinally { getView()?.hideProgressBar() }
            .subscribe({
                getView()?.navigateToTripInProgress()
            }, { e ->
                LogMessagesUtil.printErrorLog(TAG, e, "Error on proceed to complete stop")
                getView()?.showNetworkErrorSnackBar()
            }).autoDispose()
    }
    
    /**
     * Returns Unit? because each branch ends in a null-safe view call. Connectivity is checked
     * before forceProceed, so even a forced checkout needs a network. Example: 5 containers with 3
     * loaded shows the missing-container view with 2 and stops the scanner.
     */
    fun checkAndProceedToCheckout(forceProceed: Boolean): Unit? =
        if (networkUtils.isInternetConnected().not()) {
            getView()?.showNetworkErrorSnackBar()
        } else if (forceProceed) {
            proceedToCheckout()
        } else if (getRemainingContainerCount() > 0) {
            getView()?.showMissingContainerView(getRemainingContainerCount())
            getView()?.stopScanDetector()
        } else {
            proceedToCheckout()
        }

    /**
     * A successful load rebuilds the screen through prepareStopOnTripType. doFinally hides both
     * the pull-to-refresh and the progress bar, whether the load succeeded or failed.
     */
    fun loadTrip(forceRefresh: Boolean) {
        interactor.loadTrip(forceRefresh)
            .applySchedulers()
            .doOnSubscribe { getView()?.showProgressBar() }
            .doFinally {
                getView()?.hideRefresh()
                getView()?.hideProgressBar()
            }
            .subscribe({ updatedTrip ->
                prepareStopOnTripType(updatedTrip)
            }, { error ->
                getView()?.showNetworkErrorSnackBar()
                LogMessagesUtil.printErrorLog(TAG, error, "Error on load current trip")
            }).autoDispose()
    }

    private fun proceedToCheckout() {
        interactor.proceedToCheckout(trip)
            .applySchedulers()
            .doOnSubscribe { getView()?.showProgressBar() }
            .doFinally { getView()?.hideProgressBar() }
            .subscribe({
                getView()?.stopScanDetector()
                getView()?.showCheckoutReviewView(trip.tripId)
            }, { e ->
                LogMessagesUtil.printErrorLog(TAG, e, "Error on proceed to checkout")
                getView()?.showNetworkErrorSnackBar()
            }).autoDispose()
    }

    /**
     * Example: stops with 2 and 3 lines (total 5), of which 4 are LOADED, leaves 1 remaining.
     */
    private fun getRemainingContainerCount() = getTotalContainerCount() - getScannedContainerCount()

    private fun getTotalContainerCount(): Int {
        return stopList.sumOf { it.task.orderLines.size }
    }

    /**
     * Only the first load item counts; a null task or null line list gives 0.
     */
    private fun getLoadedContainerCount(): Int {
        val stop = loadList.firstOrNull()
        if (stop != null) {
            return stop.task?.orderLines?.size ?: 0
        }
        return 0
    }

    private fun getScannedContainerCount(): Int {
        // LOADED is set locally only after the server confirms a scan, so this counts confirmed
        // scans only.
        return stopList.sumOf { item -> item.task.orderLines.count { it.lineStatus == OrderLineStatus.LOADED } }
    }

    private fun getAreAllStopsLoaded(): Boolean {
        return getRemainingContainerCount() == 0
    }

    /**
     * DDU_SC trips send the raw scanned value as a new order line; other trips match an extracted
     * barcode against existing lines.
     */
    fun checkIfCorrectContainerScanned(scannedValue: String) {
        if (trip.type == TripType.DDU_SC) {
            createOrderLine(scannedValue)
        } else {
            scanContainers(scannedValue)
        }
    }

    private fun handleScanSuccess() {
        getView()?.showScanSuccessful()
        handleSuccessIconDisplayDuration()
    }

    /**
     * The raw value becomes lineId with status LOADED and the current time in milliseconds. On
     * success the trip is reloaded with forceRefresh so that the new line appears.
     */
    private fun createOrderLine(scannedValue: String) {
        if (networkUtils.isInternetConnected().not()) {
            getView()?.showNetworkErrorSnackBar()
            return
        }
        val request =
            CreateOrderLineRequest(
                tripId = trip.tripId,
                taskId = stopId,
                lineId = scannedValue,
                eventStatus = "LOADED",
                eventTime = System.currentTimeMillis()
            )

        interactor.createOrderLine(request)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.showProgressBar()
                // The scanner is stopped as soon as the request is subscribed, so the same code is
                // not sent twice while it is in flight.
                getView()?.stopScanDetector()
            }
            .doFinally { getView()?.hideProgressBar() }
            .subscribe({
                loadTrip(true)
                handleContainerAddedSuccess()
            }, {
                LogMessagesUtil.printErrorLog(TAG, it, "Error on proceed to checkout")
                getView()?.showScanError(trip.type)
            }).autoDispose()
    }

    private fun handleContainerAddedSuccess() {
        getView()?.showSuccessMessageForContainerAdded()
        getView()?.showScanSuccessful()
        handleSuccessIconDisplayDuration()
    }

    /**
     * The first matching line across stopList wins. The return inside the inline forEach leaves
     * scanContainers itself, so the failure path runs only when no stop matches. The success icon
     * appears before the server confirms.
     */
    private fun scanContainers(scannedValue: String) {
        getView()?.stopScanDetector()
        val scannedContainerValue = Utils.extractBarcode(scannedValue)
        stopList.forEach { taskListItem ->
            findContainerWithScannedId(scannedContainerValue, taskListItem.task)
                ?.let { container ->
                    handleScanSuccess()
                    updateContainerStatusAsLoaded(taskListItem.task, container)
                    return
                }
        }
        handleScanFailure()
        // The failure report carries the extracted barcode, not the raw scan.
        updateContainerStatusAsFailed(scannedContainerValue)
    }

    private fun handleScanFailure() {
        getView()?.showScanError(trip.type)
        handleErrorIconDisplayDuration()
    }

    private fun updateContainerStatusAsLoaded(task: SortationTask, container: OrderLine) {
        if (networkUtils.isInternetConnected()) {
            orderLineScanned(task, container)
        } else {
            getView()?.showUpdateStatusErrorSheet()
            getView()?.stopScanDetector()
        }
    }

    private fun orderLineScanned(task: SortationTask, container: OrderLine) {
        interactor.orderLineScanned(trip, task, container).applySchedulers()
            .subscribe({
                // The status changes only here, after the server succeeds; on error the line stays
                // unloaded and the count is unchanged.
                container.lineStatus = OrderLineStatus.LOADED
                getView()?.stopScanDetector()
                getView()?.updateContainerListWithSuccessfulScan(
                    task.dropNumber,
                    containerId = container.lineId
                )
                updateScannedCount()
            }, { e ->
                getView()?.showNetworkErrorSnackBar()
                LogMessagesUtil.printErrorLog(TAG, e, "Error on orderline scanned")
            }).autoDispose()

    }

    private fun handleScanTipDisplayDuration() {
        // The scan tip hides after 5 seconds, the error icon after 3 and the success icon after 1;
        // autoDispose ties each timer to the presenter's lifecycle.
        Completable.timer(5, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe {
                getView()?.setScanTipVisibility(false)
            }.autoDispose()
    }

    private fun handleErrorIconDisplayDuration() {
        Completable.timer(3, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe {
                getView()?.hideScanError()
            }.autoDispose()
    }

    private fun handleSuccessIconDisplayDuration() {
        Completable.timer(1, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe {
                getView()?.hideScanSuccess()
            }.autoDispose()
    }

    private fun updateScannedCount() {
        getView()?.updateTotalScannedContainerCount(
            getScannedContainerCount(),
            getTotalContainerCount()
        )
    }

    private fun updateContainerStatusAsFailed(orderLineId: String) {
        if (networkUtils.isInternetConnected()) {
            interactor.orderLineScanFailed(trip, orderLineId)
                .applySchedulers()
                .subscribe({ /* no-op */ }, { e ->
                    LogMessagesUtil.printErrorLog(TAG, e, "Error on orderline scan failed")
                }).autoDispose()
        } else {
            // Offline failure reports are not queued; the user sees the status error sheet
            // instead.
            getView()?.stopScanDetector()
            getView()?.showUpdateStatusErrorSheet()
        }
    }

    private fun findContainerWithScannedId(
        scannedContainerId: String,
        task: SortationTask,
    ): OrderLine? {
        // Comparison uses clippedLineId ignoring case, so "abc12" matches "ABC12"; the first match
        // is returned.
        return task.orderLines.find { container ->
            scannedContainerId.equals(
                container.clippedLineId,
                ignoreCase = true
            )
        }
    }

    private fun prepareStopOnTripType(trip: SortationTrip) {
        // Stored before branching, so later counts and checkout use the freshly loaded trip.
        this.trip = trip
        if (trip.type == TripType.DDU_SC) {
            prepareStopForDDUSCScanLoad(trip)
        } else {
            prepareStopList(trip.deliveryTasks)
        }
    }

    private fun prepareStopList(taskList: List<SortationTask>) {
        stopList.clear()
        // Tasks [A, B, C] are shown as [C, B, A]; clearing first keeps reloads from duplicating
        // items.
        stopList.addAll(taskList.reversed().map { TaskListItem(it) })
        getView()?.showStopList(stopList)
        updateScannedCount()
        decideVisibilityOfManualCodeButton()
        getView()?.launchCameraToScan()
    }

    private fun prepareStopForDDUSCScanLoad(trip: SortationTrip) {
        loadList.clear()
        // With no match, loadList stays empty, the loaded count is 0 and currentTask keeps any
        // earlier value.
        var task = trip.deliveryTasks.firstOrNull { it.id.equals(stopId, ignoreCase = true) }
        if (task != null) {
            loadList.add(LoadingTaskItem(task = task, false, onRemoveContainerCallback))
            currentTask = task
        }
        getView()?.showLoadList(loadList)
        getView()?.updateTotalLoadContainerCount(getLoadedContainerCount())
        decideVisibilityOfManualCodeButton()
        startScanDetectorOrShowScanLoadInstructorForPickup(task)
    }

    private fun startScanDetectorOrShowScanLoadInstructorForPickup(task: SortationTask?) {
        // A found task without containers shows the pickup instructions; otherwise scanning starts
        if (task?.orderLines?.isEmpty() == true) {
            getView()?.showScanLoadInstructionsForPickup()
        } else getView()?.launchCameraToScan()
    }

    private fun decideVisibilityOfManualCodeButton() {
        /*
        DDU_SC trips always keep the button enabled
        * other trips keep it enabled until all containers are loaded
         */
        if (trip.type == TripType.DDU_SC) {
            getView()?.setInsertManuallyBtnState(true)
            getView()?.setCompleteStopText()
        } else {
            // The manual entry button is enabled while any container remains; for example, 0
            // remaining disables it.
            getView()?.setInsertManuallyBtnState(getRemainingContainerCount() > 0)
        }
    }

    /**
     * When stopList is empty the remaining count is 0, so this path disables manual entry and the
     * torch rather than scanning.
     */
    fun handleLoadInstructionConfirmation(): Unit? =
        if (getAreAllStopsLoaded()) {
            getView()?.setInsertManuallyBtnState(false)
            setTorchState(false)
        } else {
            getView()?.launchScanIfAllowed(true)
        }

}
