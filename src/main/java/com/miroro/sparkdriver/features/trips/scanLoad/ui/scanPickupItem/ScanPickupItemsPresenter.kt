/*
 * Runs the pickup scanning screen. It loads the work to scan, turns each task and its totes into
 * list rows, and checks every scanned or typed barcode against a case-insensitive map from barcode
 * to task index. The chaining feature flag picks one of two parallel paths: one uses `trip` and
 * `deliveryTasks`, the other uses `tripId`, `stop`, `activity` and `chainDeliveryTasks`. A good
 * scan marks the tote as scanned in memory, sends the change through the interactor, then rebuilds
 * the list. Rebuilding recounts scanned and deleted totes, and those counts decide the delivery
 * button, the issue button and the camera. One of the initialize or restore methods must run
 * first, because most members read lateinit state.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.CameraAnalyticsManager
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.ScanOrderObserversModel
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.allTotesGroupedForScan
import com.miroro.sparkdriver.extensions.allTotesIndividualScan
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.findByBarcode
import com.miroro.sparkdriver.extensions.getCocMismachTitleDescription
import com.miroro.sparkdriver.extensions.cocMismatchTitleDescription
import com.miroro.sparkdriver.extensions.hasAllTotesScannedOrDeleted
import com.miroro.sparkdriver.extensions.hasPharmacy
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.isItemSelectionInReturnsEnabled
import com.miroro.sparkdriver.extensions.isLoading
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isScannedAtPickup
import com.miroro.sparkdriver.extensions.isScanningMandatory
import com.miroro.sparkdriver.extensions.packageIdentifier
import com.miroro.sparkdriver.extensions.packageIdentifierOrOrderId
import com.miroro.sparkdriver.extensions.shouldDisplayDriverCode
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstruction
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.wrapper.ScanPickupItemsResourceWrapper
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.TreeMap
import java.util.concurrent.TimeUnit

private const val TAG = "ScanPickupItemsPresenter"

/**
 * The presenter holds no scan state in the view. Every count, map and tote status lives in the
 * fields below, and the view only receives finished values through `getView()`, which may return
 * null. RxJava chains run through `applySchedulers()` and are tied to the presenter lifecycle by
 * `autoDispose()`.
 */
class ScanPickupItemsPresenter(
        private val interactor: ScanPickupItemsInteractor,
        private val startDeliveryInteractor: StartDeliveryInteractor,
        private val tripAnalyticsManager: TripAnalyticsManager,
        private val cameraAnalyticsManager: CameraAnalyticsManager,
        private val featureFlagProvider: FeatureFlagProvider,
        private val commsInteractor: DriverCommunicationInteractor,
        private val scanOrderListItemMapper: ScanOrderListItemMapper,
        private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager,
        private val currentChainTripInteractor: CurrentChainTripInteractor,
        private val resourceWrapper: ScanPickupItemsResourceWrapper,
        private val appLocationManager: AppLocationManager,
        private val dateUtilsWrapper: DateUtilsWrapper,
        private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager
) : LifecyclePresenter<IScanItemsView>() {

    /**
     * Each list row receives this subject inside its `ScanOrderObserversModel`.
     * `setupClickListeners` turns every emission into a duplicate-scan message.
     */
    val pickupItemClickListener: PublishSubject<String> = PublishSubject.create()
    /**
     * Row radio-button choices arrive here. `setupClickListeners` passes each one straight to
     * `view.updateSelectedTotes`.
     */
    val radioBtnClickObserver: PublishSubject<ToteSelectionData> = PublishSubject.create()
    /**
     * This subject is handed to the driver code view. It is only subscribed when a driver code is
     * actually shown, so clicks on it do nothing otherwise.
     */
    val driverCodeInfoClickObserver: Subject<Unit> = PublishSubject.create()

    /**
     * Only `toggleTorchState` writes this flag. `invertTorchBehavior` reads it to decide the next
     * state.
     */
    var isTorchSelected: Boolean = false

    /**
     * Maps a container barcode to the position of its task in `deliveryTasks` or
     * `chainDeliveryTasks`. Because it uses `CASE_INSENSITIVE_ORDER`, a scan of "abc1" finds a
     * tote stored as "ABC1". It is cleared and refilled on every list rebuild. If two tasks share
     * a barcode, the later task index wins.
     */
    private val taskMap: TreeMap<String, Int> = TreeMap(String.CASE_INSENSITIVE_ORDER)
    /**
     * Set while a scan is handled, when the matched task lies outside the visible rows. It is read
     * only later, in `handleUpdateToteSuccess`, after the server update has finished.
     */
    private var needToBeScrolled: Boolean = false
    /**
     * The row models last built. `updateToteList` derives all three counters from these rows, not
     * from the task lists.
     */
    private var pickupList: MutableList<ScanOrderListItem> = mutableListOf()
    /**
     * A flat list of every tote across all tasks, rebuilt with the rows. Only its NOT_SET totes
     * are offered on the manual-entry screen.
     */
    private val toteList = arrayListOf<Tote>()
    /**
     * Set by `onTripFetchSuccess`, `restoreSavedData` and `updateTripStatus`. The non-chaining
     * scan handler checks `isInitialized` before using it.
     */
    lateinit var trip: Trip
    /**
     * Replaced whenever a non-chaining tote load succeeds or saved data is restored. The setter is
     * private so the list and its barcode map stay in step.
     */
    var deliveryTasks: List<Task> = listOf()
        private set
    /**
     * These three counters are reset and recomputed together by `updateToteList`.
     * `areAllTotesScannedOrDeleted` compares them, so they must not be changed one at a time.
     */
    private var itemsScanned: Int = 0
    private var totalItemsToScan: Int = 0
    private var deletedItemCount: Int = 0

    var chainDeliveryTasks: List<TaskWithTotes> = listOf()
    /**
     * The barcode of the most recent scan that matched a tote. It is passed to the row mapper on
     * each rebuild.
     */
    private var lastScannedItem = ""
    /**
     * Collects barcodes that were scanned again after being scanned already. Nothing removes
     * entries, so a barcode stays marked for the life of the presenter.
     */
    private var itemsAlreadyScanned = mutableSetOf<String>()
    lateinit var stopId: String
    /**
     * Set to the first of the current activity's task ids. The chaining contact flow sends it.
     * Reading it before `initializeDataForChaining` has found the activity throws.
     */
    private lateinit var taskId: String
    lateinit var tripId: String
    lateinit var activityId: String
    lateinit var stop: Stop
    lateinit var activity: Activity
    /**
     * Epoch time captured when chained initialization starts. A value of zero means nothing is
     * measured. `trackScreenLoadTime` resets it to zero, so each start is reported at most once.
     */
    var screenLoadTimeStart: Long = 0L


    /**
     * A read-only view of `itemsScanned`, passed to the missing-order confirmation sheet.
     */
    val scannedCount get() = itemsScanned

    /**
     * Read from the flag provider on every access rather than cached, so each branch below uses
     * the flag's current value.
     */
    private val isChainingTrip get() = featureFlagProvider.isChainingTripModelEnabled

    /**
     * If the stop has not been loaded yet, help falls back to the general app category.
     */
    private val contextHelpCategory get() = if(this::stop.isInitialized) stop.contextHelpCategory else ContextAwareCategory.USING_THE_APP

    /**
     * The failure handler for both tote-loading paths. It only logs the error and tells the view;
     * the lists keep their current contents.
     */
    internal fun handleError(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, throwable, "Error on loading containers")
        getView()?.onLoadTotesError()
    }

    /**
     * Success path for non-chaining tote loads. Instructions are skipped for trips that
     * `isLoading()` reports true for. `setupList` must run before the empty check and the camera
     * decision, because it rebuilds `taskMap` and the counters those steps rely on.
     */
    internal fun handleSuccess(deliveryTasks: List<Task>) {
        this.deliveryTasks = deliveryTasks

        if(!trip.isLoading()) {
            showScanInstructions(trip.isReturn)
        }

        setupList()

        // The list counts as empty when there are no tasks, or when every task has zero totes. For
        // example, two tasks with no totes show the empty view.
        val handleEmpty = deliveryTasks.isEmpty() || deliveryTasks.all { it.totes.isEmpty() }
        handleEmptyTotesInfoViewVisibility(handleEmpty)

        if (trip.isReturn) {
            showReturnLabelView(R.string.scan_return_label)
        }

        manageScanCameraVisibility()
    }

    /**
     * This overload differs from the public one by its parameters. It is used when contact lookup
     * fails or SMS is off, and it sends the driver to the phone dialer with the error text as the
     * logged reason.
     */
    private fun handleError(error: Throwable, isSmsEnabled: Boolean, supportNumber: String) {
        launchPhoneDialer(supportNumber, isSmsEnabled, error.localizedMessage ?: "null value")
    }

    /**
     * A non-empty SMS number opens the contact bottom sheet for a return. Otherwise the driver
     * falls back to the dialer, logged with SMS marked enabled and a fixed reason text.
     */
    private fun handleSuccess(
        contactInformation: ContactInfo,
        supportNumber: String
    ) {
        when {
            contactInformation.smsNumber.isNotNullOrEmpty() -> {
                getView()?.showContactCustomerBottomSheet(
                    contactInfo = contactInformation,
                    tripType = TripTemplateType.RETURN,
                    sourceScreen = SourceScreen.AT_PICKUP
                )
            }
            else -> launchPhoneDialer(supportNumber, true, "phone number is empty from SMS api")
        }
    }

    // region Private Functions

    private fun fetchTripDetailsByTripId(tripId: String) {
        // A fetched trip goes to `onTripFetchSuccess`, which starts all non-chaining
        // initialization. A failure is only logged, so the screen stays without a trip.
        interactor.fetchTripDetailsByTripId(tripId)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.progressBarVisibility(true)
                }
                .doFinally {
                    getView()?.progressBarVisibility(false)
                }
                .subscribe(this::onTripFetchSuccess,
                        { error ->
                            logger.printErrorLog(TAG, error, "Error in retrieving trip details using trip id")
                        })
                .autoDispose()
    }

    @SuppressLint("MissingPermission")
    private fun getLocationForStartDelivery() {
        // The last known location feeds `onLocationRetrievedForStartDelivery`. If the lookup
        // fails, start delivery is never called and only a log is written.
        appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(this::onLocationRetrievedForStartDelivery, { error ->
                    logger.printErrorLog(TAG, error, "Error in getting location for StartDelivery")
                }).autoDispose()
    }

    /**
     * Instruction strings come as title/description pairs. An odd count drops the first entry
     * before pairing. For example, five entries become four, which make two instructions. Four
     * entries give two instructions, and an empty list gives none.
     */
    private fun getParsedScanInstructions(instructions: List<String>) : List<ScanInstruction> {
        val result = when (instructions.size % 2 == 0) {
            true -> instructions // Even
            false -> instructions.drop(1) // Odd
        }
        return result.chunked(2).map { ScanInstruction(it[0], it[1]) }
    }

    private fun handleCancelTripForChaining() {
        // The display id is resolved first, then passed to the cancel sheet along with whether the
        // stop is a customer pickup. No error callback is given to `subscribe`.
        currentChainTripInteractor.getDisplayTripId(tripId = tripId)
            .applySchedulers()
            .subscribe { displayTripId ->
                getView()?.showConfirmCancelTripBottomSheet(
                    RejectActionType.POST_ARRIVAL_DROP_RETURN,
                    tripId,
                    displayTripId,
                    stop.isCustomerPickUp()
                )
            }.autoDispose()
    }

    /**
     * The non-chaining lookup identifies the trip by its external id and trip id, with null in the
     * second position. Its result goes through the same handlers as the chaining lookup.
     */
    private fun handleContactCustomerClick(supportNumber: String) {
        commsInteractor.getContactInformation(
            trip.tripExternalId,
            null,
            trip.tripId,
            supportNumber,
            TripTemplateType.RETURN
        ).applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doFinally {
                getView()?.progressBarVisibility(false)
            }
            .subscribe({
                handleSuccess(it, supportNumber)
            }, {
                handleError(it, true, supportNumber)
            }).autoDispose()
    }

    /**
     * The chaining lookup sends `taskId` as the first argument. It yields `taskId`, which is only
     * set once the activity has been found, and `stop` must already be set too.
     */
    private fun handleContactCustomerClickForChaining(supportNumber: String) {
        commsInteractor.getContactInformation(
            stop.let { taskId },
            supportNumber,
            null,
            TripTemplateType.RETURN
        ).applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doFinally {
                getView()?.progressBarVisibility(false)
            }
            .subscribe({
                handleSuccess(it, supportNumber)
            }, {
                handleError(it, true, supportNumber)
            }).autoDispose()
    }

    /**
     * With chaining, the button is hidden if any task is missing a mandatory tote, even when every
     * tote is scanned. It is also hidden if scanning is mandatory and totes remain. Without
     * chaining, it is hidden only when totes remain and the trip requires scanning at pickup.
     * Otherwise the active sheet is set up and the button shown.
     */
    private fun handleDeliveryButtonStatus() {
        val showStartDelivery = if (isChainingTrip) {
            isMandatoryToteMissingInAnyTask(chainDeliveryTasks) || (!areAllTotesScannedOrDeleted() && activity.isScanningMandatory())
        } else {
            !areAllTotesScannedOrDeleted() && trip.isScanningMandatoryAtPickup()
        }

        if (showStartDelivery) {
            getView()?.hideDeliveryButton()
        } else {
            getView()?.setupBottomSheetWhenButtonIsActive()
            getView()?.showDeliveryButton()
        }
    }

    /**
     * The empty-list view and the scan instructions view are never shown together. Each branch
     * shows one and hides the other.
     */
    private fun handleEmptyTotesInfoViewVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            getView()?.showEmptyToteListView()
            getView()?.hideScanInstructionsView()
        } else {
            getView()?.hideEmptyToteListView()
            getView()?.showScanInstructionsView()
        }
    }

    /**
     * Only totes still NOT_SET are offered for manual entry, so scanned or deleted ones cannot be
     * picked again.
     */
    private fun handleInsertCodeManuallyButtonClicked(isReturn: Boolean) {
        getView()?.goToInsertManualCodeActivity(toteList.filter {
            it.status == ToteStatus.NOT_SET
        }.toCollection(arrayListOf()), isReturn, contextHelpCategory)
    }

    private fun handleOnPackageScanned(
        scannedValue: String,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        scanSource: ScanSourceType
    ) {
        // Scans that arrive before the trip has loaded are dropped silently.
        if (!this::trip.isInitialized) { return }

        // A missing barcode maps to -1. It is logged, then shown with the mismatch title and
        // description.
        val orderIndex = taskMap[scannedValue] ?: -1
        if (orderIndex == -1) {
            tripAnalyticsManager.toteScanFailedAtPickup(
                trip.tripId,
                scannedValue,
                deliveryTasks,
                "Pickup Error: scannedValue not found on taskMap",
                scanSource
            )
            val (cocMisMatchTitle, cocMisMatchDesc) = trip.getCocMismachTitleDescription()
            manageWhenScannedValueNotAvailable(cocMisMatchTitle, cocMisMatchDesc)
            return
        }
        // For example, if the scan maps to task 7 while rows 2 to 5 are visible, the list scrolls
        // to 7 after the update succeeds.
        needToBeScrolled = !(orderIndex in firstVisibleItemPosition..lastVisibleItemPosition)
        val task = deliveryTasks[orderIndex]
        // The map only gives the task. `findByBarcode` then picks the actual tote within that
        // task.
        val tote = task.totes.findByBarcode(scannedValue)
        if (tote != null) {
            lastScannedItem = scannedValue
            // A tote already scanned at pickup is not updated again. It goes down the duplicate
            // path, which keeps a record of the barcode.
            if (!tote.isScannedAtPickup()) {
                tote.scanSource = scanSource
                // Success feedback is shown right away, before the server update finishes.
                handleScanResult(true)
                handleToteStatus(task, tote, scanSource)
            } else {
                handlePackageAlreadyScanned(scannedValue)
            }
        } else {
            // The barcode mapped to a task index, but `findByBarcode` found no tote in that task.
            // It is handled like an unknown barcode, with its own analytics message.
            tripAnalyticsManager.toteScanFailedAtPickup(
                trip.tripId,
                scannedValue,
                deliveryTasks,
                "Pickup Error: scannedValue not found on deliveryTasks[orderIndex]",
                scanSource
            )
            val (cocMisMatchTitle, cocMisMatchDesc) = trip.getCocMismachTitleDescription()
            manageWhenScannedValueNotAvailable(cocMisMatchTitle, cocMisMatchDesc)
        }
    }
    private fun handleOnPackageScannedForChaining(
        scannedValue: String,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        scanSource: ScanSourceType
    ) {
        // The chaining path guards on `tripId` instead of `trip`, since a chained screen never
        // sets `trip`.
        if (!this::tripId.isInitialized) { return }

        val orderIndex = taskMap[scannedValue] ?: -1
        if (orderIndex == -1) {
            scanItemsAnalyticsManager.toteScanFailedAtPickup(
                tripId,
                scannedValue,
                chainDeliveryTasks,
                "Pickup Error: scannedValue not found on chainDeliveryTasks[orderIndex]",
                scanSource
            )
            // The mismatch texts come from the stop here, not from a trip.
            val (cocMisMatchTitle, cocMisMatchDesc) = stop.cocMismatchTitleDescription
            manageWhenScannedValueNotAvailable(cocMisMatchTitle, cocMisMatchDesc)
            return
        }
        // Same visibility check as the non-chaining path. The index refers to
        // `chainDeliveryTasks`, which was used to build `taskMap`.
        needToBeScrolled = !(orderIndex in firstVisibleItemPosition..lastVisibleItemPosition)
        val task = chainDeliveryTasks[orderIndex]
        val tote = task.totes.findByBarcode(scannedValue)
        if (tote != null) {
            lastScannedItem = scannedValue
            if (!tote.isScannedAtPickup()) {
                tote.scanSource = scanSource
                handleScanResult(true)
                handleToteStatusForChaining(task, tote, scanSource)
            } else {
                handlePackageAlreadyScanned(scannedValue)
            }
        } else {
            scanItemsAnalyticsManager.toteScanFailedAtPickup(
                tripId,
                scannedValue,
                chainDeliveryTasks,
                "Pickup Error: scannedValue not found on chainDeliveryTasks[orderIndex]",
                scanSource
            )
            val (cocMisMatchTitle, cocMisMatchDesc) = stop.cocMismatchTitleDescription
            manageWhenScannedValueNotAvailable(cocMisMatchTitle, cocMisMatchDesc)
        }
    }

    private fun handlePackageBagIssueButton() {
        // The issue button is hidden for customer pickups (chaining) or returns (non-chaining). In
        // both modes it is also hidden once every tote is scanned or deleted.
        val shouldShowIssueButton = if(isChainingTrip) {  !stop.isCustomerPickUp() &&  !areAllTotesScannedOrDeleted() } else { !trip.isReturn && !areAllTotesScannedOrDeleted() }
        if (shouldShowIssueButton) {
            getView()?.showPackageBagIssueButton()
        } else {
            getView()?.hidePackageBagIssueButton()
        }
    }

    /**
     * Proceeding is direct when there are no tasks or every task's totes are scanned or deleted.
     * Otherwise a blocking sheet or a proceed-anyway sheet is shown, depending on whether scanning
     * is mandatory, and the incomplete scan is logged.
     */
    private fun handleProceedButtonClick() {
        val tasks = deliveryTasks
        when {
            tasks.isEmpty() -> onAllPackagesScanned()
            tasks.all { it.hasAllTotesScannedOrDeleted() } -> onAllPackagesScanned()
            else -> {
                if (trip.isScanningMandatoryAtPickup()) {
                    showMandatoryScanInstructions()
                } else {
                    showProceedIncompleteScanInstructions(trip.isReturn)
                }
                tripAnalyticsManager.incompleteToteScan(trip.tripId, tasks)
            }
        }
    }

    /**
     * Mirrors the non-chaining proceed logic. Mandatory scanning is read from the activity, and
     * the proceed-anyway text is chosen by whether the stop is a customer pickup.
     */
    private fun handleProceedButtonClickForChaining() {
        val tasks = chainDeliveryTasks
        when {
            tasks.isEmpty() -> onAllPackagesScannedForChaining(true)
            tasks.all { it.hasAllTotesScannedOrDeleted() } -> onAllPackagesScannedForChaining(true)
            else -> {
                if (activity.isScanningMandatory()) {
                    showMandatoryScanInstructionsForChaining()
                } else {
                    showProceedIncompleteScanInstructions(stop.isCustomerPickUp())
                }
                scanItemsAnalyticsManager.incompleteToteScan(tripId, tasks)
            }
        }
    }

    /**
     * The result icon is hidden after `duration` seconds. Overlapping scans each start their own
     * timer.
     */
    private fun handleResultDisplayDuration(duration: Long) {
        Completable.timer(duration, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe { getView()?.hideScanResultIcon() }
            .autoDispose()
    }

    /**
     * Returns always get their own instruction sheet. A short tips sheet is used when all totes
     * are grouped, or all are scanned one by one. Mixed task lists get the longer three-part
     * sheet.
     */
    private fun handleScanInstructionIconClicked() {
        val tasks = deliveryTasks
        when {
            trip.isReturn -> getView()?.showReturnPickupInstruction()

            tasks.allTotesGroupedForScan() || tasks.allTotesIndividualScan() -> getView()?.showScanInstructionsBottomSheet(
                ScanInstructionsModel(R.string.tips_for_scanning)
            )

            else ->
                getView()?.showScanInstructionsBottomSheet(
                    ScanInstructionsModel(
                        R.string.tips_for_scanning,
                        R.string.scan_all_labels2,
                        R.string.if_an_issue_occurs
                    )
                )
        }
        tripAnalyticsManager.moreInfoScanTappedAtPickup(trip.tripId)
    }

    /**
     * Customer-pickup stops get a return-label sheet with a sample barcode image. Otherwise the
     * choice follows the same grouped/individual rule as the non-chaining path.
     */
    private fun handleScanInstructionIconClickedForChaining() {
        val tasks = chainDeliveryTasks
        when {
            stop.isCustomerPickUp() -> getView()?.showScanInstructionsBottomSheet(
                ScanInstructionsModel(
                    R.string.scan_return_label_instruction,
                    R.string.return_label_instruction,
                    null,
                    R.string.got_it,
                    R.drawable.return_barcode_sample
                )
            )

            tasks.allTotesGroupedForScan() || tasks.allTotesIndividualScan() -> getView()?.showScanInstructionsBottomSheet(
                ScanInstructionsModel(R.string.tips_for_scanning)
            )

            else ->
                getView()?.showScanInstructionsBottomSheet(
                    ScanInstructionsModel(
                        R.string.tips_for_scanning,
                        R.string.scan_all_labels2,
                        R.string.if_an_issue_occurs
                    )
                )
        }
        // The stop id is logged in the trip-id argument of the trip analytics call.
        tripAnalyticsManager.moreInfoScanTappedAtPickup(stop.stopId)
    }

    /**
     * A success shows a tick that lasts 1 second. A failure shows a cross that lasts 3 seconds.
     * Only the success beep is played here; the error beep is played by the not-found and
     * duplicate handlers.
     */
    private fun handleScanResult(isSuccess: Boolean) {
        if (isSuccess) getView()?.playScanSuccessBeep()

        val differentIcon = if (isSuccess) R.drawable.ic_tick_white_128 else R.drawable.ic_cross_white_128
        val differentColor = if (isSuccess) R.color.scan_success_59 else R.color.scan_failure_59
        getView()?.showScanResult(differentIcon, differentColor)
        handleResultDisplayDuration(if (isSuccess) 1 else 3)
    }

    /**
     * The scan tip disappears 5 seconds after `setScanTipVisibility` shows it.
     */
    private fun handleScanTipDisplayDuration() {
        Completable.timer(5, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe { getView()?.setScanTipVisibility(false) }
            .autoDispose()
    }

    private fun handleStartDeliveryError(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, throwable, "Error on loading updating scanned tote")
    }

    /**
     * Navigation to delivery progress happens only after start delivery has succeeded.
     */
    private fun handleStartDeliverySuccess() {
        LogMessagesUtil.printLog(TAG, "Trip:${trip.tripId} has been started the delivery successfully")
        getView()?.goToDeliveryProgress()
    }

    /**
     * Counters are recomputed from `pickupList` before they are sent, so this must run after the
     * rows have been rebuilt.
     */
    private fun handleTotalItemScanCountView() {
        updateToteList()
        val scannedItems = "$itemsScanned"
        val totalItems = "$totalItemsToScan"
        getView()?.setTotalItemsScanView(scannedItems, totalItems)
    }

    /**
     * Success path for chained tote loads. Unlike the non-chaining path, instructions are always
     * shown. The empty view follows `shouldShowToteListView`, and a missing mandatory tote hides
     * the delivery button after `setupChainList` has set it.
     */
    internal fun handleToteListSuccessForChaining(deliveryTasks: List<TaskWithTotes>) {
        chainDeliveryTasks = deliveryTasks
        showScanInstructions(stop.isCustomerPickUp())

        setupChainList()

        handleEmptyTotesInfoViewVisibility(shouldShowToteListView())

        if (stop.isCustomerPickUp()) {
            showReturnLabelView(R.string.scanning_return_barcode)
        }

        handleTotesMissing()

        manageScanCameraVisibility()
    }

    /**
     * Scanning one grouped tote marks every non-deleted grouped tote in the same task as scanned,
     * with the same source. For example, with grouped totes A, B and C where C is deleted,
     * scanning A marks A and B. Only the scanned tote is passed to the update call.
     */
    private fun handleToteStatus(item: Task, tote: Tote, scanSource: ScanSourceType) {
        if (tote.isGroupedForScan) {
            item.totes.filter{it.isGroupedForScan && !it.isDeleted()}
                    .forEach { it.apply {
                        status = ToteStatus.DRIVER_SCANNED_AT_PICKUP
                        this.scanSource = scanSource
                    } }

        } else tote.status = ToteStatus.DRIVER_SCANNED_AT_PICKUP
        updateToteStatus(item, tote)
    }

    private fun handleToteStatusForChaining(task: TaskWithTotes, scannedTote: Tote, scanSource: ScanSourceType) {
        if (scannedTote.isGroupedForScan) {
            task.totes.filter{it.isGroupedForScan && !it.isDeleted()}.forEach { it.apply {
                status = ToteStatus.DRIVER_SCANNED_AT_PICKUP
                this.scanSource = scanSource
            } }
        } else scannedTote.status = ToteStatus.DRIVER_SCANNED_AT_PICKUP
        // The chaining update also needs `tripId`, and it looks up the order id from the
        // activity's task details.
        updateToteStatusForChaining(tripId, task, scannedTote)
    }

    private fun handleTotesMissing() {
        // This runs after `handleUiState` inside `setupChainList`, so it overrides any earlier
        // decision to show the button.
        if(isMandatoryToteMissingInAnyTask(chainDeliveryTasks)){
            getView()?.hideDeliveryButton()
        }
    }

    /**
     * The order matters. The rows are shown first, then the counters are recomputed from
     * `pickupList`, and only then are the two buttons decided, because both read
     * `areAllTotesScannedOrDeleted`.
     */
    private fun handleUiState() {
        getView()?.showToteList(pickupList)
        handleTotalItemScanCountView()
        handleDeliveryButtonStatus()
        handlePackageBagIssueButton()
    }

    /**
     * The list is rebuilt from the in-memory tasks. Their tote status was already set by
     * `handleToteStatus` before the update call, so the rebuilt list shows that status.
     */
    private fun handleUpdateToteError(it: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, it, "Error on loading updating scanned tote")

        if (isChainingTrip) {
            setupChainList()
        } else {
            setupList()
        }
        setScanCameraVisibility(areAllTotesScannedOrDeleted())
        getView()?.onUpdateToteStatusError()
    }

    /**
     * After a stored update, the rows and counters are rebuilt and the camera is hidden once
     * nothing is left to scan. When the scan was off screen, the view scrolls to the tote's task,
     * defaulting to index 0 if the barcode is no longer mapped.
     */
    private fun handleUpdateToteSuccess(tote: Tote) {
        LogMessagesUtil.printLog(TAG, "Tote:$tote has been updated successfully")
        if (isChainingTrip) {
            setupChainList()
        } else {
            setupList()
        }
        setScanCameraVisibility(areAllTotesScannedOrDeleted())

        if (needToBeScrolled) {
            val orderIndex = taskMap[tote.containerBarcode] ?: 0
            getView()?.scrollToScannedItem(orderIndex)
        }
    }

    /**
     * The non-chaining start. `loadToteList` needs `trip`, so this runs only after the trip fetch
     * has succeeded.
     */
    private fun initializeData() {
        setUpDriverCodeInfoView()
        loadToteList()
        setScanTipVisibility()
        setupClickListeners()
    }

    /**
     * The chained start. If no activity in the stop matches `activityId`, nothing is loaded and
     * `activity` and `taskId` stay unset. An activity with an empty `taskIds` list throws in
     * `first()`.
     */
    private fun initializeDataForChaining() {
        setUpDriverCodeInfoViewForChaining()
        setScanTipVisibility()
        setupClickListeners()
        val currentActivity = stop.activities.firstOrNull { it.activityId == activityId }
        currentActivity?.let {
            activity = it
            taskId = it.taskIds.first()
            loadToteListForChaining(it.taskIds, it.tasks)
        }
    }

    private fun isMandatoryToteMissingInAnyTask(chainDeliveryTasks: List<TaskWithTotes>) =
        chainDeliveryTasks.any { it.isMandatoryToteMissing }

    /**
     * False until an activity is set, so non-chaining trips never get pharmacy instructions.
     */
    private val isPharmacyPickup: Boolean get() = ::activity.isInitialized && activity.hasPharmacy()

    private fun launchPhoneDialer(
        supportNumber: String,
        isSmsEnabled: Boolean,
        legacyReason: String
    ) {
        // The dialer opens first. The contact attempt is then logged as a return-type legacy call
        // with the given reason.
        getView()?.launchPhoneDialer(supportNumber)
        // Logged as a legacy call with an empty task and order id. The reason text is recorded as
        // the legacy reason.
        val customerContact =
            CustomerContact(
                taskId = "",
                orderId = "",
                contactType = ContactType.LEGACY_CALL,
                template = Template.NONE.toString(),
                isSMSEnabled = isSmsEnabled,
                legacyReason = legacyReason,
                phoneNumber = supportNumber,
                tripTemplateType = TripTemplateType.RETURN,
            )
        tripAnalyticsManager.logContactCustomerAction(customerContact, SourceScreen.AT_PICKUP)
    }

    /**
     * The camera decision waits 3 seconds, then uses whatever the counters hold at that moment.
     */
    private fun manageScanCameraVisibility() {
        Completable.timer(3, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe { setScanCameraVisibility(areAllTotesScannedOrDeleted()) }
            .autoDispose()
    }

    /**
     * Shared by both not-found branches of both scan paths. It shows the red result, the mismatch
     * message and the error beep.
     */
    private fun manageWhenScannedValueNotAvailable(cocMisMatchTitle: Int, cocMisMatchDesc: Int) {
        handleScanResult(false)
        getView()?.packageNotFound(cocMisMatchTitle, cocMisMatchDesc)
        getView()?.playScanErrorBeep()
    }

    /**
     * Returns with item selection enabled store the trip, then open the items checklist, and a
     * failure is ignored. Every other case starts delivery, which first needs the last known
     * location.
     */
    private fun onAllPackagesScanned() {
        if (trip.isReturn && trip.isItemSelectionInReturnsEnabled) {
            interactor.setCurrentTrip(trip = trip)
                .applySchedulers()
                .subscribe({
                    getView()?.navigateToReturnItemsChecklistScreen()
                }, {})
                .autoDispose()
        } else {
            getLocationForStartDelivery()
        }
    }

    /**
     * With chaining, customer-pickup activities with item selection only tell the view the scan is
     * complete. Otherwise the missing-order confirmation is shown with the current scanned count.
     */
    private fun onAllPackagesScannedForChaining(isScanComplete: Boolean) {
        if (stop.isCustomerPickUp() && activity.isItemSelectionInReturnsEnabled()) {
            getView()?.notifyOnScanComplete(isScanComplete)
        } else {
            getView()?.showMissingOrderConfirmationBottomSheet(isScanComplete, scannedCount)
        }
    }

    /**
     * Errors only reach the log, so the driver stays on this screen if start delivery fails.
     */
    private fun onLocationRetrievedForStartDelivery(location: Location) {
        startDeliveryInteractor.startDelivery(trip = trip, location = location)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.progressBarVisibility(true)
                }
                .doFinally {
                    getView()?.progressBarVisibility(false)
                }
                .subscribe({
                    handleStartDeliverySuccess()
                }, {
                    handleStartDeliveryError(it)
                }).autoDispose()
    }

    /**
     * The progress bar is hidden here because `fetchStopDetails` has no `doFinally`.
     */
    internal fun onStopFetchError(error: Throwable) {
        getLogger().printErrorLog(TAG, error, "Failed to fetch stop data")
        getView()?.progressBarVisibility(false)
        getView()?.onLoadStopDetailsError()
    }

    /**
     * `stop` is assigned before `initializeDataForChaining`, which reads it right away.
     */
    internal fun onStopFetched(stop: Stop) {
        getView()?.progressBarVisibility(false)
        this.stop = stop
        initializeDataForChaining()
    }

    /**
     * A null trip is ignored without any message to the view.
     */
    private fun onTripFetchSuccess(trip: Trip?) {
        trip?.let {
            this.trip = it
            initializeData()
        }
    }

    /**
     * Rebuilds everything derived from `deliveryTasks`. One row is made per task, so a task's
     * position is also its row index, and it is stored in `taskMap` for each tote barcode. Each
     * tote is also stamped with the customer name and package identifier shown elsewhere. `id`
     * marks a tote just deleted.
     */
    private fun prepareList(id: String? = null): MutableList<ScanOrderListItem> {
        pickupList.clear()
        toteList.clear()
        taskMap.clear()
        val uiModelList = mutableListOf<ScanOrderListItem>()
        deliveryTasks.forEachIndexed { index, task ->
            val scanOrderObserversModel = ScanOrderObserversModel(pickupItemClickListener, radioBtnClickObserver = radioBtnClickObserver)

            val uiModel = scanOrderListItemMapper.getScanOrderUiModel(
                task = task,
                itemsAlreadyScanned = itemsAlreadyScanned.toList(),
                lastScannedItem = lastScannedItem,
                scanOrderObserversModel = scanOrderObserversModel,
                deletedToteId = id
            )
            uiModelList.add(ScanOrderListItem(uiModel))

            task.totes.forEach {
                it.displayName = task.customerInfo.displayName ?: ""
                it.orderPackageIdentifier = task.packageIdentifierOrOrderId() ?: ""
                toteList.add(it)
                taskMap[it.containerBarcode] = index
            }
        }
        return uiModelList
    }

    /**
     * For chained tasks, the customer name, package identifier and order id come from the
     * activity's task details. A task with no matching details gets no row, and its totes enter
     * neither `toteList` nor `taskMap`, so scanning them reports not found.
     */
    private fun prepareListForChaining(id: String? = null): MutableList<ScanOrderListItem> {
        pickupList.clear()
        toteList.clear()
        taskMap.clear()
        val uiModelList = mutableListOf<ScanOrderListItem>()
        chainDeliveryTasks.forEachIndexed { index, task ->
            val scanOrderObserversModel = ScanOrderObserversModel(
                pickupItemClickListener,
                radioBtnClickObserver = radioBtnClickObserver
            )

            val taskDetails =
                activity.taskDetailsList.firstOrNull { it.taskId == task.taskId }

            if (taskDetails != null) {
                val uiModel = scanOrderListItemMapper.getChainScanOrderUiModel(
                    task = task,
                    customerAndPackageDetails = Pair(taskDetails.customerName, taskDetails.packageIdentifier()),
                    itemsAlreadyScanned = itemsAlreadyScanned.toList(),
                    lastScannedItem = lastScannedItem,
                    scanOrderObserversModel = scanOrderObserversModel,
                    deletedToteId = id,
                    orderId = taskDetails.orderId
                )
                uiModelList.add(ScanOrderListItem(uiModel))

                task.totes.forEach { tote ->
                    tote.displayName = taskDetails.customerName
                    tote.orderPackageIdentifier =
                        taskDetails.packageIdentifierOrOrderId() ?: ""
                    toteList.add(tote)
                    // The value stored is the task's position in `chainDeliveryTasks`, which is
                    // the list the scan handler indexes into.
                    taskMap[tote.containerBarcode] = index
                }
            }
        }
        return uiModelList
    }

    /**
     * Used only when a return label view is set up. It overrides the text set by
     * `setDeliveryButtonText` for non-chaining returns.
     */
    private fun setDeliveryButtonTextForReturn() {
        if (isChainingTrip) {
            getView()?.setDeliveryButtonText(R.string.done_scanning)
        } else {
            getView()?.setDeliveryButtonText(R.string.complete_scan)
        }
    }
    /**
     * A new subscription is added each time this runs. It is disposed with the presenter.
     */
    private fun setDriverCodeInfoClickListener() {
        driverCodeInfoClickObserver.subscribe({
            getView()?.showDriverCodeInfoBottomSheet()
        }, {}).autoDispose()
    }

    private fun setScanCameraVisibility(areAllTotesScannedOrDeleted: Boolean) {
        if (areAllTotesScannedOrDeleted) {
            getView()?.hideScanCameraGroup()
        } else {
            getView()?.showScanCameraGroup()
        }
    }

    private fun setUpDriverCodeInfoView() {
        if (trip.shouldDisplayDriverCode) {
            setDriverCodeInfoClickListener()
            getView()?.showDriverCodeView(trip.driverPin, driverCodeInfoClickObserver)
        }
    }

    /**
     * Nothing is shown when the stop has no metadata pin, even if the stop asks for a driver code.
     */
    private fun setUpDriverCodeInfoViewForChaining() {
        if (stop.shouldDisplayDriverCode) {
            setDriverCodeInfoClickListener()
            val pin = stop.stopMetaData?.pin
            pin?.let { getView()?.showDriverCodeView(it, driverCodeInfoClickObserver) }
        }
    }

    /**
     * `pickupList` must be replaced before `handleUiState`, because the counters are read from it.
     */
    private fun setupChainList() {
        pickupList = prepareListForChaining()
        handleUiState()
    }

    private fun setupClickListeners() {
        // Any row click counts as a duplicate notice. The emitted value is not used.
        pickupItemClickListener.subscribe({
            getView()?.showDuplicateMessage()
        },{}).autoDispose()

        radioBtnClickObserver.subscribe(
            {
                getView()?.updateSelectedTotes(it)
            },
            {}
        ).autoDispose()
    }

    private fun setupList() {
        pickupList = prepareList()
        handleUiState()
    }

    // True when no task has any tote and no mandatory tote is missing
    private fun shouldShowToteListView(): Boolean {
        val allTotesEmpty = chainDeliveryTasks.all { it.totes.isEmpty() }
        return allTotesEmpty && !isMandatoryToteMissingInAnyTask(chainDeliveryTasks)
    }

    /**
     * Text is chosen by grouping. If all totes are grouped, it asks for one scan; if all are
     * scanned one by one, it asks for all; otherwise it uses the regular text.
     */
    private fun showMandatoryScanInstructions(): Unit? {
        val tasks = deliveryTasks
        val incompleteScanTextRes = when {
            tasks.allTotesGroupedForScan() -> R.string.mandatory_scan_incomplete_scan_one
            tasks.allTotesIndividualScan() -> R.string.mandatory_scan_incomplete_scan_all
            else -> R.string.mandatory_scan_incomplete_scan_regular
        }
        return getView()?.showUnableToProceedWithoutScanBottomSheet(incompleteScanTextRes)
    }

    private fun showMandatoryScanInstructionsForChaining(): Unit? {
        val tasks = chainDeliveryTasks
        val incompleteScanTextRes = when {
            tasks.allTotesGroupedForScan() -> R.string.mandatory_scan_incomplete_scan_one
            tasks.allTotesIndividualScan() -> R.string.mandatory_scan_incomplete_scan_all
            else -> R.string.mandatory_scan_incomplete_scan_regular
        }
        return getView()?.showUnableToProceedWithoutScanBottomSheet(incompleteScanTextRes)
    }

    /**
     * True gives a continue-pickup button, false gives start delivery. Callers pass
     * `trip.isReturn` or `stop.isCustomerPickUp()`.
     */
    private fun showProceedIncompleteScanInstructions(isSTO: Boolean) {
        val proceedButtonText = when {
            isSTO -> R.string.continue_pickup
            else -> R.string.start_delivery
        }

        getView()?.showProceedWithoutScanBottomSheet(
                instructionTextId = R.string.scanning_incomplete_description,
                firstButtonText = proceedButtonText,
                secondButtonText = R.string.back_to_scanning_label
        )
    }

    /**
     * Applies the return wording: the button text, the page title given by the caller, the labels
     * and the info view.
     */
    private fun showReturnLabelView(@StringRes pageTitle: Int) {
        setDeliveryButtonTextForReturn()
        getView()?.setScreenTitle(pageTitle)
        getView()?.setReturnLabels()
        getView()?.showReturnLabelInfoView()
    }

    /**
     * Only reports when a start time was recorded. For example, a start of 1000 read at 1750
     * reports 750 ms, then clears the start so a refresh does not report again.
     */
    private fun trackScreenLoadTime() {
        val screenLoadTimeSince = screenLoadTimeStart
        if(screenLoadTimeSince > 0 ) {
            val milliSecondsSpent = dateUtilsWrapper.getMilliSecondsSince(screenLoadTimeSince)
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(
                timeTaken = milliSecondsSpent,
                sourceScreen = OpenScreen.LABEL_SCANNING
            )
            screenLoadTimeStart = 0
        }
    }

    /**
     * Counts come from the row models. A tote scanned at pickup is counted as scanned and is never
     * also counted as deleted. For example, 5 totes with 2 scanned and 1 deleted give 2, 1 and 5,
     * and since 3 is not 5, scanning is not done. With no rows all three are 0, which counts as
     * done.
     */
    private fun updateToteList() {
        itemsScanned = 0
        deletedItemCount = 0
        totalItemsToScan = 0
        pickupList.forEach { itemUI ->
            itemUI.uiModel.toteList.forEach {
                when {
                    it.isScannedAtPickup() -> itemsScanned++
                    it.isDeleted() -> deletedItemCount++
                }
            }
            totalItemsToScan += itemUI.uiModel.toteList.size
        }
    }

    /**
     * `doOnTerminate` hides progress and restarts the camera on both success and failure, before
     * the result handlers run.
     */
    private fun updateToteStatus(task: Task, tote: Tote) {
        interactor.updateContainer(trip, task, tote)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doOnTerminate {
                getView()?.progressBarVisibility(false)
                getView()?.startCamera()
            }
            .subscribe({
                handleUpdateToteSuccess(tote)
            }, {
                handleUpdateToteError(it)
            }).autoDispose()
    }

    /**
     * The order id comes from the activity's task details. If none is found, nothing is sent and
     * only an error is logged, so the local tote status stays changed without a list rebuild.
     */
    private fun updateToteStatusForChaining(tripId: String, task: TaskWithTotes, tote: Tote) {
        (activity.taskDetailsList.firstOrNull {
            it.taskId == task.taskId
        })?.orderId?.let { orderId ->
            interactor.updateContainerForChaining(tripId = tripId, task = task, tote = tote, isCustomerPickUp = stop.isCustomerPickUp(), orderId = orderId)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.progressBarVisibility(true)
                }
                .doOnTerminate {
                    getView()?.progressBarVisibility(false)
                    getView()?.startCamera()
                }
                .subscribe({
                    handleUpdateToteSuccess(tote)
                }, {
                    handleUpdateToteError(it)
                }).autoDispose()
        } ?: run {
            LogMessagesUtil.printErrorLog(
                TAG,
                Exception("orderId not found"),
                "Error on updateToteStatusForChaining"
            )
        }
    }

    /**
     * On success the returned trip replaces `trip`, and its id is handed back to the view. Errors
     * are ignored.
     */
    private fun updateTripStatus(location: Location) {
        interactor.updateTripStatus(trip, location)
            .applySchedulers()
            .subscribe({
                trip = it
                getView()?.setCurrentTripArgument(it.tripId)
            }, {
                // Nothing
            }).autoDispose()
    }
    // endregion

    // region Public Functions

    fun fetchStopDetails() {
        // `stopId` must be set first. Both result handlers hide the progress bar themselves.
        interactor.fetchStop(stopId)
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .subscribe(
                { stop -> onStopFetched(stop) },
                { error -> onStopFetchError(error) })
            .autoDispose()
    }

    /**
     * Public and shared by both scan paths. After recording the barcode and giving error feedback,
     * it repeats the steps of `handleUiState`, so the rows are rebuilt with the barcode marked as
     * repeated.
     */
    fun handlePackageAlreadyScanned(scannedValue: String) {
        itemsAlreadyScanned.add(scannedValue)
        getView()?.packageAlreadyScanned()
        getView()?.playScanErrorBeep()
        getView()?.showDuplicateMessage()

        pickupList = if (isChainingTrip) {
            prepareListForChaining()
        } else {
            prepareList()
        }

        getView()?.showToteList(pickupList)
        updateToteList()
        getView()?.setTotalItemsScanView("$itemsScanned", "$totalItemsToScan")

        handleDeliveryButtonStatus()
        handlePackageBagIssueButton()
    }

    /**
     * The ids are always stored, but loading, titles and timing only start when the chaining flag
     * is on.
     */
    fun initializeWithChainData(stopId: String, activityId: String, tripId: String) {
        this.activityId = activityId
        this.tripId = tripId
        this.stopId = stopId
        if(isChainingTrip) {
            screenLoadTimeStart = dateUtilsWrapper.getCurrentTimeEpoch()
            setScanPickUpPageTitle()
            setDeliveryButtonText()
            fetchStopDetails()
        }
    }

    /**
     * Starts the non-chaining flow. The data-dependent setup runs later, once
     * `fetchTripDetailsByTripId` has delivered the trip.
     */
    fun initializeWithId(tripId: String) {
        setDeliveryButtonText()
        fetchTripDetailsByTripId(tripId)
        setScanPickUpPageTitle()
    }

    /**
     * Switches the torch to the opposite of `isTorchSelected`.
     */
    fun invertTorchBehavior() {
        toggleTorchState(!isTorchSelected)
    }

    /**
     * Needs `trip`. A refresh skips the progress bar at start, but the finish step always hides
     * both the bar and the refresh icon.
     */
    fun loadToteList(refresh: Boolean = false) {
        interactor.getScannedContainersForTrip(
                trip = trip, refresh = refresh
        )
                .applySchedulers()
                .doOnSubscribe {
                    if (!refresh) getView()?.progressBarVisibility(true)
                }
                .doFinally {
                    getView()?.progressBarVisibility(false)
                    getView()?.hideRefreshIcon()
                }
                .subscribe({ handleSuccess(it) }, { handleError(it) })
                .autoDispose()
    }

    /**
     * Screen load time is reported in `doFinally`, so it is sent after both success and failure.
     * Easy-return mode follows whether the stop is a customer pickup.
     */
    fun loadToteListForChaining(taskIds: List<String>, taskInfoItemList: List<TaskInfoItem>, refresh: Boolean = false) {
        interactor.getScannedContainersForChaining(
            tripId = tripId,
            taskIds = taskIds,
            taskInfoItemList = taskInfoItemList,
            refresh = refresh,
            isEasyReturn = stop.isCustomerPickUp()
        ).applySchedulers()
            .doOnSubscribe {
                if (!refresh) getView()?.progressBarVisibility(true)
            }
            .doFinally {
                getView()?.progressBarVisibility(false)
                getView()?.hideRefreshIcon()
                trackScreenLoadTime()
            }
            .subscribe({ handleToteListSuccessForChaining(it) }, { handleError(it) })
            .autoDispose()
    }

    /**
     * Manual entry goes through the same scan handling as the camera, with MANUAL as the source,
     * and is then logged to the analytics manager for the current mode.
     */
    fun onBarcodeEnteredManually(scannedValue: String, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        val scanSource = ScanSourceType.MANUAL
        onPackageScanned(scannedValue, firstVisibleItemPosition, lastVisibleItemPosition, scanSource)
        if(isChainingTrip){
            scanItemsAnalyticsManager.manuallyEnteredBarcodeAtPickup(tripId, scannedValue, scanSource)
        } else {
            tripAnalyticsManager.manuallyEnteredBarcodeAtPickup(trip.tripId, scannedValue)
        }
    }

    /**
     * Closing the sheet sets the scanned-options title, and opening it sets the hide-options
     * title.
     */
    fun onBtmSheetSwiped(isClosing: Boolean): Unit? =
        if (isClosing){
            getView()?.setSwipeBtmSheetTitle(R.string.scanned_options_label)
        } else {
            getView()?.setSwipeBtmSheetTitle(R.string.hide_options)
        }

    fun onCancelTripSuccess(message: String): Unit? =
        getView()?.cancelTripSuccess(message)

    /**
     * The chained path first resolves the display trip id. The non-chaining path already has it on
     * `trip`.
     */
    fun onCantPickupClicked() {
        if(isChainingTrip) {
            handleCancelTripForChaining()
        } else {
            getView()?.showConfirmCancelTripBottomSheet(
                RejectActionType.POST_ARRIVAL_DROP_RETURN,
                trip.tripId,
                trip.displayTripId,
                trip.isReturn
            )
        }
    }

    /**
     * The driver chose to go on with unscanned totes. Chaining finishes with `true` even though
     * the scan is incomplete.
     */
    fun onConfirmIncompleteScanning() {
        if(isChainingTrip) {
            onAllPackagesScannedForChaining(true)
            scanItemsAnalyticsManager.proceededWithUnscannedToteAtPickup(tripId, chainDeliveryTasks)
        } else {
            tripAnalyticsManager.proceededWithUnscannedToteAtPickup(trip, deliveryTasks)
            onAllPackagesScanned()
        }
    }

    /**
     * With SMS conversations off, no lookup is made. The dialer opens and is logged with SMS
     * disabled.
     */
    fun onContactCustomerClicked(supportNumber: String) {
        if (featureFlagProvider.isDriverSmsConversationEnabled) {
            if(isChainingTrip) {
                handleContactCustomerClickForChaining(supportNumber)
            }
            else {
                handleContactCustomerClick(supportNumber)
            }
        } else {
            handleError(Throwable("isDriverSmsConversationEnabled is disabled"), false, supportNumber)
        }
    }

    /**
     * Declining the incomplete-scan sheet only restarts the camera, so scanning can go on.
     */
    fun onDeclineIncompleteScanning() {
        getView()?.startCamera()
    }

    fun onDriverPinAlreadyEntered() {
        getView()?.showDriverPinAlreadyEnteredBottomSheet()
    }

    fun onInsertCodeManuallyButtonClicked() {
        if(isChainingTrip) {
            handleInsertCodeManuallyButtonClicked(stop.isCustomerPickUp())
        } else {
            handleInsertCodeManuallyButtonClicked(trip.isReturn)
        }
    }

    /**
     * The camera is stopped and an error is shown, and the message goes to both the log and camera
     * analytics.
     */
    fun onLoadingCameraError(errorMessage: String) {
        getView()?.stopCamera()
        getView()?.showScanErrorMessage()
        LogMessagesUtil.printErrorLog("Error on trying to loading camera: $errorMessage")
        cameraAnalyticsManager.onLoadingCameraError(errorMessage)
    }

    /**
     * The issue screen gets the stop's help category, or the general one if no stop is loaded.
     */
    fun onPackageBagIssueButtonClicked(): Unit? =
        getView()?.goToPackageBagIssueScreen(contextHelpCategory)

    /**
     * The single entry point for camera scans. It sends the scan to the chaining or non-chaining
     * handler based on the flag.
     */
    fun onPackageScanned(
        scannedValue: String,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        scanSource: ScanSourceType
    ) {
        if(isChainingTrip) {
            handleOnPackageScannedForChaining(scannedValue, firstVisibleItemPosition, lastVisibleItemPosition, scanSource)
        } else {
            handleOnPackageScanned(scannedValue, firstVisibleItemPosition, lastVisibleItemPosition, scanSource)
        }
    }

    fun onProceedClicked() {
        if(isChainingTrip) {
            handleProceedButtonClickForChaining()
        } else {
            handleProceedButtonClick()
        }
    }

    /**
     * The chained refresh needs `activity` to be set. The non-chaining refresh needs `trip`.
     */
    fun onRefreshListClicked() {
        if(isChainingTrip) {
            loadToteListForChaining(
                activity.taskIds,
                activity.tasks,
                refresh = true
            )
        } else {
            loadToteList(refresh = true)
        }
    }

    /**
     * Only the ids that are set are saved. The task list is always saved, copied into an
     * `ArrayList` so it can be stored as `Serializable`. The trip-id key is shared by both modes.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (isChainingTrip) {
            if (this::stop.isInitialized) {
                outState.putSerializable(
                    "ScanPickupItemsFragment.CURRENT_STOP_ID",
                    stop.stopId
                )
            }
            if (this::activity.isInitialized) {
                outState.putSerializable(
                    "ScanPickupItemsFragment.CURRENT_ACTIVITY_ID",
                    activity.activityId
                )
            }
            if (this::tripId.isInitialized) {
                outState.putSerializable(
                    "ScanPickupItemsFragment.CURRENT_TRIP_ID",
                    tripId
                )
            }
            outState.putSerializable("ScanPickupItemsFragment.TASK_LIST", arrayListOf(*chainDeliveryTasks.toTypedArray()))
        } else {
            if (this::trip.isInitialized) outState.putSerializable("ScanPickupItemsFragment.CURRENT_TRIP_ID", trip.tripId)
            outState.putSerializable("ScanPickupItemsFragment.TASK_LIST", arrayListOf(*deliveryTasks.toTypedArray()))
        }
    }

    fun onScanInstructionIconClicked() {
        if (isChainingTrip) {
            handleScanInstructionIconClickedForChaining()
        } else {
            handleScanInstructionIconClicked()
        }
    }

    /**
     * Only non-chaining trips update status at pickup start. Failing to get a location only writes
     * a log.
     */
    @SuppressLint("MissingPermission")
    fun onStartPickupButtonClicked() {
        if (!isChainingTrip) {
            appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(this::updateTripStatus, { error ->
                    logger.printErrorLog(TAG, error, "Error in getting location for Start Pickup")
                }).autoDispose()
        }
    }

    fun reloadToteList() {
        if(isChainingTrip) {
            loadToteListForChaining(activity.taskIds, activity.tasks)
        } else {
            loadToteList()
        }
    }

    /**
     * After the trip and tasks are restored, the totes are loaded again, and a successful load
     * replaces `deliveryTasks`.
     */
    fun restoreSavedData(trip: Trip, task: List<Task>) {
        this.trip = trip
        this.deliveryTasks = task
        loadToteList()
    }

    /**
     * Only fields are set here. Nothing is fetched, so `stop` and `activity` stay unset until a
     * stop fetch runs.
     */
    fun restoreSavedDataForChaining(stopId: String, activityId: String, tripId: String, task: List<TaskWithTotes>) {
        this.tripId = tripId
        this.stopId = stopId
        this.activityId = activityId
        this.chainDeliveryTasks = task
    }

    /**
     * Both of these texts can later be replaced by `setDeliveryButtonTextForReturn` for returns.
     */
    fun setDeliveryButtonText() {
        if (isChainingTrip) {
            getView()?.setDeliveryButtonText(R.string.done_scanning)
        } else {
            getView()?.setDeliveryButtonText(R.string.start_delivery)
        }
    }

    /**
     * Chained screens use the label-scanning title. Others use scan-and-load, unless a return
     * label view replaces it later.
     */
    fun setScanPickUpPageTitle() {
        val titleResId = if (isChainingTrip) R.string.label_scanning else R.string.scan_and_load
        getView()?.setScreenTitle(titleResId)
    }

    /**
     * When no view is attached, nothing is shown and no hide timer starts.
     */
    fun setScanTipVisibility(): Unit? =
        getView()?.let {
            it.setScanTipVisibility(true)
            handleScanTipDisplayDuration()
        }

    /**
     * Marks the tote with id `id` as DELETED in memory, rebuilds the rows, then refreshes the
     * counters, camera, buttons and scroll position. The scroll target is the last task holding
     * that tote. If none matches, nothing is marked and the list scrolls to row 0.
     */
    fun setupListWithRemoveItem(id: String) {
        var orderIndex = 0
        if (isChainingTrip) {
            chainDeliveryTasks.forEachIndexed { index, totesItem ->
                totesItem.totes.forEach {
                    if (id == it.toteId) {
                        it.status = ToteStatus.DELETED
                        orderIndex = index
                    }
                }
            }
            pickupList = prepareListForChaining(id)
        } else {
            deliveryTasks.forEachIndexed { index, totesItem ->
                totesItem.totes.forEach {
                    if (id == it.toteId) {
                        it.status = ToteStatus.DELETED
                        orderIndex = index
                    }
                }
            }
            pickupList = prepareList(id)
        }
        getView()?.showToteList(pickupList)
        handleTotalItemScanCountView()
        setScanCameraVisibility(areAllTotesScannedOrDeleted())
        handleDeliveryButtonStatus()
        handlePackageBagIssueButton()
        getView()?.scrollToScannedItem(orderIndex)
    }

    /**
     * Returns get their own sheet. Otherwise the pharmacy or standard instruction strings are
     * paired by `getParsedScanInstructions` before display.
     */
    fun showScanInstructions(isReturn: Boolean) {
        when {
            isReturn -> getView()?.showReturnPickupInstruction()
            isPharmacyPickup -> getView()?.showInstructionBottomSheet(
                getParsedScanInstructions(resourceWrapper.getPharmacyScanInstructions().toList())
            )
            else -> getView()?.showInstructionBottomSheet(
                getParsedScanInstructions(resourceWrapper.getScanInstructions().toList())
            )
        }
    }

    /**
     * The flag is stored before the view updates its icon, so the view can read the new state.
     */
    fun toggleTorchState(switchOn: Boolean) {
        isTorchSelected = switchOn
        getView()?.setTorchIconState()
        getView()?.changeTorchLightState(switchOn)
    }
    //endregion

    private fun areAllTotesScannedOrDeleted() = itemsScanned + deletedItemCount == totalItemsToScan
}
