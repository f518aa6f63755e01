package com.miroro.sparkdriver.chaining.pickup

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnScanBarcodeCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanBarcodeCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.mappers.AccessPointPickupMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ChainingPickupTagsMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemListingCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.views.ISolidProgressBar
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.returns.ui.INavigationView
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.CollapsibleListItemUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.shared.model.PickupStatusUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.ActivityNotFoundException
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus
import com.miroro.sparkdriver.extensions.isTypePickUp
import com.miroro.sparkdriver.extensions.isBarcodeScanRequired
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.extensions.getAllTaskIds
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeStore
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isPharmacyInStorePickUp
import com.miroro.sparkdriver.extensions.isPharmacyCurbsidePickUp
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isFulfillmentTypeCurbside
import com.miroro.sparkdriver.extensions.isFulfillmentTypeBooth
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isPickStatusEnabled
import com.miroro.sparkdriver.extensions.lastIndexOrZero
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor
import com.miroro.sparkdriver.features.trips.tripDetails.home.IConfirmCancelTripView
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * This class is responsible for providing data to [IChainingPickupView].
 */
@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
class ChainingPickupPresenter(
    private val parkingBayMapper: ParkingBayCheckListItemMapper,
    private val pinCheckListItemMapper: DriverPINCheckListItemMapper,
    private val scanLabelsMapper: ScanLabelsCheckListItemMapper,
    private val orderToScanMapper: OrderToScanCheckListItemMapper,
    private val accessPointPickupMapper: AccessPointPickupMapper,
    private val confirmOrderMapper: ConfirmOrderCheckListItemMapper,
    private val addressConfirmationMapper: ReturnAddressConfirmationCheckListItemMapper,
    private val returnBarcodeScanMapper: ReturnScanBarcodeCheckListItemMapper,
    private val returnItemConfirmationMapper: ReturnConfirmationCheckListItemMapper,
    private val interactor: ChainingPickupInteractor,
    private val pickReadyStatusInteractor: PickStatusInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val resourceWrapper: PickupChecklistResourceWrapper,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val commsInteractor: DriverCommunicationInteractor,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val chainingPickupTagsMapper: ChainingPickupTagsMapper,
    private val pickReadyStatusAnalyticsManager: ChainingPickStatusAnalyticsManager,
    private val appLocationManager: AppLocationManager
) : LifecyclePresenter<IChainingPickupView>() {

    /**
     * List of steps required for pickup
     * The sequence/order of transactions on the checklist will be based on the item types in this list
     */
    private val requiredItemTypes: List<PickupListItemTypes> by lazy {
        // The order of the adds is the order of the steps on screen, and a step's index in this
        // list is its step index everywhere else. Being lazy, the list is built on first read and
        // then fixed, so stop and activity must already be set; in the load flow the first read is
        // in refreshCheckListFromCache, called from onStopFetched. Example: a store stop with
        // spots enabled, a PIN and a pickup activity with scanning on gives [PARKING_BAY,
        // DRIVER_PIN, SCAN_LABELS].
        val types = mutableListOf<PickupListItemTypes>()
        if (isParkingBayRequired()) types.add(PickupListItemTypes.PARKING_BAY)
        if (isDriverPinRequired()) types.add(PickupListItemTypes.DRIVER_PIN)
        if (isAddressConfirmationRequired()) types.add(PickupListItemTypes.ADDRESS_NUMBER_CONFIRMATION)
        // One scanning or confirmation step is added unconditionally, so the list is never empty.
        types.add(getScanningType())

        // Only add item confirmation step if order requires it
        if (isItemConfirmationRequired()) {
            types.add(PickupListItemTypes.RETURN_ITEM_CONFIRMATION)
        }
        types
    }
    // Set in loadCurrentActivity; while it is null, the scan screens only log, and the parking bay
    // screen, PIN confirmation, pick status fetch, pickup completion and cancel flow do nothing.
    private var currentTripId: String? = null

    // Both are assigned in loadCurrentActivity, and activity again in getTaskWithTotes. Reading
    // either before the load succeeds throws UninitializedPropertyAccessException;
    // isStopAndActivityInitialized lets callers check first.
    lateinit var activity: Activity
    lateinit var stop: Stop

    // Models last sent to the view. refreshItemModels clears and refills this same list, and the
    // collapse handler mutates entries in place and re-sends it.
    private val checkListItemModels: MutableList<BaseCheckListUiModel> = mutableListOf()

    // Starts as an empty disposable, so setupPickStatusAlertCountDown can dispose it before any
    // timer exists; each new timer replaces it.
    private var pickStatusTimerSubscription: Disposable = Disposables.empty()
    // Holds the last status passed to setPickReadyStatus.
    private var pickReadyStatus: ChainingTripPickReadyStatus = ChainingTripPickReadyStatus.NOT_STARTED

    /**
     * List of tasks with their associated totes for totes scanning.
     * Fetched once per activity in [getTaskWithTotes] and persisted in-memory for the activity lifecycle.
     * This list is populated only for totes scanning.
     */
    private var tasksWithTotes: List<TaskWithTotes> = emptyList()

    /**
     * UI only state. See [com.miroro.sparkdriver.chaining.pickup.PickupCheckListState]
     * @note This is passed into checklist mappers and is used to override the item models with updated states
     */
    var pickupCheckListState: PickupCheckListState = PickupCheckListState()

    /**
     * Handles completion from clicking primary button for items in the checklist
     */
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel> = PublishSubject.create()

    /**
     * Handles completion from clicking on secondary action (clickable text below primary button)
     */
    val secondaryActionObserver: PublishSubject<BaseCheckListUiModel> = PublishSubject.create()

    /**
     * Emits clicks on collapse/expand button for items. Also used for primary button action for some items
     */
    val collapseButtonObserver: PublishSubject<BaseCheckListUiModel> = PublishSubject.create()

    /**
     * Emits clicks on the contact icon of the access point collapsible list item
     */
    val contactObserver: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits clicks on the navigation icon of the access point collapsible list item
     */
    val navigateObserver: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits clicks on the order lines icon on activity level
     */
    val pickupOrderlineObserver: PublishSubject<String> = PublishSubject.create()

    /**
     * Check if all required steps for pickup are completed
     */
    private fun checkChecklistCompletion() {
        // Each model's status is set from getStatusForStep when it is built, so once currentStep
        // reaches the step count every model is built as COMPLETED and the complete view is shown.
        if (checkListItemModels.all { it.status.isCompleted }) {
            view?.showCompletePickupView()
        }
    }

    /**
     * Broadcast phone call request for access point contact
     */
    private fun contactAccessPoint() {
        // A missing access point phone becomes an empty string, which is still passed on to the
        // dialer or to the contact lookup.
        val phoneNumber = stop.accessPoint.phone?.number.orEmpty()
        // The contact lookup runs only with the SMS conversation flag on and a customer stop; in
        // every other case the access point number is dialed directly.
        if (featureFlagProvider.isDriverSmsConversationEnabled && stop.isTypeCustomer()) {
            // Only the first task id is used, both for the lookup and to find the tenant name;
            // with no task ids nothing happens at all.
            val taskIds = activity.taskIds.firstOrNull()
            if (taskIds != null) {
                // Null when no entry in taskDetailsList has that id, and passed on as is.
                val customerName = activity.taskDetailsList.firstOrNull { it.taskId == taskIds }?.tenantName
                autoDispose(
                    commsInteractor.getContactInformation(taskIds, phoneNumber, customerName, TripTemplateType.RETURN)
                        .applySchedulers()
                        .doOnSubscribe {
                            (view as? IProgress)?.showProgressBar()
                        }
                        .doFinally {
                            (view as? IProgress)?.hideProgressBar()
                        }.subscribe(
                            {
                                // Success either shows the contact sheet or dials, and any lookup
                                // error also goes straight to the dialer.
                                handleOnContactInfoReceived(phoneNumber, it)
                            }, {
                            (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber)
                        }
                        )
                )
            }
        } else {
            (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber)
        }
    }

    /**
     * Displays information about the shipper
     */
    private fun displayCustomerInfo() {
        // The contact and navigate subjects are handed to the mapper, and setupContactObserver and
        // setupNavigateObserver react to what the model emits into them.
        val accessPointModel = accessPointPickupMapper.getAccessPointPickupModel(
            stop,
            contactObserver,
            navigateObserver
        )
        view?.displayAccessPointDetails(accessPointModel)
    }

    /**
     * Fetches details for pick status and displays customer details
     */
    private fun displayPickupDetails() {
        displayCustomerInfo()
        // Customer info is shown synchronously, while updatePickStatus may start a network fetch
        // that later restarts the pick status timer.
        updatePickStatus()
    }

    private fun displayReturnScanBarcodeView() {
        // Copied into a local because a mutable property cannot be smart cast to non-null.
        val currentTripId = currentTripId
        if (currentTripId != null && view != null) {
            view?.showReturnBarcodeScanningView(activity.activityId, stop.stopId, currentTripId, stop.contextHelpCategory)
        } else {
            logger.printErrorLog("ChainingPickupPresenter", null, "not able to display scanBarcode because currentTripId is not set yet")
        }
    }

    /**
     * Displays the view for scanning product labels.
     */
    private fun displayScanBarcodeView() {
        // Same guard as the return scan view; this opens the product label scanner, whose outcome
        // is recorded when onLabelsScanned is called.
        val currentTripId = currentTripId
        if (currentTripId != null && view != null) {
            view?.showScanLabelsView(activity.activityId, stop.stopId, currentTripId, stop.contextHelpCategory)
        } else {
            logger.printErrorLog("ChainingPickupPresenter", null, "not able to display scanBarcode because currentTripId is not set yet")
        }
    }

    private fun displayTags(stop: Stop) {
        view?.updateTagsContainerView(chainingPickupTagsMapper.getTags(stop))
    }

    /**
     * Sets the title based on the shipper type
     */
    private fun displayTitle() {
        // Branches are checked top to bottom and the first match wins, so a customer pickup gets
        // the collect-return title even if a later check would also match; anything unmatched gets
        // the generic pickup title.
        view?.showTitle(
            when {
                stop.isCustomerPickUp() -> resourceWrapper.getCollectReturn()
                stop.isPharmacyInStorePickUp() -> resourceWrapper.getInStorePharmacyPickup()
                stop.isPharmacyCurbsidePickUp() -> resourceWrapper.getCurbsidePharmacyPickup()
                stop.isInStore() -> resourceWrapper.getPickupInStore()
                stop.isFulfillmentTypeCurbside() -> resourceWrapper.getPickupCurbSide()
                stop.isFulfillmentTypeBooth() -> resourceWrapper.getDealsPickup()
                else -> resourceWrapper.getPickup()
            }
        )
    }

    /**
     * returns model for address number confirmation list item
     */
    private fun getAddressNumberModel(index: Int): ReturnAddressConfirmationCheckListItemUIModel {
        // Status follows the step's position in requiredItemTypes. The primary click confirms the
        // address through onAddressNumberConfirmed, and the secondary click opens the address info
        // view.
        return addressConfirmationMapper.getReturnAddressConfirmationModel(
            stop.accessPoint.address, getStatusForStep(index),
            proceedNextObserver, secondaryActionObserver, index
        )
    }

    /**
     * Gets model for order confirmation list item
     */
    private fun getConfirmOrderModel(index: Int): ConfirmOrderCheckListItemUiModel {
        // Every task of the activity is listed. A primary click marks the step done at once
        // through onOrderConfirmationCompleted, while the collapse subject only toggles details.
        return confirmOrderMapper.getConfirmOrderModel(
            status = getStatusForStep(index),
            index = index,
            orders = getOrdersToVerify(),
            proceedNextObserver = proceedNextObserver,
            collapseButtonObserver = collapseButtonObserver
        )
    }

    /**
     * Fetches models for the check list items which will be displayed on the UI at Pickup
     * After each item is provided data required for its respective use-case, it gets added to list and provided to the view.
     *
     * [getListItemModels] also relies on variables like [stop], [activity], [pickupCheckListState] to construct its return values
     * Please ensure that these objects exist and are of proper values before constructing the list
     */
    private fun getListItemModels(): List<BaseCheckListUiModel> {
        // Each step's list index is passed as its step number, so order, index and status all come
        // from the same list. The when has no else branch, so a new item type needs a branch here
        // and in determineUpdatedCheckListPosition.
        return requiredItemTypes.mapIndexed { index, item ->
            when (item) {
                PickupListItemTypes.PARKING_BAY -> getParkingBayModel(index)
                PickupListItemTypes.DRIVER_PIN -> getPinCheckListModel(index)
                PickupListItemTypes.SCAN_LABELS -> getScanLabelsModel(index)
                PickupListItemTypes.CONFIRM_ORDER -> getConfirmOrderModel(index)
                PickupListItemTypes.ADDRESS_NUMBER_CONFIRMATION -> getAddressNumberModel(index)
                PickupListItemTypes.RETURN_LABEL_SCAN -> getReturnLabelScanModel(index)
                PickupListItemTypes.RETURN_ITEM_CONFIRMATION -> getReturnItemConfirmationModel(index)
            }
        }
    }

    /**
     * Fetches location and completes pickup. If ETA recalibration flow is required, then first ETA Recalibration service is
     * called and only then marks the pick as complete.
     *
     * @see onCompletePickupClicked
     */
    @SuppressLint("MissingPermission")
    private fun getLocationAndCompletePickup() {
        // get location and complete pickup
        autoDispose(
            appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(
                    {
                        // success, mark pick up as complete
                        pickCompleted(it)
                    },
                    {
                        // A location failure is only logged: pickCompleted is not called and the
                        // pickup is not sent.
                        logger.printErrorLog(
                            "ChainingPickupPresenter", it,
                            "Error in getting location for onCompletePickupClicked"
                        )
                    }
                )
        )
    }

    private fun getMinutesSinceLastPickStatus(currentTripId: String) =
        pickReadyStatusInteractor.getLastFetchedPickReadyStatusTimeStamp(currentTripId)

    /**
     * Fetches orders to verify for the barcode scanning step
     */
    private fun getOrdersToVerify(): List<OrderDetailCheckListItemUiModel> {
        // Each task maps to one order model. Only the entry whose index equals lastIndexOrZero of
        // the list is flagged as the last item, and the order-line icon follows a feature flag and
        // emits task ids into pickupOrderlineObserver.
        val lastElement = activity.taskDetailsList.lastIndexOrZero()
        return activity.taskDetailsList.mapIndexed { index, task ->
            orderToScanMapper.getOrderToScanModel(
                task = task,
                isOrderlineEnabled = featureFlagProvider.isOrderLinePreDeliveryStartEnabled,
                orderlineClickObserver = pickupOrderlineObserver,
                isLastItem = index == lastElement
            )
        }
    }

    /**
     * Gets model for parking bay list item
     */
    private fun getParkingBayModel(index: Int): ParkingBayCheckListItemUiModel {
        // The spot number comes from the saved state, so a restored checklist shows the spot
        // picked earlier; both primary and secondary clicks open the parking bay screen.
        return parkingBayMapper.getParkingBayModel(
            step = index,
            status = getStatusForStep(index),
            spotNumber = pickupCheckListState.parkingSpot,
            proceedNextObserver = proceedNextObserver,
            secondaryActionObserver = secondaryActionObserver
        )
    }

    /**
     * Fetched duration from currentTime by current threshold for pick status
     *
     * @param pickupTime indicates schedule display time
     */
    private fun getPickStatusTimerEndDate(pickupTime: Long?): Long {
        // The later of store arrival and scheduled pickup time is used, and a null pickup time
        // counts as 0, so arrival wins. Example: arrival 1000 and pickup 5000 gives 5000, which
        // together with the threshold becomes the millisecond delay for setPickStatusTimer.
        val arrivedAtStoreTimeStamp = interactor.getArrivedAtStoreTimeStamp()
        val timeToDisplay = max(arrivedAtStoreTimeStamp, pickupTime ?: 0L)

        val pickingThreshold = featureFlagProvider.pickDelayThreshold

        val durationInMillis = dateUtilsWrapper.getMillisFromNow(timeToDisplay, pickingThreshold)
        logger.printLog("ChainingPickupPresenter", "pickingThreshold: $pickingThreshold, arrivalTime: $arrivedAtStoreTimeStamp, pickupTime: $pickupTime, durationInMillis: $durationInMillis")
        return durationInMillis
    }

    /**
     * Gets model for pin confirmation list item
     */
    private fun getPinCheckListModel(index: Int): DriverPINCheckListItemUiModel {
        // An absent PIN falls back to an empty string, though this step is only listed when
        // isDriverPinRequired found a non-empty PIN. The primary click completes the step
        // directly.
        return pinCheckListItemMapper.getDriverPINModel(
            index, getStatusForStep(index),
            stop.stopMetaData?.pin ?: "", proceedNextObserver, collapseButtonObserver
        )
    }

    /**
     * Fetches return item confirmation model
     */
    private fun getReturnItemConfirmationModel(index: Int): ReturnScanConfirmationCheckListItemUIModel {
        // Order lines are enabled unconditionally here, while the scan steps read a feature flag.
        // The secondary click shows the first task's order lines, and the primary click opens the
        // item confirmation view, whose outcome is recorded through onReturnItemsConfirmed.
        return returnItemConfirmationMapper.getReturnScanConfirmationModel(
            stop = stop,
            isOrderlineEnabled = true,
            step = index,
            status = getStatusForStep(index),
            proceedNextObserver = proceedNextObserver,
            actionViewObserver = secondaryActionObserver
        )
    }

    /**
     * Fetches return barcode scan model
     */
    private fun getReturnLabelScanModel(index: Int): ReturnScanBarcodeCheckListItemUIModel {
        // The primary click opens the return barcode scanner and the secondary click opens the
        // barcode info view; completion is recorded through onReturnBarcodeScanningComplete.
        return returnBarcodeScanMapper.getReturnScanBarcodeModel(
            status = getStatusForStep(index),
            proceedNextObserver = proceedNextObserver,
            secondaryActionObserver = secondaryActionObserver,
            index = index
        )
    }

    /**
     * Fetches models for the product scanning step
     */
    private fun getScanLabelsModel(index: Int): ItemListingCheckListItemUiModel {
        // Besides the orders, the model gets the cached totes and the scanned count from the saved
        // state, so scanning progress survives a reload of the checklist.
        return scanLabelsMapper.getScanLabelsUiModel(
            status = getStatusForStep(index),
            index = index,
            orders = getOrdersToVerify(),
            tasksWithTotes = tasksWithTotes,
            proceedNextObserver = proceedNextObserver,
            collapseButtonObserver = collapseButtonObserver,
            scannedItemsCount = pickupCheckListState.scannedItemsCount
        )
    }
    /**
     * Identifies the scanning type for which the steps will be initiated
     */
    private fun getScanningType(): PickupListItemTypes {
        // Store label scanning is checked before return scanning. Both require a pickup activity,
        // so a non-pickup activity always falls back to order confirmation.
        return when {
            isScanLabelsRequired() -> PickupListItemTypes.SCAN_LABELS
            isReturnBarcodeScanRequired() -> PickupListItemTypes.RETURN_LABEL_SCAN
            else -> {
                PickupListItemTypes.CONFIRM_ORDER
            }
        }
    }

    /**
     * Used to determine if a step is not started/completed/in progress
     *
     */
    private fun getStatusForStep(index: Int): CheckListItemStatus {
        // Compares the step index with currentStep. Example: with currentStep 1 and three steps,
        // index 0 is COMPLETED, 1 is IN_PROGRESS and 2 is NOT_STARTED; with currentStep 3, all
        // three are COMPLETED.
        return when {
            index < pickupCheckListState.currentStep -> CheckListItemStatus.COMPLETED
            index == pickupCheckListState.currentStep -> CheckListItemStatus.IN_PROGRESS
            else -> CheckListItemStatus.NOT_STARTED
        }
    }

    internal fun getTaskWithTotes(activity: Activity): Single<List<TaskWithTotes>> {
        // Also assigned here because this is the flatMap target in loadCheckList. stop must
        // already be set, since it is read below.
        this.activity = activity
        // Totes are fetched only when the activity needs barcode scanning and a trip id is known.
        // A failed fetch or a missing trip id yields the list cached by an earlier call. When
        // scanning is not needed, an empty list is returned but the cache is left as it was.
        return if (activity.isBarcodeScanRequired()) {
            currentTripId?.let {
                interactor.fetchTotesForTasks(it, activity.taskIds, activity.tasks, isEasyReturn = stop.isCustomerPickUp())
                    .map { tasksWithTotes ->
                        this.tasksWithTotes = tasksWithTotes
                        this.tasksWithTotes
                    }.onErrorResumeNext { _ ->
                        // No op. Don't modify the state as old list would be returned if any
                        Single.just(tasksWithTotes)
                    }
            } ?: Single.just(tasksWithTotes)
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Called when driver pin call is required to hit when 1. Pick returns false or 2. On Timer end
     */
    private fun handleConfirmDriverPinRequest() {
        // Runs when the pick status timer fires; without a trip id no request is made.
        currentTripId?.let {
            autoDispose(
                interactor.confirmDriverPinCode(it, stop.stopId, activity.type.name)
                    .applySchedulers()
                    .subscribe(
                        { response ->
                            handleDriverPinResponse(response)
                        },
                        { error ->
                            logger.printErrorLog("ChainingPickupPresenter", error, "error in Driver Code confirmation")
                        }
                    )
            )
        }
    }

    private fun handleDriverPinResponse(response: PinResponse) {
        logger.printLog("ChainingPickupPresenter", "Driver Code confirmation: ${response.status.name}")
        // Any status other than SUCCESS shows the pickup-time sheet; SUCCESS is only logged.
        if (response.status != PinStatus.SUCCESS) {
            handleDriverPinResponseFailure()
        }
    }

    private fun handleDriverPinResponseFailure() {
        currentTripId?.let {
            // The sheet is recorded as shown before it is displayed, which makes
            // setPickStatusTimer skip this stop from then on, so this path shows it once per stop
            // while the interactor keeps that record.
            interactor.setPickupTimeExpiryBottomSheetShown(stop.stopId)
            view?.showPickUpTimeBottomSheet(it, stop.stopId, activity.activityId)
        } ?: logger.printLog("ChainingPickupPresenter", "currentTripId is null or not set!")
    }

    /**
     * Handles errors due to pick status retrieval.
     */
    internal fun handleFetchPickReadyStatusError(error: Throwable) {
        // The timer is restarted even on error, so the PIN check is still scheduled when the
        // status cannot be fetched.
        setPickReadyStatus(ChainingTripPickReadyStatus.ERROR)
        setupPickStatusAlertCountDown()
        logger.printErrorLog("ChainingPickupPresenter", error, "Something went wrong on refreshing pick status")
    }

    private fun handleOnContactInfoReceived(phoneNumber: String, contactInformation: ContactInfo) {
        val smsNumber = contactInformation.smsNumber
        // A non-empty SMS number leads to the contact sheet; otherwise the phone number passed in
        // is dialed.
        if (smsNumber.isNotEmpty()) {
            (view as? IContactCustomerView)?.showContactCustomerBottomSheet(
                contactInformation, TripTemplateType.RETURN, SourceScreen.AT_PICKUP
            )
        } else {
            (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber)
        }
    }

    /**
     * Calls the ETA Recalibration API to fetch the updated ETA for the current stop.
     * Once the call terminates, the loader is hidden and the pickup is completed.
     *
     * @see onCompletePickupClicked
     */
    private fun initiateEtaReCalibration(currentTripId: String) {
        // doAfterTerminate runs after both success and error, so the pickup goes on to completion
        // whatever the ETA call returns; the result itself is only logged.
        autoDispose(
            interactor.latestETA(tripId = currentTripId, stopId = stop.stopId)
                .applySchedulers()
                .doOnSubscribe {
                    // Toolbar actions are removed as soon as the call starts, while the solid
                    // progress bar covers the screen.
                    view?.removeToolbarActionItems()
                    (view as? ISolidProgressBar)?.showSolidProgressBar()
                }
                .doAfterTerminate {
                    (view as? ISolidProgressBar)?.hideSolidProgressBar()
                    getLocationAndCompletePickup()
                }
                .subscribe(
                    {
                        logger.printLog("ChainingPickupPresenter", "latestEta api was successful")
                    },
                    {
                        logger.printErrorLog("ChainingPickupPresenter", it)
                    }
                )
        )
    }

    /**
     * Returns if Address number confirmation is required for the current stop
     */
    private fun isAddressConfirmationRequired(): Boolean = stop.isTypeCustomer()

    private fun isDriverPinRequired(): Boolean {
        // Requires a store stop with a non-empty PIN in its metadata.
        return stop.isTypeStore() && stop.stopMetaData?.pin.isNotNullOrEmpty()
    }

    private fun isEtaRecalibrationRequired(): Boolean {
        // Applies only to store pickups with the flag on; onCompletePickupClicked also needs a
        // trip id to take this path.
        return featureFlagProvider.isETARecalibrationEnabled && stop.isStorePickUp()
    }

    /**
     * Returns whether item confirmation is required for any of the tasks in the activity.
     */
    private fun isItemConfirmationRequired(): Boolean {
        // True if at least one task enables item selection; an empty task list gives false.
        return activity.taskDetailsList.any { it.taskAttributes.itemSelectionInReturnsEnabled }
    }

    // Comparing with true treats missing metadata or a null flag as not required.
    private fun isParkingBayRequired(): Boolean = stop.isTypeStore() && stop.stopMetaData?.spotEnabled == true

    private fun isPickupStatusRequired(): Boolean {
        // The global picking flag and the stop's own setting must both allow it; otherwise
        // updatePickStatus reports DISABLED.
        return featureFlagProvider.isPickingEnabled && stop.isPickStatusEnabled()
    }

    /**
     * Checks whether the return barcode scan is required
     */
    private fun isReturnBarcodeScanRequired(): Boolean {
        // Customer stop with a pickup activity; getScanningType checks this only after store label
        // scanning.
        return stop.isTypeCustomer() && activity.isTypePickUp()
    }

    private fun isScanLabelsRequired(): Boolean {
        // Store stop, pickup activity and the activity's own scanning flag must all hold.
        return stop.isTypeStore() && activity.isTypePickUp() && activity.featureFlag.scanningEnabled
    }

    /**
     * Fetches current trip id and current stop to load the data required for displaying the pickup page
     */
    private fun loadCheckList() {
        // The stop and the current activity id are combined through zip, and loadCurrentActivity
        // then sets stop, activity and currentTripId before getTaskWithTotes reads them.
        val stopSingle = interactor.fetchCurrentStop()
        val currentActivity = interactor.fetchCurrentActivityId()
        // The chain runs activity lookup, then totes, then saved state, so the checklist is only
        // built in onStopFetched once all three are ready. Any error along the way, including a
        // missing activity, ends in onFetchStopError and no checklist is shown.
        Single.zip(
            stopSingle,
            currentActivity,
            BiFunction<Stop, String, Activity> { stop, activityId -> loadCurrentActivity(stop, activityId) }
        )
            .flatMap(::getTaskWithTotes)
            .flatMap { loadCheckListState() }
            .map { checklistState ->
                pickupCheckListState = checklistState
            }
            .applySchedulers()
            .doOnSubscribe {
                (view as? IProgress)?.showProgressBar()
            }
            .subscribe(
                {
                    // Load views on success
                    onStopFetched()
                },
                {
                    // Handle errors
                    onFetchStopError(it)
                }
            ).also {
                autoDispose(it)
            }
    }

    /**
     * Fetches [pickupCheckListState] to retrieve previous state of checklist
     */
    private fun loadCheckListState(): Single<PickupCheckListState> {
        // State is keyed by activity id, so each activity restores its own progress.
        val checklistStateSingle = interactor.fetchChecklistState(activity.activityId)
        return checklistStateSingle
    }

    private fun loadCurrentActivity(stop: Stop, currentActivityId: String): Activity {
        // An activity id that is not among the stop's activities throws, which sends the zip chain
        // to its error handler.
        val activity = stop.activities.find { it.activityId == currentActivityId }
            ?: throw ActivityNotFoundException(currentActivityId)
        this.stop = stop
        this.activity = activity
        // The trip id is read synchronously here, so it is set before totes are fetched.
        currentTripId = interactor.fetchCurrentTripId()
        return this.activity
    }

    private fun onAddressNumberConfirmed() {
        // The immediate completions all follow the same two steps: record the flag, then refresh
        // so that the next step becomes in progress.
        updateCheckListState(isAddressNumberConfirmed = true)
        refreshCheckListFromCache()
    }

    // Handle error for fetch stop
    internal fun onFetchStopError(error: Throwable) {
        (view as? IProgress)?.hideProgressBar()
        logger.printErrorLog("ChainingPickupPresenter", error)
    }

    private fun onDriverPinCompleted() {
        updateCheckListState(driverPinComplete = true)
        refreshCheckListFromCache()
    }

    private fun onOrderConfirmationCompleted() {
        updateCheckListState(isOrderConfirmed = true)
        refreshCheckListFromCache()
    }

    /**
     * Loads views for current shipper
     */
    private fun onStopFetched() {
        // Runs after the load chain has set stop, activity, trip id and state. The pick status
        // timer is started here for every stop, whether or not the pick status fetch is required.
        displayTitle()
        displayPickupDetails()
        displayTags(stop)
        updateCantPickUpButtonVisibility()
        setGuidedDeliveryInstruction(stop, activity)
        refreshCheckListFromCache()
        (view as? IProgress)?.hideProgressBar()
        setupPickStatusAlertCountDown()
        // Show navigation tip header
        showNavigationTipHeaderIfNeeded()
    }

    /**
     * Handles successful pick event for access point
     */
    private fun pickCompleted(location: Location) {
        // Copied locally for the smart cast; with no trip id the pickup is not sent.
        val tripId = currentTripId
        if (tripId != null) {
            // clearChecklistState runs only after pickupComplete succeeds. If pickupComplete
            // fails, the error is logged, the saved checklist is kept and the view does not move
            // to the next step.
            autoDispose(
                interactor.pickupComplete(
                    tripId = tripId,
                    stopId = stop.stopId,
                    activityId = activity.activityId,
                    location = location
                )
                    .applySchedulers()
                    .doOnSubscribe {
                        (view as? IProgress)?.showProgressBar()
                    }
                    .andThen(
                        interactor.clearChecklistState()
                    )
                    .doFinally {
                        (view as? IProgress)?.hideProgressBar()
                    }
                    .subscribe(
                        { view?.goToNextStep() },
                        { logger.printErrorLog("ChainingPickupPresenter", it, "pickupComplete failed") }
                    )
            )
        }
    }

    /**
     * Updates index of tracked currentStep. Iterates over all checked items and sets index to the first uncompleted item/step.
     */
    private fun refreshCheckListFromCache() {
        // refresh status of steps from current checklist state
        determineUpdatedCheckListPosition()
        // The current step must be recomputed before the models are rebuilt, because each model's
        // status derives from it; completion is then checked against the fresh models.
        refreshItemModels()
        checkChecklistCompletion()
    }

    private fun refreshItemModels() {
        // The same list instance is cleared and refilled rather than replaced.
        checkListItemModels.clear()
        checkListItemModels.addAll(getListItemModels())
        view?.displayListItems(checkListItemModels)
    }

    /**
     * Loops through the required steps and marks the step in progress
     * If all required steps are complete, marks index as last position(under checklist state)
     */
    private fun determineUpdatedCheckListPosition() {
        val checklistState = pickupCheckListState
        // Finds the first step whose flag in the saved state is not yet set. Example:
        // [PARKING_BAY, DRIVER_PIN, SCAN_LABELS] with a spot chosen but no PIN gives 1.
        var indexForUnfilledItem = requiredItemTypes.indexOfFirst {
            when (it) {
                PickupListItemTypes.DRIVER_PIN -> !checklistState.isDriverPinComplete
                PickupListItemTypes.PARKING_BAY -> checklistState.parkingSpot == null
                PickupListItemTypes.SCAN_LABELS -> !checklistState.isScanComplete
                PickupListItemTypes.CONFIRM_ORDER -> !checklistState.isOrderConfirmationComplete
                PickupListItemTypes.ADDRESS_NUMBER_CONFIRMATION -> !checklistState.isAddressNumberConfirmed
                PickupListItemTypes.RETURN_LABEL_SCAN -> !checklistState.isReturnScanComplete
                PickupListItemTypes.RETURN_ITEM_CONFIRMATION -> !checklistState.isReturnItemsConfirmed
            }
        }

        // No open step gives -1, which becomes the step count, for example 3 for three steps, so
        // getStatusForStep marks every step COMPLETED.
        if (indexForUnfilledItem == -1) {
            indexForUnfilledItem = requiredItemTypes.size
        }

        // Going through updateCheckListState means each refresh also persists the new position.
        updateCheckListState(currentStep = indexForUnfilledItem)
    }

    private fun setGuidedDeliveryInstruction(stop: Stop, activity: Activity) {
        // Guided instructions are shown for customer pickups only; for other stops the view is
        // left untouched.
        if (stop.isCustomerPickUp()) {
            val guidedDeliveryInstructionUIModel =
                guidedDeliveryInstructionMapper.getGuidedDeliveryInstructionsUIModel(stop, activity)
            view?.showGuidedDeliveryInstructions(guidedDeliveryInstructionUIModel)
        }
    }

    /**
     * Sets pickup status [pickReadyStatus] for current time slot.
     */
    private fun setPickReadyStatus(status: ChainingTripPickReadyStatus) {
        pickReadyStatus = status
        // The status model is sent only when a trip id is known and the interactor's result is not
        // null, and only while compositeDisposable exists.
        val timeInMinutes = currentTripId?.let { getMinutesSinceLastPickStatus(it) }
        timeInMinutes?.let {
            (view as? IPickReadyStatusView)?.updatePickStatus(PickupStatusUiModel(it, status), compositeDisposable ?: return@let)
        }
        // ERROR also shows the fetch error, whether or not the status model was sent.
        if (status == ChainingTripPickReadyStatus.ERROR) {
            (view as? IPickReadyStatusView)?.showFetchPickStatusError()
        }
    }

    /**
     * Starts a timer of the specified duration and requests driver pin confirmation when it fires,
     * unless the pickup time expiry bottom sheet was already displayed for the stop.
     */
    private fun setPickStatusTimer(endTime: Long) {
        // Once the pickup-time sheet is recorded for this stop, no new timer is started, so the
        // previous one stays disposed.
        if (!interactor.isPickupTimeExpiryBottomSheetDisplayed(stop.stopId)) {
            // The delay is in milliseconds, and the callback is moved to the main scheduler
            // because the PIN handling updates the view.
            pickStatusTimerSubscription =
                Observable.timer(endTime, TimeUnit.MILLISECONDS)
                    .observeOn(schedulers.main)
                    .subscribe(
                        { handleConfirmDriverPinRequest() },
                        { error ->
                            logger.printErrorLog("ChainingPickupPresenter", error, "pick status timer exception")
                        }
                    )
            // The timer is kept in the field so that a restart can dispose it, and it is also
            // added to compositeDisposable when that exists.
            compositeDisposable?.add(pickStatusTimerSubscription)
        }
    }

    private fun setupCollapseButtonObserver() {
        autoDispose(
            collapseButtonObserver.subscribe {
                // Only collapsible models are toggled, in place inside checkListItemModels, but
                // the list is re-sent for every click; the toggle lasts until the next rebuild
                // replaces the models.
                if (it is CollapsibleListItemUiModel)
                    it.showDetails = !it.showDetails
                view?.displayListItems(checkListItemModels)
            }
        )
    }

    // Called in [setupObservers] after creating observer for contact button number
    private fun setupContactObserver(): Disposable {
        // The emitted string is not read; the number comes from the stop.
        return contactObserver.subscribe({
            contactAccessPoint()
        }, {
            logger.printErrorLog("ChainingPickupPresenter", it, "Error in contact observer")
        })
    }

    /**
     * Sets up observer for navigation button click
     */
    private fun setupNavigateObserver(): Disposable {
        return navigateObserver.subscribe({
            // Without a trip id the literal "NA" is passed, so navigation still opens. Navigation
            // uses walking mode and only the stop's access point data.
            val tripId = currentTripId ?: "NA"

            (view as? INavigationView)?.navigateToMaps(
                MapMetadata(
                    address = stop.accessPoint.address.toString(),
                    latLng = LatLng(stop.accessPoint.latLong.lat, stop.accessPoint.latLong.lng),
                    useAddressForNavigation = stop.accessPoint.useAddressForNavigation,
                    latLongSource = stop.accessPoint.latLongSource,
                    reverseGeoCodeEnabled = featureFlagProvider.isReverseGeoCodeEnabled,
                    isReverseGeocodeVerifiedWithGoogleApi = stop.accessPoint.isReverseGeocodeVerifiedWithGoogleApi,
                    navigationMode = MapManager.NavigationMode.NAVIGATION_MODE_WALKING
                ),
                tripId,
                stop.stopId
            )
        }, {
            logger.printErrorLog("ChainingPickupPresenter", it, "Error in navigateObserver")
        })
    }

    private fun setupObservers() {
        // The subjects are hot, so clicks emitted before these subscriptions are dropped; they are
        // set up before loadCheckList starts.
        setupProceedNextObserver()
        setupSecondaryActionObserver()
        setupCollapseButtonObserver()
        autoDispose(setupContactObserver())
        autoDispose(setupNavigateObserver())
        autoDispose(setupOrderlineObserver())
    }

    private fun setupOrderlineObserver(): Disposable {
        return pickupOrderlineObserver.subscribe({
            // The emitted value is a task id.
            showOrderlinesForPickupScan(it)
        }, {
            logger.printErrorLog("ChainingPickupPresenter", it, "error in orderline observer")
        })
    }

    /**
     * (Re)starts the timer with endtime of current pickup
     */
    private fun setupPickStatusAlertCountDown() {
        // Disposing first keeps a single timer from this presenter alive, and the end time is
        // recomputed from the stop's schedule on each call.
        pickStatusTimerSubscription.dispose()
        setPickStatusTimer(getPickStatusTimerEndDate(stop.schedule.displayTimeStamp))
    }

    // Called in [setupObservers] after creating observer for primary action on any item
    private fun setupProceedNextObserver() {
        autoDispose(
            proceedNextObserver.subscribe {
                // PIN, order confirmation and address steps complete immediately. Parking, label
                // scan, return scan and item confirmation open a screen, and their outcomes are
                // recorded by onParkingSpotSelected, onLabelsScanned,
                // onReturnBarcodeScanningComplete and onReturnItemsConfirmed. Other model types
                // are ignored.
                when (it) {
                    is ParkingBayCheckListItemUiModel -> showParkingBayView()
                    is DriverPINCheckListItemUiModel -> onDriverPinCompleted()
                    is ScanLabelsCheckListItemUiModel -> displayScanBarcodeView()
                    is ConfirmOrderCheckListItemUiModel -> onOrderConfirmationCompleted()
                    is ReturnAddressConfirmationCheckListItemUIModel -> onAddressNumberConfirmed()
                    is ReturnScanBarcodeCheckListItemUIModel -> displayReturnScanBarcodeView()
                    is ReturnScanConfirmationCheckListItemUIModel -> view?.showReturnItemConfirmationView()
                }
            }
        )
    }

    // Called in [setupObservers] after creating observer for secondary action on any item
    private fun setupSecondaryActionObserver() {
        autoDispose(
            secondaryActionObserver.subscribe {
                // Secondary actions only open info, parking or order-line views and never change
                // the saved state directly.
                when (it) {
                    is ParkingBayCheckListItemUiModel -> showParkingBayView()
                    is ReturnAddressConfirmationCheckListItemUIModel -> view?.showAddressNumberInfoView()
                    is ReturnScanBarcodeCheckListItemUIModel -> view?.showReturnBarcodeInfoView()
                    is ReturnScanConfirmationCheckListItemUIModel -> showOrderLinesForReturnScan()
                }
            }
        )
    }

    private fun showNavigationTipHeaderIfNeeded() {
        // The tip header is shown for customer stops only.
        if (stop.isTypeCustomer()) {
            (view as? INavigationView)?.showNavigationTipHeader()
        }
    }

    /**
     * Fetched first task from [activity] and shows orderlines on screen
     */
    private fun showOrderLinesForReturnScan() {
        // Only the first task's order lines are shown; an empty task list leads to an error log.
        showOrderlines(activity.taskDetailsList.firstOrNull())
    }

    /**
     * Displays orderlines for the specified task
     */
    private fun showOrderlines(task: TaskDetails?) {
        // The model always describes a single task, and the scan filter is on only for store
        // pickups.
        if (task != null && view != null) {
            view?.showOrderLines(
                OrderLinesUiModel(
                    taskIds = listOf(task.taskId),
                    itemCount = task.itemCount,
                    qtyCount = task.unitCount,
                    isScanFilterApplied = stop.isTypeStore() && activity.isTypePickUp(),
                    requestIdentifiers = stop.getRequestIdentifierByTaskId(listOf(task.taskId))
                )
            )
        } else {
            logger.printErrorLog("ChainingPickupPresenter", null, "No tasks found for displaying orderlines")
        }
    }

    /**
     * Displays orderlines for the task with the id emitted by [pickupOrderlineObserver].
     */
    private fun showOrderlinesForPickupScan(taskId: String) {
        // lateinit is checked because reading an unset activity throws; order-line clicks before
        // the load finishes are only logged.
        if (::activity.isInitialized) {
            showOrderlines(activity.taskDetailsList.firstOrNull { it.taskId == taskId })
        } else {
            logger.printErrorLog("ChainingPickupPresenter", null, "Activity not set yet")
        }
    }

    /**
     * Displays Parking bay screen to fetch parking bay number
     */
    private fun showParkingBayView() {
        // Without a trip id the click does nothing; the saved spot is passed along to the screen.
        currentTripId?.let {
            view?.showParkingBayView(it, stop.stopId, pickupCheckListState.parkingSpot)
        }
    }

    /**
     * Updates UI of buttons if current shipper is a customer type
     */
    private fun updateCantPickUpButtonVisibility() {
        // Return stops get their own button setup; for other stops the buttons are left as they
        // are.
        if (stop.isTypeCustomer()) {
            view?.enableButtonsForReturn()
        }
    }

    /**
     * Updates checklist state with provided values. Only non-null values will be updated
     * Updated state will be persisted in db
     *
     * see [PickupCheckListState]
     */
    @Suppress("LongParameterList")
    private fun updateCheckListState(
        currentStep: Int? = null,
        driverPinComplete: Boolean? = null,
        parkingSpot: String? = null,
        isScanComplete: Boolean? = null,
        isOrderConfirmed: Boolean? = null,
        isAddressNumberConfirmed: Boolean? = null,
        isReturnScanComplete: Boolean? = null,
        isReturnItemsConfirmed: Boolean? = null,
        scannedItemsCount: Int? = null
    ) {
        // Creates a copy of existing checklist_state and populates the state with updated values if present
        val state = pickupCheckListState.copy(
            currentStep = currentStep ?: pickupCheckListState.currentStep,
            isDriverPinComplete = driverPinComplete ?: pickupCheckListState.isDriverPinComplete,
            parkingSpot = parkingSpot ?: pickupCheckListState.parkingSpot,
            isScanComplete = isScanComplete ?: pickupCheckListState.isScanComplete,
            isOrderConfirmationComplete = isOrderConfirmed ?: pickupCheckListState.isOrderConfirmationComplete,
            isAddressNumberConfirmed = isAddressNumberConfirmed ?: pickupCheckListState.isAddressNumberConfirmed,
            isReturnScanComplete = isReturnScanComplete ?: pickupCheckListState.isReturnScanComplete,
            isReturnItemsConfirmed = isReturnItemsConfirmed ?: pickupCheckListState.isReturnItemsConfirmed,
            scannedItemsCount = scannedItemsCount ?: pickupCheckListState.scannedItemsCount
        )
        // A null argument keeps the old value, so this method can set a field but never clear it.
        // Example: onLabelsScanned(4, false) changes only isScanComplete and scannedItemsCount.
        // The in-memory state changes at once, before the background write finishes.
        pickupCheckListState = state

        // running possible long transaction in background
        autoDispose(
            interactor.persistCheckListState(pickupCheckListState).applySchedulers()
                .subscribe()
        )
    }

    /**
     * Fetches the pick ready status for the current stop if it is required, otherwise marks it as disabled.
     */
    private fun updatePickStatus() {
        // Without a trip id nothing is fetched and the status stays as it was.
        if (isPickupStatusRequired()) {
            currentTripId?.let {
                autoDispose(
                    interactor.fetchPickReadyStatus(it, stop.getAllTaskIds(), stop.stopId)
                        .applySchedulers()
                        .doOnSubscribe {
                            (view as? IPickReadyStatusView)?.showPickReadyStatusProgress()
                        }
                        .doFinally {
                            (view as? IPickReadyStatusView)?.hidePickReadyStatusProgress()
                        }
                        .subscribe(
                            { response ->
                                setPickReadyStatus(response.pickReadyStatus)
                                // A successful fetch restarts the timer, recomputing its end time
                                // from the current arrival and schedule data.
                                setupPickStatusAlertCountDown()
                            },
                            ::handleFetchPickReadyStatusError
                        )
                )
            }
        } else {
            // DISABLED is set without a network call and without restarting the timer here.
            setPickReadyStatus(ChainingTripPickReadyStatus.DISABLED)
            logger.printLog("ChainingPickupPresenter", "Pick status not required")
        }
    }

    // Lets callers check the lateinit fields before calling code that reads them.
    fun isStopAndActivityInitialized(): Boolean = (::stop.isInitialized && ::activity.isInitialized)

    fun onBtmSheetSwiped(isClosing: Boolean) {
        // isClosing true collapses the sheet, and false expands it.
        if (isClosing) view?.showBottomSheetAsCollapsed() else view?.showBottomSheetAsExpanded()
    }

    fun onCancelTripSuccess(message: String) = (view as? IConfirmCancelTripView)?.cancelTripSuccess(message)

    /**
     * Shows the cancel trip confirmation with [RejectActionType.POST_ARRIVAL_DROP_RETURN].
     */
    fun onCantPickupClicked() {
        // The cancel sheet receives both the trip id and the display trip id fetched for it.
        // Errors are only logged, and with no trip id no sheet is shown.
        val tripId = currentTripId
        if (tripId != null) {
            autoDispose(
                currentChainTripInteractor.getDisplayTripId(tripId)
                    .applySchedulers()
                    .subscribe(
                        { displayTripId ->
                            view?.let { view ->
                                view.showConfirmCancelTripBottomSheet(
                                    RejectActionType.POST_ARRIVAL_DROP_RETURN, tripId, displayTripId, true
                                )
                            }
                        },
                        {
                            logger.printLog("ChainingPickupPresenter", "Error fetching display trip id")
                        })
            )
        }
    }

    /**
     * Completes pick at current address.
     */
    fun onCompletePickupClicked() {
        // checks for ETA Recalibration flow
        if (isEtaRecalibrationRequired()) {
            // If recalibration is required but no trip id is set, the pickup is still completed
            // directly, without the ETA call.
            currentTripId?.let { currentTripId ->
                initiateEtaReCalibration(currentTripId)
            } ?: getLocationAndCompletePickup()
        } else {
            getLocationAndCompletePickup()
        }
    }

    fun onLabelsScanned(scanCount: Int, isScanCompleted: Boolean) {
        // The count is saved even when scanning is not complete, so partial progress is restored
        // with the checklist.
        updateCheckListState(
            isScanComplete = isScanCompleted,
            scannedItemsCount = scanCount
        )
        refreshCheckListFromCache()
    }

    fun onParkingSpotSelected(spot: String) {
        // Any chosen spot satisfies the parking step, because determineUpdatedCheckListPosition
        // only checks that the spot is not null.
        updateCheckListState(parkingSpot = spot)
        refreshCheckListFromCache()
    }

    fun onPickStatusNotificationReceived() {
        // fetch the current pick ready status from the api
        updatePickStatus()
    }

    /**
     * Shows Pickup Notes
     */
    fun onPickupNotesPressed() {
        view?.showPickupNotesView()
    }

    fun onPickupStatusReloadClicked() {
        // The tap is reported to analytics before the status is refetched; the trip id passed may
        // be null.
        pickReadyStatusAnalyticsManager.tripPickReadyStatusTapped(currentTripId)
        updatePickStatus()
    }

    fun onReturnBarcodeScanningComplete(scanCount: Int, isScanCompleted: Boolean) {
        // This shares scannedItemsCount with label scanning. A checklist holds only one scanning
        // type, so the two counts never mix.
        updateCheckListState(
            isReturnScanComplete = isScanCompleted,
            scannedItemsCount = scanCount
        )
        refreshCheckListFromCache()
    }

    fun onReturnItemsConfirmed() {
        updateCheckListState(isReturnItemsConfirmed = true)
        refreshCheckListFromCache()
    }

    fun onViewReady() {
        // Observers are set up before loading, so clicks on the first list shown are handled.
        setupObservers()
        loadCheckList()
    }
}
