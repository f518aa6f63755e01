/*
 * Loads a chaining stop and drives its scan screen in one of two modes, chosen by
 * ScanArgs.isItemScanningEnabled: item scanning fills primaryTasks and tote scanning fills
 * toteTasks. initializeWithChainData or fetchStopDetails must run first, because they lead to
 * state. The list loaders and onSaveStateForChaining return silently while state is null. Lists
 * put back into toteTasks or primaryTasks before the stop loads are shown again without
 * refetching. The scan result icon, the scan tip and the torch are timed or toggled through the
 * view, and every subscription here is passed to autoDispose.
 */
package com.miroro.sparkdriver.features.trips.baseScan

import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.features.trips.baseScan.mapper.ScanOrderListItemMapper
import com.miroro.sparkdriver.features.trips.baseScan.uiModel.ScanArgs
import com.miroro.sparkdriver.features.trips.baseScan.uiModel.ScanItemsState
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanOrderListItem
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * What the scan screens of a chaining stop share: the stop and its tote or item lists, the scan
 * result icon, the scan tip and the torch. Subclasses add their own completion rules.
 */
abstract class BaseScanItemsPresenter<V : IBaseScanItemsView>(
    private val scanItemsInteractor: BaseScanItemsInteractor,
    protected val itemScanInteractor: ItemScanInteractor,
    private val scanOrderListItemMapper: ScanOrderListItemMapper,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<V>() {

    /**
     * One subject handed to every row built in setupListForChaining and setupItemListForScan, so a
     * single subscription covers both list modes.
     */
    val pickupItemClickListener: Subject<String> = PublishSubject.create()
    /**
     * Null until a stop has loaded. Anyone may read it, but only this class and its subclasses may
     * assign it.
     */
    var state: ScanItemsState? = null
        protected set
    /**
     * Public and mutable so that saved lists can be put back; a non-empty list stops
     * onDataRetrieved from fetching again.
     */
    var toteTasks: List<TaskWithTotes> = emptyList()
    var primaryTasks: List<PrimaryTask> = emptyList()
    /**
     * Nothing in this class adds to it. Its contents go to the mapper as a fresh list snapshot on
     * every rebuild.
     */
    protected val itemsAlreadyScanned = mutableSetOf<String>()
    /**
     * Starts empty, so rows are built with no last scanned barcode until setLastScannedItem runs.
     */
    private var lastScannedBarcode = ""
    protected val lastScannedItem: String get() = lastScannedBarcode
    /**
     * All three loading entry points write it, so the latest ScanArgs wins.
     */
    private var uiModel: ScanArgs? = null
    /**
     * Holds the torch state last set through toggleTorchState; invertTorchBehavior flips from this
     * value.
     */
    var isTorchSelected: Boolean = false

    protected fun setLastScannedItem(barcode: String) {
        lastScannedBarcode = barcode
    }

    fun getUiModel(): ScanArgs? = uiModel

    open fun initializeWithChainData(uiModel: ScanArgs) {
        this.uiModel = uiModel
        fetchStopDetails(uiModel)
    }

    /**
     * The progress bar shows on subscribe and hides in doFinally, so it clears on success, on
     * error and on disposal alike. On failure state keeps its earlier value, which may be null,
     * and the list loaders then do nothing.
     */
    fun fetchStopDetails(uiModel: ScanArgs) {
        this.uiModel = uiModel
        scanItemsInteractor.fetchStopDetails(uiModel.stopId)
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally { getView()?.progressBarVisibility(false) }
            .subscribe({ onDataRetrieved(uiModel, it) }, {
                logger.printErrorLog("BaseScanItemsPresenter", it, "Error on loading stop details")
                getView()?.onLoadStopDetailsError()
            })
            .autoDispose()
    }

    /**
     * Keeps the stop; lists already held (restored from saved state) are shown again, otherwise
     * they are fetched.
     */
    protected fun onDataRetrieved(uiModel: ScanArgs, stop: Stop) {
        this.uiModel = uiModel
        // Rebuilt on every load, replacing any earlier stop.
        state = ScanItemsState(uiModel.tripId, stop, uiModel.isItemScanningEnabled)
        if (uiModel.isItemScanningEnabled) {
            setupItemScanViews()
            // For example, after a restore primaryTasks already holds the saved list, so it is
            // only redrawn. On a first visit the list is empty and loadItemListForScan fetches it.
            // A fetch that returns nothing will fetch again on the next load.
            if (primaryTasks.isEmpty()) loadItemListForScan() else setupItemListForScan()
        } else {
            if (toteTasks.isEmpty()) fetchScanItems() else setupListForChaining()
        }
        // The five-second tip timer restarts on every stop load.
        handleScanTipDisplayDuration()
    }

    /**
     * Item scanning counts items, not totes: the screen hides the tote count, offers manual entry
     * and the item list, and shows the item scan tips.
     */
    private fun setupItemScanViews() {
        getView()?.apply {
            hideTotalScannedIfoGroup()
            manageMoreOptionBottomSheet()
            showViewItemListButton()
            setScanTipDesc(R.string.item_scan_tip)
            showItemScanTipInfo(R.string.item_scan_tip_info)
        }
    }

    /**
     * Returns early until a stop has loaded. A refresh skips showing the progress bar, but
     * doFinally clears both the bar and the refresh icon either way.
     */
    fun fetchScanItems(refresh: Boolean = false) {
        val currentState = state ?: return
        val activities = currentState.toteScanActivities
        // Task ids and tasks come only from the tote activities; item scan activities are filtered
        // out by ScanItemsState.
        scanItemsInteractor.getScannedContainersForChaining(
            currentState.tripId,
            activities.flatMap { it.taskIds },
            activities.flatMap { it.tasks },
            refresh
        )
            .applySchedulers()
            .doOnSubscribe { if (!refresh) getView()?.progressBarVisibility(true) }
            .doFinally {
                getView()?.progressBarVisibility(false)
                getView()?.hideRefreshIcon()
            }
            .subscribe({
                toteTasks = it
                setupListForChaining()
            }, {
                logger.printErrorLog("BaseScanItemsPresenter", it, "Error on loading containers")
                getView()?.onLoadTotesError()
            })
            .autoDispose()
    }

    fun loadItemListForScan() {
        val currentState = state ?: return
        // Only the first item scan activity's id is sent, while task ids are gathered from all
        // item scan activities. A stop with no item scan activity sends no request.
        val activity = currentState.itemScanActivities.firstOrNull() ?: return
        itemScanInteractor.getItemListForScan(
            currentState.tripId,
            currentState.stop.stopId,
            activity.activityId,
            currentState.itemScanActivities.flatMap { it.taskIds }
        )
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally {
                getView()?.progressBarVisibility(false)
                getView()?.hideRefreshIcon()
            }
            .subscribe({
                primaryTasks = it
                setupItemListForScan()
            }, {
                logger.printErrorLog("BaseScanItemsPresenter", it, "Error on loading items")
                getView()?.showSomethingWentWrongBannerForItems()
            })
            .autoDispose()
    }

    open fun setupListForChaining() {
        val taskDetails = state?.toteScanTasks.orEmpty()
        // Each tote task is matched to its TaskDetails by taskId for the customer name and package
        // identifier. Without a match the name is empty and the package identifier is null.
        val items = toteTasks.map { task ->
            val details = taskDetails.firstOrNull { it.taskId == task.taskId }
            ScanOrderListItem(
                scanOrderListItemMapper.getScanOrderUiModel(
                    task,
                    Pair(details?.customerName.orEmpty(), details?.packageIdentifier),
                    lastScannedItem,
                    itemsAlreadyScanned.toList(),
                    pickupItemClickListener,
                    task.orderId
                )
            )
        }
        getView()?.showToteList(items)
        // An empty result swaps the scan instructions for the empty view, and any result with rows
        // swaps them back.
        if (items.isEmpty()) {
            getView()?.showEmptyToteListView()
            getView()?.hideScanInstructionsView()
        } else {
            getView()?.hideEmptyToteListView()
            getView()?.showScanInstructionsView()
        }
    }

    open fun setupItemListForScan() {
        val taskDetails = state?.itemScanTasks.orEmpty()
        // Unlike the tote list, this one takes the order label from the stop and toggles no empty
        // view; the view handles the item list button itself.
        val items = primaryTasks.map { task ->
            ItemScanOrderListItem(
                scanOrderListItemMapper.getItemScanOrderUiModel(
                    task,
                    taskDetails.firstOrNull { it.taskId == task.taskId }?.customerName.orEmpty(),
                    state?.stop?.orderLabelInfo,
                    lastScannedItem,
                    itemsAlreadyScanned.toList(),
                    pickupItemClickListener,
                    task.orderId
                )
            )
        }
        getView()?.showToteList(items)
        getView()?.manageViewItemListButtonVisibility()
    }

    /**
     * Writes nothing until a stop has loaded. Only the list matching the mode is saved, copied
     * into an ArrayList so it can go in as a Serializable. The key strings must match whoever
     * reads them back.
     */
    fun onSaveStateForChaining(outState: Bundle) {
        val currentState = state ?: return
        outState.putString("ScanDropOffItemsFragment.CURRENT_TRIP_ID", currentState.tripId)
        outState.putSerializable("ScanDropOffItemsFragment.CURRENT_STOP", currentState.stop)
        outState.putBoolean("ScanDropOffItemsFragment.IS_ITEM_SCAN_ENABLED", currentState.isItemScanEnabled)
        if (currentState.isItemScanEnabled) {
            outState.putSerializable("ScanPickupItemsFragment.PRIMARY_TASK_LIST", ArrayList(primaryTasks) as Serializable)
        } else {
            outState.putSerializable("ScanPickupItemsFragment.TASK_LIST", ArrayList(toteTasks) as Serializable)
        }
    }

    /**
     * The success icon stays one second and the failure icon three; only success beeps here.
     */
    protected fun handleScanResult(isSuccess: Boolean) {
        if (isSuccess) getView()?.playScanSuccessBeep()
        val icon = if (isSuccess) R.drawable.ic_tick_white_128 else R.drawable.ic_cross_white_128
        val color = if (isSuccess) R.color.scan_success_59 else R.color.scan_failure_59
        getView()?.showScanResult(icon, color)
        // The hide call goes through getView() when the timer fires, so nothing is hidden if no
        // view is attached by then.
        Completable.timer(if (isSuccess) 1L else 3L, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe { getView()?.hideScanResultIcon() }
            .autoDispose()
    }

    /**
     * Called from onDataRetrieved, so the tip disappears five seconds after each stop load.
     */
    fun handleScanTipDisplayDuration() {
        Completable.timer(5, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe { getView()?.setScanTipVisibility(false) }
            .autoDispose()
    }

    protected fun setScanCameraVisibility(areAllScannedOrDeleted: Boolean) {
        if (areAllScannedOrDeleted) getView()?.hideScanCameraGroup() else getView()?.showScanCameraGroup()
    }

    /**
     * Stores the choice before telling the view, so the view sees the new value if it reads
     * isTorchSelected.
     */
    fun toggleTorchState(switchOn: Boolean) {
        isTorchSelected = switchOn
        getView()?.setTorchIconState()
        getView()?.changeTorchLightState(switchOn)
    }

    fun invertTorchBehavior() {
        toggleTorchState(!isTorchSelected)
    }

    /**
     * Any state other than collapsed, such as expanded, dragging, settling or hidden, shows the
     * hide-options title.
     */
    fun onBtmSheetSwiped(newState: Int) {
        if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED) {
            getView()?.setSwipeBtmSheetTitle(R.string.swipe_up_for_other_options)
        } else {
            getView()?.setSwipeBtmSheetTitle(R.string.hide_options)
        }
    }
}
