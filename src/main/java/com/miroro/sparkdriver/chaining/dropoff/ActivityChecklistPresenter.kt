/*
 * Runs the stop checklist screen for customer drop-offs, store drop-offs and stops with several
 * activities. initialize binds the click subjects. loadCheckList then zips the stop, the driver
 * id, the trip id and the saved ActivityChecklistState, fills the totes, item and loaded-location
 * caches, and renders. Each render rebuilds the ordered item types from the stop and the mutable
 * checklistState; a type's list index is its step, and curPosition marks the step in progress.
 * Each completion callback copies checklistState with new flags and a new curPosition, saves it
 * and reloads. onCompleteAction confirms the stop, clears the saved state, then handles
 * milestones, on-trip ID verification and navigation.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.TotesInteractor
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor
import com.miroro.sparkdriver.features.GeofenceUIModelMapper
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.ImageStoringMediator
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.UriWrapper
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model.ProofOfDeliveryConfirmationArgs
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.lastIndexOrZero
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.common.MapManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isTypeReturn
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListSettings
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.extensions.getAllItemScanRequiredTaskIds
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.isTypeStore
import io.reactivex.Single
import android.location.Location
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.shouldConfirmArrival
import io.reactivex.disposables.Disposable
import com.miroro.sparkdriver.extensions.*
import android.net.Uri
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.chaining.shared.model.CollapsibleListItemUiModel
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.extensions.isContainAlcohol
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import io.reactivex.Observable
import io.reactivex.functions.Function8
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDateTime
import javax.inject.Inject
import android.annotation.SuppressLint
import io.reactivex.rxkotlin.subscribeBy
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import java.io.Serializable

private const val TIMER_THRESHOLD_SECONDS = 5 * 60
private const val WALMART_TENANT = 0
private const val CHECKLIST_TAG = "ReturnChecklistPresenter"
private const val TAG = "ActivityChecklistPresenter"

/**
 * The fields marked internal (interactor, totesInteractor, podInteractor,
 * geofenceDetectionInteractor, itemScanInteractor) are read by the step classes in this package.
 * Those steps run inside the load, geofence and passcode chains and write their results back into
 * the presenter's internal caches.
 */
class ActivityChecklistPresenter(
    internal val interactor: ActivityChecklistInteractor,
    private val rejectionInteractor: RejectionInteractor,
    internal val totesInteractor: TotesInteractor,
    private val commsInteractor: DriverCommunicationInteractor,
    internal val podInteractor: ProofOfDeliveryInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dropoffMapper: ChainingDropoffMapper,
    private val addressConfirmMapper: ReturnAddressConfirmationCheckListItemMapper,
    private val scanLabelsMapper: ScanLabelsCheckListItemMapper,
    private val itemScanLabelsMapper: ItemScanLabelsCheckListItemMapper,
    private val orderToScanMapper: OrderToScanCheckListItemMapper,
    private val confirmOrderMapper: ConfirmOrderCheckListItemMapper,
    private val associateCaptureMapper: ReturnAssociateCaptureCheckListItemMapper,
    private val returnLabelMapper: com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper,
    private val parkingSpotMapper: ParkingBayCheckListItemMapper,
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper,
    private val ageConfirmationMapper: AgeConfirmationCheckListItemMapper,
    private val dropOffLocationMapper: DropOffLocationCheckListItemMapper,
    private val takePhotoMapper: TakePhotoCheckListItemMapper,
    private val signatureMapper: SignatureCheckListItemMapper,
    private val contactCustomerCheckListItemMapper: ContactCustomerCheckListItemMapper,
    private val digitalDeliveryMapper: DigitalDeliveryCheckListMapper,
    private val returnOrderCheckListItemMapper: ReturnOrderCheckListItemMapper,
    private val returnDriverPINCheckListItemMapper: DriverPINCheckListItemMapper,
    private val imageMediator: ImageStoringMediator,
    private val fraudDetectionManager: FraudDetectionManager,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val uriWrapper: UriWrapper,
    private val feedbackMapper: ChainingFeedbackMapper,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val activityFulfillmentMapper: ActivityFulfillmentCheckListItemMapper,
    private val customerPasscodeValidationListItemMapper: CustomerPasscodeValidationListItemMapper,
    private val chatInteractor: ChatInteractor,
    private val geofenceUIModelMapper: GeofenceUIModelMapper,
    internal val geofenceDetectionInteractor: GeofenceDetectionInteractor,
    private val appLocationManager: AppLocationManager,
    internal val itemScanInteractor: ItemScanInteractor,
    private val driverInteractor: DriverInteractor,
    private val idFlowProvider: IdFlowProvider,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val personaInteractor: PersonaInteractor,
    private val idVerificationNotificationHandler: IdVerificationNotificationHandler
) : LifecyclePresenter<IActivityChecklistView>() {

    // This is set only when a loaded stop has exactly one activity. A null value selects the
    // multi-activity checklist and makes withSingleActivity skip every single-activity action.
    var activity: Activity? = null
    // Holds the trip id, stop and driver user id from the last load. Most handlers return early
    // while it is null, which is the case until the zip in loadCheckList has emitted.
    var state: State? = null

    // Holds the return wait timer so it can be cancelled when the timer is restarted, when the
    // issue is resolved, or when the return driver PIN succeeds.
    private var timerSubscription: Disposable? = null

    // These click subjects are handed to the mappers inside each UI model. They are subscribed in
    // initialize, or in onStopFetched for single-activity stops, and a PublishSubject does not
    // replay, so a click emitted before its subscription is lost.
    private val proceedNextObserver = PublishSubject.create<BaseCheckListUiModel>()
    private val actionViewObserver = PublishSubject.create<BaseCheckListUiModel>()
    private val collapseButtonObserver = PublishSubject.create<BaseCheckListUiModel>()
    private val contactObserver = PublishSubject.create<String>()
    private val navigateButtonObserver = PublishSubject.create<String>()
    private val returnLabelObserver = PublishSubject.create<BaseCheckListUiModel>()
    private val photoInfoIconObserver = PublishSubject.create<Unit>()
    private val skipTakePhotoObserver = PublishSubject.create<Unit>()
    private val contactCustomerObserver = PublishSubject.create<Unit>()
    private val issueResolvedObserver = PublishSubject.create<Unit>()
    private val returnOrderObserver = PublishSubject.create<Unit>()
    private val orderlineClickObserver = PublishSubject.create<String>()
    private val validatePasscodeObserver = PublishSubject.create<String>()

    // The mutable progress record for the stop. Every update helper replaces it with an edited
    // copy and saves it under the stop id, and loadCheckList replaces it with the saved copy.
    var checklistState = ActivityChecklistState()
    // The models from the last render. The collapse and action toggles re-render this list, and
    // checkIfAllCompleted and isAtLeastOneActivityCompleted read it.
    private var checklistModels: List<BaseCheckListUiModel> = listOf()

    // These caches are filled by FetchTotesStep, FetchItemsStep and FetchLoadedLocationStep during
    // the load. When a fetch fails, its step keeps the previous value, which starts out empty.
    internal var tasksWithTotes: List<TaskWithTotes> = listOf()
    internal var primaryTasks: List<PrimaryTask> = listOf()
    internal var taskLoadedLocationMap: Map<String, LoadedLocationType> = mapOf()

    // Builds the checklist used when no single activity is selected. Example: three activities,
    // where A has barcode scanning, B and C have no scan flags and the stop has no item scanning,
    // give [BARCODE_SCAN_CONFIRMATION, CONFIRM_ORDER, ADDRESS_CONFIRMATION, ACTIVITY_FULFILLMENT,
    // ACTIVITY_FULFILLMENT, ACTIVITY_FULFILLMENT]. The fulfillment steps are then 3, 4 and 5.
    private fun addMultiActivityItems(
        items: MutableList<ActivityCheckListItemType>,
        stop: Stop
    ) {
        // The barcode step is added when any activity on the stop has scanning enabled. The
        // item-scan step depends on the stop-level check that follows.
        if (isBarcodeScanRequired(stop)) items.add(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION)
        if (stop.isItemScanningEnabled()) items.add(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION)
        if (isOrderConfirmationRequired(stop)) items.add(ActivityCheckListItemType.CONFIRM_ORDER)
        // Address confirmation is always added here, unlike the single-activity path, where only
        // drop-off activities get it.
        items.add(ActivityCheckListItemType.ADDRESS_CONFIRMATION)

        // One fulfillment item per activity on the stop
        items.addAll(stop.activities.map { ActivityCheckListItemType.ACTIVITY_FULFILLMENT })

        // With a return reason stored, CONTACT_CUSTOMER is appended while contactCustomer is false
        // and RETURN_ORDER once it is true, so at most one of the two appears at any time.
        if (isContactCustomerRequired()) items.add(ActivityCheckListItemType.CONTACT_CUSTOMER)
        if (isReturnOrderRequired()) items.add(ActivityCheckListItemType.RETURN_ORDER)
    }


    // Builds the customer drop-off checklist for a single activity, and the order of these checks
    // is the on-screen step order. A curPosition saved in checklistState refers to these indices,
    // so reordering the checks changes which row a saved curPosition points at.
    private fun addSingleActivityDropOffItems (
            types: MutableList<ActivityCheckListItemType>,
            activity: Activity,
            stop: Stop
    ) {
        // Barcode scanning, item scanning and order confirmation are decided per stop, as on the
        // multi-activity path. The remaining checks look at the single activity.
        if (isBarcodeScanRequired(stop)) types.add(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION)
        if (stop.isItemScanningEnabled()) types.add(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION)
        if (isOrderConfirmationRequired(stop)) types.add(ActivityCheckListItemType.CONFIRM_ORDER)
        if (isAddressConfirmationRequired(activity)) types.add(ActivityCheckListItemType.ADDRESS_CONFIRMATION)
        if (isDeliveryInstructionsRequired(activity)) types.add(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        if (isDigitalDeliveryRequired(activity)) types.add(ActivityCheckListItemType.DIGITAL_DELIVERY)
        if (isAgeConfirmationRequired(activity)) types.add(ActivityCheckListItemType.AGE_CONFIRMATION)
        // The passcode row sits after age confirmation and before signature, so the rows appear in
        // that order when all three are required.
        if (isCustomerPasscodeValidationNeeded(stop)) types.add(ActivityCheckListItemType.CUSTOMER_PASSCODE)
        if (isSignatureRequired(activity)) types.add(ActivityCheckListItemType.SIGNATURE)

        if (isDropOffLocationRequired(activity)) types.add(ActivityCheckListItemType.DROPOFF_LOCATION)
        if (isPhotoRequired(activity)) types.add(ActivityCheckListItemType.PHOTO)
        // The return rows go last, after every proof-of-delivery row. While a reason is stored,
        // getCheckListState marks every other row as skipped.
        if (isContactCustomerRequired()) types.add(ActivityCheckListItemType.CONTACT_CUSTOMER)
        if (isReturnOrderRequired()) types.add(ActivityCheckListItemType.RETURN_ORDER)
    }

    // Uses the longest wait duration of the activity's tasks, falling back to the default when it is not positive
    private fun canSkipReturnDriverPin(activity: Activity) =
            activity.taskDetailsList.maxOf { it.pinConfirmationWaitDuration }
                    .let { it.takeIf { it > 0 } ?: DEFAULT_SKIP_WAIT_DURATION }
                    .let { interactor.shouldSkipDriverPin(it.toLong()) }

    /**
     * Handles the ID verification if it is pending, otherwise proceeds with completion.
     *
     * @param state the current state
     */
    private fun checkAndProceedWithOnTripIdVerification(state: State) {
        // A customer stop with a return reason skips verification. Otherwise the stop's pending
        // flag decides whether the status update request runs before completion.
        if (isIdVerificationPending(state.stop)) {
            handleOnTripIdVerificationStatusUpdate()
        } else {
            proceedToCompletion()
        }
    }

    /**
     * Sets the proof of delivery time if it has not been set yet and saves the checklist state
     */
    private fun checkAndSetRequiredValues() {
        // Set the time ONLY when the cached time is not available
        if (checklistState.proofOfDeliveryTime == 0L) {
            checklistState.proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch()
        }

        // The state is saved even when the time was already set. A reload after a failed
        // confirmation therefore reuses the same proof-of-delivery time rather than taking a new
        // one.
        saveChecklistState()
    }

    /**
     * Checks if the address has been confirmed by the driver. If the driver yet to confirm address and the return reason
     * code is 3P628 then report the address as not found
     */
    private fun checkIfAddressHasBeenConfirmed(returnReason: ReturnReason, state: State) {
        // Only reason code 3P628 reports the address as not found. The report uses the first
        // activity's last task id, which is null when that activity has no tasks.
        if (driverHasYetToConfirmAddress() && returnReason.code == "3P628") {
            interactor.onAddressNotFound(
                    tripId = state.currentTripId,
                    taskId = state.stop.activities.first().taskIds.lastOrNull()
            )
        }
    }

    private fun checkIfAllCompleted() : Boolean {
        // Returns true for an empty list, so a checklist with no rows offers only the complete
        // action.
        return checklistModels.all { it.status == CheckListItemStatus.COMPLETED || it.status == CheckListItemStatus.SKIPPED }
    }

    /**
     * Clears the saved checklist state and logs the result.
     */
    private fun clearChecklistState() {
        // Runs only after a successful confirmation, so the next visit to this stop starts from a
        // fresh state. A failure to clear is only logged.
        interactor.clearChecklistState()
                .applySchedulers()
                .subscribe(
                        {
                            logger.printLog(TAG, "checklist state cleared")
                        },
                        { t: Throwable ->
                            logger.printErrorLog(TAG, t, "checklist state cleared")
                        }
                )
                .autoDispose()
    }

    /**
     * Confirm the delivery of the stop's first activity
     *
     * @param state the current state
     * @return [Stop]
     */
    private fun confirmDelivery(state: State): Single<Stop> {
        // Used for stops with one activity that are not customer drop-offs. It sends the first
        // activity id and the PIN outcome mapped by getPinValidationStatus.
        return interactor.confirmDelivery(
                currentTripId = state.currentTripId,
                stopId = state.stop.stopId,
                activityId = state.stop.activities.first().activityId,
                pinStatus = getPinValidationStatus()
        )
    }

    /**
     * Confirm the Order(Activity) Delivery
     *
     * @param state the current state
     * @return [Stop]
     */
    private fun confirmDeliveryWithPod(state: State): Single<Stop> {
        // Uses only the first activity and its first task, and throws if either list is empty. The
        // proof-of-delivery fields come from the in-memory checklistState, not from the saved
        // copy.
        val activity = state.stop.activities.first()
        val taskDetails = activity.taskDetailsList.first()
        return interactor.confirmDeliveryWithPod(
                currentTripId = state.currentTripId,
                taskId = taskDetails.taskId,
                stopId = state.stop.stopId,
                activityId = activity.activityId,
                orderId = taskDetails.orderId,
                podDeliveryConfirmationArgs = checklistState.extractPodConfirmationArgs())
    }

    private fun createCustomerDetailsList(stop: Stop): List<CustomerChatDetails> {
        val customerDetailsList = mutableListOf<CustomerChatDetails>()
        // Keeps only the activity whose id equals the current single activity's id, so the result
        // holds one chat entry per task of that activity.
        val stopActivities = stop.activities
                .filter { it.activityId == activity?.activityId }
        stopActivities.forEach { activity ->
            activity.taskDetailsList.forEach { task ->
                customerDetailsList.add(CustomerChatDetails(
                        orderId = task.orderId,
                        poNumber = task.poNumber.orEmpty(),
                        customerFullName = task.customerName,
                        customerFirstName = task.billedCustomer?.firstName.orEmpty(),
                        customerLastName = task.billedCustomer?.lastName.orEmpty(),
                        customerEmail = task.email.orEmpty(),
                        customerId = task.customerId.orEmpty(),
                        orderLabelInfo = stop.orderLabelInfo
                ))
            }
        }

        return customerDetailsList
    }

    // Counts the ACTIVITY_FULFILLMENT entries before step, and that count is the index of the
    // activity the step belongs to. Example: for types [ADDRESS_CONFIRMATION,
    // ACTIVITY_FULFILLMENT, ACTIVITY_FULFILLMENT], step 1 finds none before it and maps to
    // activity 0, while step 2 finds the entry at index 1 and maps to activity 1.
    private fun determineActivityIndexForStep(step: Int, allItemTypes: List<ActivityCheckListItemType>): Int {
        var activityIndex = 0
        allItemTypes.forEachIndexed { index, itemType ->
            if (index < step && itemType == ActivityCheckListItemType.ACTIVITY_FULFILLMENT) {
                activityIndex++
            }
        }
        return activityIndex
    }

    private fun displayStopInfo(stop: Stop) {
        // Passes the contact and navigation subjects, so the header buttons emit into
        // setupContactObserver and setupNavigationObserver.
        val stopDetailsUiModel = dropoffMapper.getAccessPointPickupModel(
                stop = stop,
                contactObserver = contactObserver,
                navigateButtonObserver = navigateButtonObserver
        )
        view?.showCustomerDetails(stopDetailsUiModel)
    }

    private fun displayTags(stop: Stop) {
        val tagsUiModel = dropoffMapper.getTags(stop, featureFlagProvider.isColdChainAwarenessEnabled)
        view?.updateTagsContainerView(tagsUiModel)
    }

    /**
     * Checks if the driver has yet to confirm the address.
     *
     * @return True if the driver's last required checklist item was address confirmation and if they have yet
     *         to confirm the address.
     */
    private fun driverHasYetToConfirmAddress(): Boolean {
        val items = getRequiredItemTypes()
        return items.lastOrNull() == ActivityCheckListItemType.ADDRESS_CONFIRMATION && !checklistState.addressConfirmed
    }

    // Collects the proof-of-delivery values gathered by the drop-off location, signature, photo,
    // location and passcode steps into the arguments sent by confirmDeliveryWithPod.
    private fun ActivityChecklistState.extractPodConfirmationArgs() =
            ProofOfDeliveryConfirmationArgs(
                    dropOffLocation = dropOffLocation,
                    signature = signature,
                    photoUri = photoUri,
                    location = location,
                    proofOfDeliveryTime = proofOfDeliveryTime,
                    deliveryPin = customerPasscode
            )

    // Each fetch helper inserts a step object into the load chain. The step writes its result into
    // a presenter cache and re-emits the same State, so the helpers can be chained in any order.
    private fun Single<State>.fetchItems(): Single<State> {
        return flatMap(FetchItemsStep(this@ActivityChecklistPresenter))
    }

    private fun Single<State>.fetchLoadedLocation(): Single<State> {
        return flatMap(FetchLoadedLocationStep(this@ActivityChecklistPresenter))
    }

    private fun Single<State>.fetchTotes(): Single<State> {
        return flatMap(FetchTotesStep(this@ActivityChecklistPresenter))
    }

    private fun getActivityForStep(step: Int, allItemTypes: List<ActivityCheckListItemType>, stop: Stop): Activity? {
        val index = determineActivityIndexForStep(step, allItemTypes)
        // Returns null rather than throwing when the counted index is past the end of the activity
        // list.
        return if (stop.activities.size <= index) null else stop.activities[index]
    }

    private fun getActivityFulfillmentModel(step: Int, allItemTypes: List<ActivityCheckListItemType>, stop: Stop): BaseCheckListUiModel? {
        val activityForStep = getActivityForStep(step, allItemTypes, stop)
        // A null result is dropped by getListItemModels, so that step gets no row.
        return activityForStep?.let {
            activityFulfillmentMapper.getDropoffActivityModel(
                    status = getCheckListState(ActivityCheckListItemType.ACTIVITY_FULFILLMENT, step, stop),
                    proceedNextObserver = proceedNextObserver,
                    step = step,
                    orderId = it.taskDetailsList.lastOrNull()?.orderId ?: EMPTY_VALUE,
                    activityId = it.activityId
            )
        }
    }

    // Customer stops confirm only activities that use neither barcode nor item scanning, and the
    // activities with either flag are left to the scan steps. Other stop types confirm every
    // activity.
    private fun getActivityListForOrderConfirmation(stop: Stop): List<Activity> {
        return if (stop.isTypeCustomer()) {
            stop.activities.filter { !it.featureFlag.scanningEnabled && !it.featureFlag.itemLevelScanningEnabled }
        } else {
            stop.activities
        }
    }

    private fun getActivityOrderModels(
            activity: Activity,
            isOrderLineEnabled: Boolean,
            isLastActivity: Boolean,
            toteTasksTaskIds: Set<String>
    ): List<OrderDetailCheckListItemUiModel> {
        // Only tasks listed in toteTasksTaskIds get a row, and isLastOrder is true just for the
        // final task of the final activity. Example: two activities with 3 and 2 tasks mark only
        // task 1 of activity 1 as the last order.
        val lastIndex = activity.taskDetailsList.lastIndexOrZero()
        return activity.taskDetailsList.mapIndexedNotNull { index, task ->
            val isLastOrder = isLastActivity && index == lastIndex
            if (toteTasksTaskIds.contains(task.taskId)) {
                orderToScanMapper.getOrderToScanModel(task, isOrderLineEnabled, orderlineClickObserver, taskLoadedLocationMap, isLastOrder)
            } else {
                null
            }
        }
    }

    private fun getActivityOrderModelsForItemScan(
            activity: Activity,
            isOrderLineEnabled: Boolean,
            isLastActivity: Boolean
    ): List<OrderDetailCheckListItemUiModel> {
        val lastIndex = activity.taskDetailsList.lastIndexOrZero()
        // Works like getActivityOrderModels without the task id filter, so every task of the
        // activity gets a row.
        return activity.taskDetailsList.mapIndexedNotNull { index, task ->
            val isLastOrder = isLastActivity && index == lastIndex
            orderToScanMapper.getOrderToScanModel(task, isOrderLineEnabled, orderlineClickObserver, taskLoadedLocationMap, isLastOrder)
        }
    }

    private fun getAddressConfirmModel(step: Int, stop: Stop): ReturnAddressConfirmationCheckListItemUIModel {
        return addressConfirmMapper.getReturnAddressConfirmationModel(
                address = stop.accessPoint.address,
                status = getCheckListState(ActivityCheckListItemType.ADDRESS_CONFIRMATION, step, stop),
                proceedNextObserver = proceedNextObserver,
                actionViewObserver = actionViewObserver,
                step = step
        )
    }

    private fun getAgeConfirmationModel(
            step: Int,
            stop: Stop
    ): AgeConfirmationCheckListItemUIModel {
        return ageConfirmationMapper.getAgeConfirmationModel(
            step = step,
            proceedNextObserver = proceedNextObserver,
            status = getCheckListState(ActivityCheckListItemType.AGE_CONFIRMATION, step, stop)
        )
    }


    private fun getAssociateCaptureModel(step: Int, stop: Stop): ReturnAssociateCaptureCheckListItemUIModel {
        return associateCaptureMapper.getReturnAssociateCaptureModel(
            getCheckListState(ItemType.ASSOCIATE_NAME, step, stop),
            proceedNextObserver,
            step
        )
    }

    // The order of the when branches matters. A true flag always wins. Otherwise a stored return
    // reason puts the two return rows in progress and skips every other row. Next, a rejected
    // activity's fulfillment row is skipped. After that, curPosition decides: equal means in
    // progress, a higher curPosition means completed even when the row's flag is false, and a
    // lower one means not started. Example: curPosition 2, no flags and no reason give steps 0 and
    // 1 COMPLETED, step 2 IN_PROGRESS and step 3 NOT_STARTED.
    private fun getCheckListState(
        itemType: ActivityCheckListItemType,
        step: Int,
        stop: Stop
    ): CheckListItemStatus {
        // Maps each type to its done flag. The when has no else branch, so every item type must be
        // listed here.
        val isChecked = when (itemType) {
            ItemType.ADDRESS_CONFIRMATION -> checklistState.addressConfirmed
            ItemType.ITEM_SCAN_CONFIRMATION -> checklistState.itemScanned
            ItemType.BARCODE_SCAN_CONFIRMATION -> checklistState.barcodeScanned
            // The parking spot and the associate name count as done once any value is stored, even
            // a blank one.
            ItemType.PARKING_SPOT -> checklistState.parkingSpot != null
            ItemType.ASSOCIATE_NAME -> checklistState.associateName != null
            ItemType.AGE_CONFIRMATION -> checklistState.ageConfirmed
            // Needs both a successful validation and a non-blank stored passcode. A valid flag
            // with an empty passcode leaves the row open.
            ItemType.CUSTOMER_PASSCODE -> checklistState.isCustomerPasscodeValid && checklistState.customerPasscode.isNotNullOrBlank()
            ItemType.SIGNATURE -> checklistState.signature != null
            ItemType.DROPOFF_LOCATION -> checklistState.dropOffLocation != null
            // A skipped photo counts as done. Otherwise both the original and the compressed
            // photo must exist before the step counts as done.
            ItemType.PHOTO -> checklistState.photoSkipped || (checklistState.photoUri != null && checklistState.compressedPhotoUri != null)
            ItemType.CONTACT_CUSTOMER -> checklistState.contactCustomer
            ItemType.RETURN_ORDER -> checklistState.returnOrder
            ItemType.DIGITAL_DELIVERY -> checklistState.digitalDeliveryVerified
            ItemType.DRIVER_PIN -> checklistState.driverPinConfirmed == DriverPinState.CONFIRMED
            // Looks up the activity for this step and checks that activity's own completion. This
            // rebuilds the required item types on every call.
            ItemType.ACTIVITY_FULFILLMENT -> isActivityComplete(step, stop)
            ItemType.RETURN_BARCODE_SHOW_LABEL -> checklistState.returnLabelScanned
            ItemType.DELIVERY_INSTRUCTIONS -> checklistState.notesConfirmed
            ItemType.CONFIRM_ORDER -> checklistState.orderConfirmed
        }
        return when {
            isChecked -> {
                CheckListItemStatus.COMPLETED
            }
            // Only one of the two return rows exists at a time, and whichever is present stays in
            // progress until its flag becomes true.
            checklistState.returnReason != null && itemType == ItemType.CONTACT_CUSTOMER -> {
                CheckListItemStatus.IN_PROGRESS
            }
            checklistState.returnReason != null && itemType == ItemType.RETURN_ORDER -> {
                CheckListItemStatus.IN_PROGRESS
            }
            checklistState.returnReason != null -> {
                CheckListItemStatus.SKIPPED
            }
            // A rejected activity's fulfillment row shows as skipped only when no return reason is
            // stored, because the branch above catches that case first.
            itemType == ItemType.ACTIVITY_FULFILLMENT && isActivityInReject(step, stop) -> {
                CheckListItemStatus.SKIPPED
            }
            checklistState.curPosition == step -> {
                CheckListItemStatus.IN_PROGRESS
            }
            // This is checked before the curPosition > step branch, so a skipped PIN row that has
            // already been passed shows SKIPPED rather than COMPLETED.
            itemType == ItemType.DRIVER_PIN && checklistState.driverPinConfirmed == DriverPinState.SKIPPED -> {
                CheckListItemStatus.SKIPPED
            }
            checklistState.curPosition > step -> {
                CheckListItemStatus.COMPLETED
            }
            else -> {
                CheckListItemStatus.NOT_STARTED
            }
        }
    }

    // The branch order matters. A stop with several activities that are all rejected, locally or
    // otherwise, is marked rejected locally. Any other stop with several activities is marked
    // completed with the current epoch time. A single-activity customer drop-off is confirmed with
    // proof of delivery, and everything else gets the plain confirmation.
    private fun getConfirmDeliveryType(state: State): Single<Stop> {
        return when {
            hasAllActivitiesBeenRejectedOnMultiDropOff(state.stop) -> {
                interactor.markStopAsRejectedLocally(state.currentTripId, state.stop.stopId)
            }
            state.stop.activities.size > 1 -> interactor.markStopAsCompleted(
                state.currentTripId,
                state.stop.stopId,
                dateUtilsWrapper.getCurrentTimeEpoch()
            )
            state.stop.isCustomerDropOff() -> confirmDeliveryWithPod(state)
            else -> confirmDelivery(state)
        }
    }

    private fun getConfirmOrderModel(currentStep: Int, stop: Stop): ConfirmOrderCheckListItemUiModel {
        // The task ids of the activities being confirmed also serve as the filter, so every task
        // of those activities is listed. The row is flagged as a return when any listed activity
        // is a return.
        val activitiesToConfirm = getActivityListForOrderConfirmation(stop)
        return confirmOrderMapper.getConfirmOrderModel(
            getCheckListState(ItemType.CONFIRM_ORDER, currentStep, stop),
            currentStep,
            activitiesToConfirm.any { it.isTypeReturn() },
            getOrdersToVerify(activitiesToConfirm, arrayListOf<String>().apply {
                for (activity in activitiesToConfirm) {
                    addAll(activity.taskIds)
                }
            }),
            proceedNextObserver,
            collapseButtonObserver
        )
    }

    private fun getContactCustomerModel(currentStep: Int, stop: Stop): ContactCustomerCheckListItemUIModel {
        // getReturnWaitTime supplies the remaining return wait shown on the contact row. Both the
        // contact and the issue-resolved subjects are attached to this row.
        return contactCustomerCheckListItemMapper.getContactCustomerModel(
            currentStep,
            getCheckListState(ItemType.CONTACT_CUSTOMER, currentStep, stop),
            contactCustomerObserver,
            issueResolvedObserver,
            getReturnWaitTime(stop)
        )
    }

    private fun getDigitalDeliveryModel(currentStep: Int, stop: Stop): DigitalDeliveryCheckListUIModel {
        return digitalDeliveryMapper.getDigitalDeliveryModel(
            currentStep,
            proceedNextObserver,
            getCheckListState(ItemType.DIGITAL_DELIVERY, currentStep, stop)
        )
    }

    private fun getDriverPinModel(currentStep: Int, stop: Stop): DriverPINCheckListItemUiModel {
        // The PIN comes from the stop metadata and is empty when there is none. The current
        // driverPinConfirmed value is passed through so the row matches the request state.
        return returnDriverPINCheckListItemMapper.getReturnDriverPINModel(
            currentStep,
            getCheckListState(ItemType.DRIVER_PIN, currentStep, stop),
            stop.stopMetaData?.pin.orEmpty(),
            proceedNextObserver,
            collapseButtonObserver,
            checklistState.driverPinConfirmed
        )
    }

    private fun getItemScanLabelsModel(currentStep: Int, stop: Stop): ItemScanLabelsCheckListItemUiModel {
        // Only activities with item scanning enabled contribute orders. The item data comes from
        // primaryTasks, which FetchItemsStep or refreshScanItemsCache fill.
        val activities = stop.activities.filter { it.isItemScanningEnabled() }
        return itemScanLabelsMapper.getItemScanLabelUiModel(
            getCheckListState(ItemType.ITEM_SCAN_CONFIRMATION, currentStep, stop),
            currentStep,
            getOrdersToVerifyForItemScan(activities), primaryTasks, proceedNextObserver, collapseButtonObserver, checklistState.scannedItemsCount
        )
    }

    private fun getCustomerPasscodeModel(currentStep: Int, stop: Stop): CustomerPasscodeValidationListItemUIModel {
        // The last entered passcode and its validity are passed to the mapper. Submissions from
        // this row go through validatePasscodeObserver to handleValidatePasscodeObserver.
        return customerPasscodeValidationListItemMapper.getCustomerPasscodeValidationModel(
            currentStep,
            getCheckListState(ItemType.CUSTOMER_PASSCODE, currentStep, stop),
            actionViewObserver, validatePasscodeObserver, checklistState.customerPasscode, checklistState.isCustomerPasscodeValid
        )
    }

    private fun getDropOffLocationModel(currentStep: Int, stop: Stop): DropOffLocationCheckListItemUIModel {
        return dropOffLocationMapper.getDropOffLocationModel(
            currentStep,
            getCheckListState(ItemType.DROPOFF_LOCATION, currentStep, stop),
            proceedNextObserver,
            actionViewObserver,
            checklistState.dropOffLocation
        )
    }
    
    private fun getDeliveryInstructionsModel(
        currentStep: Int,
        activity: Activity,
        stop: Stop
    ): DeliveryInstructionsCheckListItemUIModel {
        // The activity model is built for drop-off activities that have alcohol, contactless,
        // unattended or signature tasks. Otherwise the stop-level return model is built, as
        // normally happens on the store path, where isReturnInstructionsRequired added this row.
        return if (isDeliveryInstructionsRequired(activity)) {
            deliveryInstructionsMapper.getDeliveryInstructionsModel(
                    activity,
                getCheckListState(ItemType.DELIVERY_INSTRUCTIONS, currentStep, stop),
                proceedNextObserver,
                currentStep
            )
        } else {
            deliveryInstructionsMapper.getReturnDeliveryInstructionsModel(
                    stop,
                getCheckListState(ItemType.DELIVERY_INSTRUCTIONS, currentStep, stop),
                proceedNextObserver,
                currentStep
            )
        }
    }
    
    // Maps each type to its UI model and uses the list index as the step. Null results are
    // dropped: a fulfillment step with no matching activity, or a single-activity-only row while
    // activity is null. Positions in the returned list can therefore differ from the step numbers
    // the models carry.
    private fun getListItemModels(stop: Stop, requiredItemTypes: List<ActivityCheckListItemType>): List<BaseCheckListUiModel> {
        return requiredItemTypes.mapIndexedNotNull { index, itemType ->
            when (itemType) {
                ItemType.ADDRESS_CONFIRMATION -> getAddressConfirmModel(index, stop)
                ItemType.ITEM_SCAN_CONFIRMATION -> getItemScanLabelsModel(index, stop)
                ItemType.BARCODE_SCAN_CONFIRMATION -> getScanLabelsModel(index, stop)
                ItemType.PARKING_SPOT -> getParkingSpotModel(index, stop)
                ItemType.ASSOCIATE_NAME -> getAssociateCaptureModel(index, stop)
                ItemType.AGE_CONFIRMATION -> getAgeConfirmationModel(index, stop)
                ItemType.CUSTOMER_PASSCODE -> getCustomerPasscodeModel(index, stop)
                ItemType.SIGNATURE -> getSignatureModel(index, stop)
                ItemType.DROPOFF_LOCATION -> getDropOffLocationModel(index, stop)
                ItemType.PHOTO -> getTakePhotoModel(index, stop)
                ItemType.CONTACT_CUSTOMER -> getContactCustomerModel(index, stop)
                ItemType.RETURN_ORDER -> getReturnOrderModel(index, stop)
                ItemType.DIGITAL_DELIVERY -> getDigitalDeliveryModel(index, stop)
                ItemType.DRIVER_PIN -> getDriverPinModel(index, stop)
                ItemType.ACTIVITY_FULFILLMENT -> getActivityFulfillmentModel(index, requiredItemTypes, stop)
                // The return label and delivery instruction rows need a single activity, so they
                // never appear on multi-activity stops even if their type is in the list.
                ItemType.RETURN_BARCODE_SHOW_LABEL -> withSingleActivity("returnLabelModel") { activity ->
                    getReturnLabelModel(index, activity, stop)
                }
                ItemType.DELIVERY_INSTRUCTIONS -> withSingleActivity("deliveryInstructionsModel") { activity ->
                    getDeliveryInstructionsModel(index, activity, stop)
                }
                ItemType.CONFIRM_ORDER -> getConfirmOrderModel(index, stop)
            }
        }
    }
    
    private fun getMapMetadata(stop: Stop): MapMetadata {
        // Navigation to the stop always uses walking mode. The address text, the access point
        // coordinates and the stop's navigation settings are passed together.
        return MapMetadata(
            stop.accessPoint.address.toString(),
            LatLng(
                stop.accessPoint.latLong.lat,
                stop.accessPoint.latLong.lng
            ),
            useAddressForNavigation = stop.accessPoint.useAddressForNavigation,
            latLongSource = stop.accessPoint.latLongSource,
            reverseGeoCodeEnabled = featureFlagProvider.isReverseGeoCodeEnabled,
            isReverseGeocodeVerifiedWithGoogleApi = stop.accessPoint.isReverseGeocodeVerifiedWithGoogleApi,
            navigationMode = MapManager.NavigationMode.NAVIGATION_MODE_WALKING
        )
    }
    
    private fun getOrdersToVerify(activities: List<Activity>, toteTasksTaskIds: List<String>): List<OrderDetailCheckListItemUiModel> {
        // A set makes each per-task membership check constant time. Only the activity at
        // lastActivityIndex can contain the row marked as the final order.
        val toteTaskIdSet = toteTasksTaskIds.toSet()
        val isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled
        val lastActivityIndex = activities.lastIndexOrZero()
        return activities.mapIndexed { index, activity ->
            getActivityOrderModels(activity, isOrderLineEnabled, index == lastActivityIndex, toteTaskIdSet)
        }.flatten()
    }
    
    private fun getOrdersToVerifyForItemScan(activities: List<Activity>): List<OrderDetailCheckListItemUiModel> {
        val isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled
        val lastActivityIndex = activities.lastIndexOrZero()
        return activities.mapIndexed { index, activity ->
            getActivityOrderModelsForItemScan(activity, isOrderLineEnabled, index == lastActivityIndex)
        }.flatten()
    }

    private fun getParkingSpotModel(step: Int, stop: Stop): ParkingBayCheckListItemUiModel {
        return parkingSpotMapper.getParkingBayModel(
                step,
                getCheckListState(ActivityCheckListItemType.PARKING_SPOT, step, stop),
                checklistState.parkingSpot,
                proceedNextObserver,
                actionViewObserver
        )
    }

    private fun getPinValidationStatus(): PinStatus {
        // Maps the PIN outcome sent with the plain confirmation. Any state other than CONFIRMED or
        // SKIPPED, such as FAILED or LOADING, is sent as NOT_AVAILABLE.
        return when (checklistState.driverPinConfirmed) {
            DriverPinState.CONFIRMED -> PinStatus.SUCCESS
            DriverPinState.SKIPPED -> PinStatus.SKIPPED
            else -> PinStatus.NOT_AVAILABLE
        }
    }

    // Rebuilt from scratch on every call from the stop and checklistState, so the list changes as
    // soon as a flag such as returnReason or contactCustomer changes. Callers convert a type into
    // a step number with indexOf on this list.
    private fun getRequiredItemTypes(): List<ActivityCheckListItemType> {
        val stop = state?.stop ?: return emptyList()

        val items = ArrayList<ActivityCheckListItemType>()

        when {
            // A null activity selects the multi-activity list, whatever the stop type.
            activity == null -> addMultiActivityItems(items, stop)
            stop.isTypeCustomer() -> addSingleActivityDropOffItems(items, activity!!, stop)
            stop.isTypeStore() -> handleStoreDropOffItems(items, activity!!, stop)
            else -> logger.printErrorLog(logTag, IllegalStateException("Cannot get required item types for: $activity, $stop"))
        }

        // A stop that is neither a customer nor a store type is logged and gets an empty list.
        // That renders no rows, and checkIfAllCompleted then reports true.
        return items
    }

    private fun getReturnLabelModel(
            step: Int,
            activity: Activity,
            stop: Stop
    ): ReturnLabelCheckListItemUIModel {
        return returnLabelMapper.getReturnLabelModel(
                activity,
                true,
                step,
                getCheckListState(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL, step, stop),
                proceedNextObserver,
                actionViewObserver,
                returnLabelObserver
        )
    }

    private fun getReturnOrderModel(step: Int, stop: Stop): ReturnOrderCheckListItemUIModel {
        return returnOrderCheckListItemMapper.getReturnOrderModel(
            step,
            getCheckListState(ActivityCheckListItemType.RETURN_ORDER, step, stop),
            issueResolvedObserver,
            returnOrderObserver
        )
    }

    private fun getReturnWaitTime(stop: Stop) =
            interactor.getRemainingWaitDurationForReturn(rejectionInteractor.getTimestampToReturnOrder(stop))


    private fun getScanLabelsModel(step: Int, stop: Stop): ScanLabelsCheckListItemUiModel {
        val checkListState = getCheckListState(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION, step, stop)
        // Only tasks that have totes are listed, because the task ids from tasksWithTotes are
        // passed as the filter.
        val orders = getOrdersToVerify(stop.activities, tasksWithTotes.map { it.taskId })

        return scanLabelsMapper.getScanLabelsUiModel(
                status = checkListState,
                index = step,
                orders = orders,
                tasksWithTotes = tasksWithTotes,
                proceedNextObserver = proceedNextObserver,
                collapseButtonObserver = collapseButtonObserver,
                scannedItemsCount = checklistState.scannedTotesCount
        )
    }

    private fun getSignatureModel(step: Int, stop: Stop) =
            signatureMapper.getSignatureModel(
                    step,
                    getCheckListState(ActivityCheckListItemType.SIGNATURE, step, stop),
                    proceedNextObserver
            )

    private fun getTakePhotoModel(step: Int, stop: Stop): TakePhotoCheckListItemUIModel {
        // Skipping is offered only when the feature flag allows it.
        val takePhotoCheckListSettings = TakePhotoCheckListSettings(skipTakePhotoObserver, featureFlagProvider.canSkipPhotoPOD)

        // The compressed photo uri is null until onPhotoUriResized stores it, and it is converted
        // back to a Uri for the mapper.
        return takePhotoMapper.getTakePhotoModel(
                step,
                getCheckListState(ActivityCheckListItemType.PHOTO, step, stop),
                proceedNextObserver,
                actionViewObserver,
                photoInfoIconObserver,
                takePhotoCheckListSettings,
                checklistState.compressedPhotoUri?.let(uriWrapper::getUri)
        )
    }

    // Handles a row's secondary action, and types not listed here are ignored. The photo and
    // return label actions need a single activity, and the return label shows the activity's first
    // task id, which throws if the activity has no tasks.
    internal fun handleActionViewClicked(uiModel: BaseCheckListUiModel) {
        when (uiModel) {
            is ReturnAddressConfirmationCheckListItemUIModel -> view?.showAddressConfirmationBottomSheet()
            is CustomerPasscodeValidationListItemUIModel -> view?.showCustomerPasscodeInfoAlert()
            is ParkingBayCheckListItemUiModel -> showParkingBayView()
            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()
            is TakePhotoCheckListItemUIModel ->
                withSingleActivity("navigateToTakePicture") { navigateToTakePicture(it) }
            is ReturnLabelCheckListItemUIModel ->
                withSingleActivity("showOrderlinesView") { showOrderlinesView(it.taskIds.first()) }
        }
    }

    private fun handleConfirmReturnDriverPinRequest(activity: Activity, state: State) {
        // LOADING is saved before the request. A reload during the request therefore shows the
        // pending state, handleDriverPinLoading can resend the request if the screen is rebuilt
        // first, and onReturnDriverPinConfirmed ignores repeated taps.
        updateReturnDriverPinCheckListState(driverPinConfirmed = DriverPinState.LOADING)
        reloadCheckList()

        // Sends the activity type name with the trip and stop ids. doFinally reloads after either
        // outcome, so the final PIN state is drawn.
        interactor.confirmReturnDriverPinCode(state.currentTripId, state.stop.stopId, activity.type.name)
                .applySchedulers()
                .doFinally { reloadCheckList() }
                .subscribe(
                        { pinResponse ->
                            handleReturnDriverPinResponse(pinResponse, activity, state)
                            logger.printLog(logTag, "Return Driver Code confirmation: ${pinResponse.status.name}")
                        },
                        { error ->
                            handleReturnDriverPinResponseFailure(activity, state)
                            logger.printErrorLog(logTag, error, "error in Return Driver Code confirmation")
                        }
                )
                .autoDispose()
    }

    private fun handleDeliveryIssueButton() {
        // The other options are hidden once any activity update has happened, once one of several
        // fulfillment rows is completed, or while a return reason is stored.
        if (checklistState.hasActivityUpdateOccurred || isAtLeastOneActivityCompleted() || checklistState.returnReason != null) {
            view?.hideOtherOptions()
        } else {
            view?.showOtherOptions()
        }
    }

    // If the saved state is still LOADING from an earlier attempt, the request is sent again for
    // the first activity. The State passes through unchanged either way, and the rest of the load
    // does not wait for the PIN request to finish.
    private fun handleDriverPinLoading(source: Single<State>): Single<State> =
            source.flatMap { state ->
                if (checklistState.driverPinConfirmed == DriverPinState.LOADING) {
                    handleConfirmReturnDriverPinRequest(state.stop.activities.first(), state)
                }

                Single.just(state)
            }

    // Handles the status read after the verification flow finishes. The status is written to the
    // local stop first. NONE or APPROVED continues to completion, and any other status returns
    // home.
    private fun handleIdVerificationConfirmRequest(idvStatusUpdateResponse: IdVerificationDmsResponse) {
        logger.printLog(logTag, "getIdVerificationStatusResponse: $idvStatusUpdateResponse")
        val idvStatus = idvStatusUpdateResponse.status
        updateStopIdvStatus(idvStatus)
        when (idvStatus) {
            IdvStatus.NONE, IdvStatus.APPROVED ->
                proceedToCompletion()
            else -> {
                logger.printLog(logTag, "handleIdVerificationConfirmRequest Invalid status. navigating to Home")
                view?.navigateToHome()
            }
        }
    }

    // Handles the status update sent at completion. NEEDED, REQUESTED or EXPIRED shows the
    // disclaimer and a notification. NONE or APPROVED completes, CREATED, DECLINED or
    // MANUAL_REVIEW return home, and any other status does nothing.
    private fun handleIdVerificationStatusUpdate(idvStatusUpdateResponse: IdvStatusUpdateResponse) {
        logger.printLog(logTag, "idvStatusUpdateResponse: $idvStatusUpdateResponse")
        val idvStatus = idvStatusUpdateResponse.idv.status
        // The status is written locally before branching, so the stop records it even when the
        // flow goes home.
        updateStopIdvStatus(idvStatus)
        when (idvStatus) {
            IdvStatus.NEEDED, IdvStatus.REQUESTED, IdvStatus.EXPIRED -> {
                view?.showOnTripIdVerificationDisclaimer()
                idVerificationNotificationHandler.showDropOffCompleteNotification()
            }
            IdvStatus.NONE, IdvStatus.APPROVED -> proceedToCompletion()
            IdvStatus.CREATED, IdvStatus.DECLINED, IdvStatus.MANUAL_REVIEW -> {
                logger.printLog(logTag, "handleIdVerificationStatus navigate to Home due to failed status")
                view?.navigateToHome()
            }
            else -> {}
        }
    }

    internal fun handleLoadRejectReasonCodesSuccess(returnReasons: List<ReturnReason>) {
        view?.launchReturnReasonsBottomSheet(ArrayList(returnReasons))
    }

    private fun handleNextButtonClickForItems() {
        val state = state ?: return

        // With no item-scan task ids there is nothing to scan, so the row is completed directly
        // with a count of 0. Otherwise the item scan screen opens for the stop.
        val taskIds = state.stop.getAllItemScanRequiredTaskIds()

        if (taskIds.isNotEmpty()) {
            view?.showItemScan(
                tripId = state.currentTripId,
                stopId = state.stop.stopId,
                contextHelpCategory = state.stop.contextHelpCategory
            )
        } else {
            onItemScanCompleted(0, true)
        }
    }

    // An SMS number in the contact info offers the contact sheet. Without one, the dialer opens
    // with the access point phone number.
    private fun handleOnContactInfoReceived(phoneNumber: String, contactInfo: ContactInfo, sourceScreen: SourceScreen) {
        if (contactInfo.smsNumber.isNotNullOrEmpty()) {
            view?.showContactCustomerBottomSheet(contactInfo, sourceScreen = sourceScreen)
        } else {
            view?.launchPhoneDialer(phoneNumber)
        }
    }

    // Prepares the inquiry data for the on-trip drop-off flow from the current driver and hands it
    // to the view. Any failure shows an error and returns home.
    private fun handleOnTripIdVerification() {
        autoDispose(applySchedulers(driverInteractor.getDriver().map {
            return@map inquiryDataManager.prepareDriverInquiryData(it, idFlowProvider.getOnTripDropOffFlow())
        }).subscribe({
            logger.printLog("ReturnChecklistPresenter", "handleOnTripIdVerification: $it")
            view?.triggerOnTripIdVerification(it)
        }, {
            logger.printErrorLog("ReturnChecklistPresenter", it, "Error in handling onTripIdVerification status update for dropoff")
            showErrorAndNavigateToHome()
        }))
    }

    // Sends the on-end-trip verification status update for this stop, retrying up to three more
    // times on error, with the progress bar shown for the whole attempt. The stop type is resolved
    // with StopType.getByValue, and a final failure shows an error and returns home.
    private fun handleOnTripIdVerificationStatusUpdate() {
        val stop = state?.stop ?: return
        state?.currentTripId?.run {
            autoDispose(applySchedulers(personaInteractor.updateIdVerificationStatus(this, stop.stopId, StopType.getByValue(stop.type), IdVerificationType.ON_END_TRIP_VERIFICATION)
                    .retry(3))
                    .doOnSubscribe {
                        view?.showProgressBar()
                    }
                    .doFinally {
                        view?.hideProgressBar()
                    }
                    .subscribe({ response ->
                        handleIdVerificationStatusUpdate(response)
                    }, {
                        logger.printErrorLog("ReturnChecklistPresenter", it, "Error in handling onTripIdVerification status update for dropoff")
                        showErrorAndNavigateToHome()
                    }))
        }
    }

    // Receives every proceed emission, and each row type starts its own flow. Rows that need a
    // single activity go through withSingleActivity, which does nothing for stops with several
    // activities. Nothing happens before the first load sets state.
    fun handleProceedToNextStep(model: BaseCheckListUiModel) {
        val activeState = state ?: return
        when (model) {
            is ReturnAddressConfirmationCheckListItemUIModel -> onAddressConfirmedCompleted(activeState)
            is ScanLabelsCheckListItemUiModel -> {
                view?.showBarcodeScan(activeState.currentTripId, activeState.stop.stopId, activeState.stop.contextHelpCategory)
            }
            is ItemScanLabelsCheckListItemUiModel -> handleNextButtonClickForItems()
            is ParkingBayCheckListItemUiModel -> showParkingBayView()
            is ReturnLabelCheckListItemUIModel -> withSingleActivity("showReturnLabels") { showReturnLabels(false, it) }
            is ReturnAssociateCaptureCheckListItemUIModel -> view?.showAssociateCapture()
            is ConfirmOrderCheckListItemUiModel -> onOrderConfirmationCompleted()
            is DeliveryInstructionsCheckListItemUIModel -> onDeliveryInstructionCompleted()
            is AgeConfirmationCheckListItemUIModel -> withSingleActivity("navigateToAgeVerification") { navigateToAgeVerification(it) }
            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()
            is TakePhotoCheckListItemUIModel -> withSingleActivity("onPhotoCheckListItemClicked") { onPhotoCheckListItemClicked(it, activeState.driverUserId)}
            is SignatureCheckListItemUIModel -> {withSingleActivity("navigateToUserSignature") {
               view?.navigateToUserSignature(it.taskIds.first())
            }}
            is ContactCustomerCheckListItemUIModel -> onContactCustomerCompleted()
            is ReturnOrderCheckListItemUIModel -> onReturnOrderCompleted()
            is DigitalDeliveryCheckListUIModel -> onDigitalDeliveryCompleted()
            is DriverPINCheckListItemUiModel -> withSingleActivity("onReturnDriverPinConfirmed") { onReturnDriverPinConfirmed(it, activeState) }
            is ActivityFulfillmentCheckListItemUIModel -> {
                startActivityFulfillment(model, activeState)
            }
        }
    }

    private fun handleReturnDriverPinResponse(response: PinResponse, activity: Activity, state: State) {
        // Any status other than SUCCESS takes the same path as a failed request.
        if (response.status == PinStatus.SUCCESS) {
            handleReturnDriverPinResponseSuccess()
        } else {
            handleReturnDriverPinResponseFailure(activity, state)
        }
    }

    // FAILED is saved before the skip check. If skipping is allowed the row is skipped; otherwise
    // an error snackbar is shown, and since the state is no longer LOADING, the driver can tap
    // again.
    private fun handleReturnDriverPinResponseFailure(activity: Activity, state: State) {
        updateReturnDriverPinCheckListState(driverPinConfirmed = DriverPinState.FAILED)
        if (canSkipReturnDriverPin(activity)) {
            skipReturnDriverPin(activity, state)
        } else {
            view?.showReturnDriverPinErrorSnackBar()
        }
    }

    private fun handleReturnDriverPinResponseSuccess() {
        // Cancels any pending return wait timer.
        timerSubscription?.dispose()
        // curPosition moves just past the PIN row. Example: types [PARKING_SPOT,
        // DELIVERY_INSTRUCTIONS, DRIVER_PIN, ...] put the PIN at index 2, so curPosition becomes
        // 3. If DRIVER_PIN is missing, indexOf gives -1 and curPosition becomes 0.
        val stepNumber = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DRIVER_PIN)+1
        updateReturnDriverPinCheckListState(curPosition = stepNumber, driverPinConfirmed = DriverPinState.CONFIRMED)
    }

    // Only return label models react; any other model emitted on this subject is ignored.
    private fun handleReturnLabelClicked(uiModel: BaseCheckListUiModel, activity: Activity) {
        when(uiModel) {
            is ReturnLabelCheckListItemUIModel -> showReturnLabels(true, activity)
        }
    }

    private fun handleReturnOrder(reason: ReturnReason, state: State) {
        // When return friction can be skipped, the contact row counts as done at once and
        // RETURN_ORDER takes its place. Otherwise contactCustomer is set to false and the wait
        // timer starts.
        if (rejectionInteractor.canSkipReturnFriction(reason, state.stop)) {
            updateRejectionCheckListState(contactCustomer = true)
        } else {
            updateRejectionCheckListState(contactCustomer = false)
            startReturnFrictionFlow(state.stop)
        }
    }

    // The order matters. The reason is stored first because getRequiredItemTypes and
    // getCheckListState read it during the address check and the friction decision. The final
    // reload then draws every other row as skipped.
    private fun handleReturnReason(reason: ReturnReason, state: State) {
        updateReturnReasonCheckListState(reason)
        checkIfAddressHasBeenConfirmed(reason, state)
        handleReturnOrder(reason, state)
        reloadCheckList()
    }

    private fun handleSkipTakePhotoStep() {
        // Moves past PHOTO and marks the photo as skipped, which getCheckListState counts as done.
        updatePhotoCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.PHOTO)+1, photoSkipped = true)
        reloadCheckList()
    }

    // Builds the store drop-off checklist. The return label and confirm order rows exclude each
    // other: a drop-off activity needing a barcode scan gets the label row, a return activity
    // otherwise gets CONFIRM_ORDER, and any other activity gets neither.
    private fun handleStoreDropOffItems(items: MutableList<ActivityCheckListItemType>, activity: Activity, stop: Stop) {
        if (isParkingSpotRequired(stop)) {
            items.add(ActivityCheckListItemType.PARKING_SPOT)
        }
        // isReturnInstructionsRequired checks the same condition as isReturnDriverPinRequired, so
        // the instruction and PIN rows appear together.
        if (isReturnInstructionsRequired(activity, stop)) {
            items.add(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        }
        if (isReturnDriverPinRequired(activity, stop)) {
            items.add(ActivityCheckListItemType.DRIVER_PIN)
        }
        if (isReturnLabelShowRequired(activity)) {
            items.add(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL)
        } else if (activity.isTypeReturn()) {
            items.add(ActivityCheckListItemType.CONFIRM_ORDER)
        }
        if (isAssociateCaptureRequired(activity)) {
            items.add(ActivityCheckListItemType.ASSOCIATE_NAME)
        }
    }

    private fun handleValidateLocationError(throwable: Throwable, location: Location? = null) {
        // A failed location validation still confirms the address, so the address row does not
        // stay open after a failed check.
        updateChecklistStateForAddressConfirmation()
        logger.printErrorLog("ActivityChecklistPresenter",
            throwable,
            "Something went wrong while verifying validate location of driver $location")
    }

    private fun handleValidateLocationSuccess(tripId: String,
                                              stopId: String,
                                              estimatedArrivalTime: EstimatedArrivalTime,
                                              location: Location,
                                              fraudMaxRetryCount: Int,
                                              state: State) {
        // Arrival is confirmed when the response says so. Otherwise the at-home fraud sheet is
        // shown when the fraud manager allows it for the max retry count, and when it does not,
        // the address is confirmed anyway.
        if (estimatedArrivalTime.shouldConfirmArrival()) {
            updateChecklistStateForAddressConfirmation()
        } else if(fraudDetectionManager.canDisplayAtHomeFraudSheet(fraudMaxRetryCount)) {
            //show bottom sheet
            showGeofenceBottomSheet(state, estimatedArrivalTime, tripId,
                    stopId, location, estimatedArrivalTime.validationSource)
        } else {
            updateChecklistStateForAddressConfirmation()
        }
    }

    // The validation runs inside Single.defer, so the activity is read at subscription time. A
    // stop with several activities yields false, which is stored as an invalid attempt and shows
    // the error snackbar. Request errors are only logged and leave the state unchanged.
    fun handleValidatePasscodeObserver(insertedPasscode: String) {
        state?.let { currentState ->
            Single.defer {
                withSingleActivity("Customer Passcode Validation") { activity ->
                    PasscodeValidationStep(this, currentState, insertedPasscode).invoke(activity)
                } ?: Single.just(false)
            }
                .applySchedulers()
                .subscribe(
                    { passed ->
                        updateCustomerPasscodeChecklistState(insertedPasscode, passed)
                        // A failed attempt is still stored with its passcode before the snackbar
                        // shows.
                        if (!passed) {
                            view?.showCustomerPasscodeErrorSnackBar()
                        }
                    },
                    { error ->
                        logger.printErrorLog(
                            TAG,
                            error,
                            "Error while validating the customer passcode"
                        )
                    }
                )
                .autoDispose()
        }
    }

    // Applies only to stops with more than one activity, so a single rejected activity returns
    // false here.
    private fun hasAllActivitiesBeenRejectedOnMultiDropOff(stop: Stop): Boolean {
        if (stop.activities.size > 1) {
            return stop.activities.all { activityToCheck ->
                activityToCheck.isRejectedOrRejectedLocally()
            }
        }
        return false
    }

    // Resolves this step's activity by counting fulfillment entries in a freshly built type list.
    // A step with no activity is not complete.
    private fun isActivityComplete(step: Int, stop: Stop): Boolean {
        val activity = getActivityForStep(step, getRequiredItemTypes(), stop)
        return activity?.isCompleted() ?: false
    }

    private fun isActivityInReject(step: Int, stop: Stop): Boolean {
        val activity = getActivityForStep(step, getRequiredItemTypes(), stop)
        return activity?.isRejectedOrRejectedLocally() ?: false
    }

    private fun isAddressConfirmationRequired(activity: Activity): Boolean {
        return activity.isTypeDropOff()
    }

    private fun isAgeConfirmationRequired(activity: Activity): Boolean {
        return when {
            activity.isTypeDropOff() -> {
                // Any age-restricted task makes the whole drop-off activity need age confirmation.
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.ageRestriction
                }
            }
            else -> false
        }
    }

    private fun isAssociateCaptureRequired(activity: Activity): Boolean {
        return when {
            // Any task that asks for associate info on return adds the associate row for a return
            // or drop-off activity.
            activity.isReturnOrDropOff() -> {
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.captureAssociateInfoOnReturn
                }
            }
            else -> false
        }
    }

    // Needs more than one fulfillment row, so a stop with a single fulfillment row never counts
    // here, even when that row is completed.
    private fun isAtLeastOneActivityCompleted(): Boolean {
        return checklistModels
            .filterIsInstance<ActivityFulfillmentCheckListItemUIModel>()
            .let { activityItems ->
                activityItems.size > 1 && activityItems.any { it.status.isCompleted }
            }
    }

    private fun isBarcodeScanRequired(stop: Stop): Boolean {
        // Any single activity with scanning enabled adds the barcode row for the whole stop.
        return stop.activities.any { activity ->
            activity.featureFlag.scanningEnabled
        }
    }

    private fun isContactCustomerRequired(): Boolean {
        // Stays true until the contact row is done. For the same state it is never true together
        // with isReturnOrderRequired.
        return (checklistState.returnReason != null && checklistState.contactCustomer.not())
    }

    private fun isCustomerPasscodeValidationCompleted(activity: Activity): Boolean {
        // True only when the drop-off requires a proof-of-delivery passcode and a passcode has
        // been validated. removeCustomerPasscodeReturnReasonIfNeeded uses it to drop the LMD1116
        // reason.
        return podInteractor.isPinValidationForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        ) && checklistState.isCustomerPasscodeValid
    }

    private fun isCustomerPasscodeValidationNeeded(stop: Stop): Boolean {
        // Stops with several activities never get the passcode row, because withSingleActivity
        // returns null and the result falls back to false.
        return withSingleActivity("Customer Passcode Validation") {
            podInteractor.isPinValidationForPODRequired(
                isCustomerDropOff = stop.isCustomerDropOff(),
                currentActivityTaskDetails = it.taskDetailsList
            )
        } ?: false
    }

    private fun isDeliveryInstructionsRequired(activity: Activity): Boolean {
        return when {
            activity.isTypeDropOff() -> {
                // Alcohol, contactless, unattended eligibility or a required signature on any task
                // adds the instructions row.
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.hasAlcohol ||
                            taskDetail.taskAttributes.isContactless ||
                            taskDetail.taskAttributes.unattendedEligibility ||
                            taskDetail.taskAttributes.signatureRequired
                }
            }
            else -> false
        }
    }

    private fun isDigitalDeliveryRequired(activity: Activity): Boolean {
        // Needs the feature flag, a drop-off activity and at least one task with alcohol or
        // pharmacy.
        return featureFlagProvider.isDigitalDeliveryEnabled && activity.isTypeDropOff() && activity.taskDetailsList.any { taskDetail ->
            taskDetail.taskAttributes.hasAlcohol || taskDetail.taskAttributes.hasPharmacy
        }
    }

    private fun isDropOffLocationRequired(activity: Activity): Boolean {
        // The proof-of-delivery requirements for drop-off location, photo and signature are all
        // decided by podInteractor from the drop-off flag and the task details.
        return podInteractor.isDropOffLocationForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    private fun isIdVerificationPending(stop: Stop): Boolean {
        // Example: a customer stop with a return reason gives false whatever the stop's pending
        // flag says. A store stop with a reason, or a customer stop without one, defers to
        // isIdVerificationPendingAtReturnOrDropOff.
        return ((stop.isTypeCustomer() && checklistState.returnReason != null).not()) &&
                stop.isIdVerificationPendingAtReturnOrDropOff()
    }

    private fun isOrderConfirmationRequired(stop: Stop): Boolean {
        return stop.activities.any { activity ->
            !activity.featureFlag.scanningEnabled && !activity.featureFlag.itemLevelScanningEnabled
        }
    }

    private fun isParkingSpotRequired(stop: Stop): Boolean {
        // Missing metadata counts as no parking spot.
        return stop.stopMetaData?.spotEnabled ?: false
    }

    private fun isPhotoRequired(activity: Activity): Boolean {
        return podInteractor.isPhotoForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    private fun isReturnDriverPinRequired(activity: Activity, stop: Stop): Boolean {
        // Needs a return or drop-off activity at a store stop whose metadata carries a non-empty
        // PIN.
        return activity.isReturnOrDropOff() && stop.isTypeStore() && stop.stopMetaData?.pin.isNotNullOrEmpty()
    }

    private fun isReturnInstructionsRequired(activity: Activity, stop: Stop): Boolean {
        return (activity.isReturnOrDropOff() && stop.isTypeStore() && stop.stopMetaData?.pin.isNotNullOrEmpty())
    }

    private fun isReturnLabelShowRequired(activity: Activity): Boolean {
        return activity.isTypeDropOff() && activity.needsBarcodeScan()
    }

    private fun isReturnOrderRequired(): Boolean {
        // Becomes true once contact is done, whether by the driver, the wait timer or a friction
        // skip, while the reason is still stored.
        return checklistState.returnReason != null && checklistState.contactCustomer
    }

    private fun isSignatureRequired(activity: Activity): Boolean {
        return podInteractor.isSignatureForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    // Loads everything the checklist needs in one chain. The zip lambda sets activity,
    // checklistState and state as side effects, and the later steps and handleDriverPinLoading
    // read those through the presenter. The steps then run in order: pending PIN retry, totes,
    // items and loaded locations, after which onStopFetched renders. Errors go to
    // onStopFetchError.
    private fun loadCheckList(stopId: String) {
        Single.zip(
            interactor.fetchStop(stopId),
            interactor.fetchDriverUserId(),
            interactor.fetchCurrentTripId(),
            interactor.fetchChecklistState(stopId),
            { stop: Stop, userId: String, currentTripId: String, checklistState: ActivityChecklistState ->
                if (stop.activities.size == 1) {
                    // Assigned only for single-activity stops; otherwise the property keeps its
                    // current value.
                    activity = stop.activities.first()
                }
                this@ActivityChecklistPresenter.checklistState = checklistState
                val state = State(
                    currentTripId,
                    stop,
                    userId
                )
                this@ActivityChecklistPresenter.state = state
                state
            }
        )
            .let { handleDriverPinLoading(it) }
            .fetchTotes()
            .fetchItems()
            .fetchLoadedLocation()
            .applySchedulers()
            .doOnSubscribe {
                // onStopFetched and onStopFetchError both hide the progress bar shown here.
                view?.showProgressBar()
            }
            .subscribe(::onStopFetched, ::onStopFetchError)
            .autoDispose()
    }

    // The minimum age is the highest across the activity's tasks, and maxOf throws if the task
    // list is empty. Example: tasks needing 18 and 21 give 21.
    private fun navigateToAgeVerification(activity: Activity) {
        view?.navigateToAgeVerification(
            isScanEnabled = activity.featureFlag.restrictionInfo.idScanEnabled,
            isDriverSignatureRequired = featureFlagProvider.isDriverSignatureForAlcoholDeliveryEnabled,
            minAgeForIdVerification = activity.taskDetailsList.maxOf {
                it.minAgeForIdVerification
            },
            containsAlcohol = activity.featureFlag.restrictionInfo.isContainAlcohol
        )
    }

    private fun navigateToPhotoInstructions() {
        view?.navigateToPhotoInstructions(true)
    }

    private fun navigateToTakePicture(activity: Activity) {
        // Needs the current trip id; without a loaded state only a log line is written. The
        // picture is tied to the activity's first task id.
        this.state?.currentTripId?.let {
            view?.navigateToTakePicture(
                tripId = it,
                taskId = activity.taskIds.first()
            )
        } ?: run {
            logger.printLog(TAG, "tripId or dropoff location not available")
        }
    }

    // Stops with the at-home geofence enabled validate the driver's position first. Other stops
    // confirm the address immediately.
    private fun onAddressConfirmedCompleted(state: State) {
        if (state.stop.isAtHomeGeofenceEnabled) {
            handleDynamicGeofence(state)
        } else {
            updateChecklistStateForAddressConfirmation()
        }
    }


    // Runs after confirmation succeeds. It clears the saved state and the fraud attempt counts,
    // sends the milestone only for customer drop-offs, then chooses between ID verification and
    // completion.
    private fun onChecklistCompleted(state: State, milestoneEvent: MilestoneEvent) {
        clearChecklistState()
        fraudDetectionManager.resetAttemptCounts()
        if (state.stop.isCustomerDropOff()) sendMilestoneEvent(milestoneEvent)
        checkAndProceedWithOnTripIdVerification(state)
    }

    private fun onContactCustomerCompleted() {
        // If CONTACT_CUSTOMER is no longer in the list, indexOf gives -1 and curPosition becomes
        // 0. resetCurrentPositionIfInvalid on the following reload then moves it forward to the
        // first open row. The same pattern holds for the other indexOf + 1 updates.
        val requiredItem = getRequiredItemTypes().indexOf(ActivityCheckListItemType.CONTACT_CUSTOMER)
        updateRejectionCheckListState(requiredItem + 1, contactCustomer = true)
        reloadCheckList()
    }

    private fun onDeliveryInstructionCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        // Advances past DELIVERY_INSTRUCTIONS and sets notesConfirmed, which getCheckListState
        // reads for that row.
        updateCustomerDropOffCheckListState(index + 1, notesConfirmed = true)
        reloadCheckList()
    }

    private fun onDigitalDeliveryCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DIGITAL_DELIVERY)
        // Uses the restriction helper because digitalDeliveryVerified is stored next to the age
        // and signature fields.
        updateRestrictionCheckListState(index + 1, digitalDeliveryVerified = true)
        reloadCheckList()
    }

    private fun onOrderConfirmationCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.CONFIRM_ORDER)
        // Marks the order confirmed and advances past CONFIRM_ORDER, for both customer and store
        // lists.
        updateCustomerDropOffCheckListState(index + 1, orderConfirmed = true)
        reloadCheckList()
    }

    // If this driver's photo-instructions timestamp has expired, the instructions are shown first.
    // onPhotoInstructionsDismissed then refreshes the timestamp and opens the take-picture screen.
    private fun onPhotoCheckListItemClicked(activity: Activity, driverUserId: String) {
        if (interactor.isLastProofOfDeliveryTimeStampExpiredForDriver(driverUserId)) {
            navigateToPhotoInstructions()
        } else {
            navigateToTakePicture(activity)
        }
    }

    private fun onPhotoUriResized(photoUri: Uri, compressedPhotoUri: Uri) {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.PHOTO)
        // The row advances only when the first complete pair of uris is stored. A retake after
        // both exist keeps curPosition where it is.
        val photoCheckItemIndex =
            if (checklistState.compressedPhotoUri == null || checklistState.photoUri == null) {
                index + 1
            } else null
        updatePhotoCheckListState(photoCheckItemIndex, photoUri, compressedPhotoUri)
        reloadCheckList()
    }

    private fun onReturnDriverPinConfirmed(activity: Activity, state: State) {
        // A request already in progress (LOADING) makes further taps only log.
        if (checklistState.driverPinConfirmed != DriverPinState.LOADING) {
            handleConfirmReturnDriverPinRequest(activity, state)
        } else {
            logger.printLog("ReturnChecklistPresenter", "Pin validation is ongoing")
        }
    }

    private fun onReturnOrderCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.RETURN_ORDER)
        updateRejectionCheckListState(index + 1, returnOrder = true)
        reloadCheckList()
    }

    internal fun onStopFetchError(error: Throwable) {
        view?.hideProgressBar()
        logger.printErrorLog("ReturnChecklistPresenter", error, "Error in fetching data")
    }

    // Renders after the load. The single-activity observers and alerts come first, then the
    // header, tags, banner, guided instructions and titles. A stored return reason whose contact
    // row is still open is resumed before the checklist is drawn.
    internal fun onStopFetched(state: State) {
        val stop = state.stop
        val isCustomerDropOff = stop.isCustomerDropOff()

        // The label, photo info and passcode subjects are bound here only when one activity is
        // selected, because their handlers need it.
        withSingleActivity("stop fetched events for single activities") { activity ->
            setupSingleActivityObservers(activity)
            showAlcoholAlertIfNeeded(isCustomerDropOff, activity)
            showCustomerPasscodeAlertIfNeeded(isCustomerDropOff, activity)
        }
        displayStopInfo(stop)
        displayTags(stop)
        setupBannerView(isCustomerDropOff, stop)
        setGuidedDeliveryInstruction(stop)
        setDisplayInfo(stop)
        prepareReturnFlowIfRequired(state)
        reloadCheckList()
        view?.hideProgressBar()
        showNavigationTipHeaderIfNeeded(stop)
    }

    // Builds the models and, if resetCurrentPositionIfInvalid moved curPosition forward, builds
    // them again, because every row status depends on curPosition.
    private fun prepareListItems(requiredItemTypes: List<ActivityCheckListItemType>, stop: Stop) {
        checklistModels = getListItemModels(stop, requiredItemTypes).let {
            if (resetCurrentPositionIfInvalid(it)) {
                getListItemModels(stop, requiredItemTypes)
            } else {
                it
            }
        }

        view?.showReturnCheckList(checklistModels)
    }

    private fun prepareOtherOptionsBottomSheet() {
        // When every row is completed or skipped, only the complete action is offered. Otherwise
        // the delivery issue options are shown or hidden.
        if (checkIfAllCompleted()) view?.showOnlyCompleteAction() else handleDeliveryIssueButton()
    }

    // Resumes the return flow after a load. The wait timer restarts and the address check repeats
    // while the contact row is still open.
    private fun prepareReturnFlowIfRequired(state: State) {
        val returnReason = checklistState.returnReason
        if (returnReason != null && !checklistState.contactCustomer) {
            handleReturnReason(returnReason, state)
        }
    }

    // Customer drop-offs go to feedback, and other stop types go to trip completed or the next
    // task. Nothing happens without a loaded state.
    private fun proceedToCompletion() {
        val stop = state?.stop
        if (stop != null) {
            if (stop.isCustomerDropOff()) {
                proceedToFeedback()
            } else {
                view?.goToTripCompletedOrNextTask()
            }
        }
    }

    private fun proceedToFeedback() {
        val state = this.state ?: return
        val stop = state.stop
        var taskDetails: TaskDetails? = null
        // The first clientId == 0 task found across the activities is kept. Null falls back to
        // the first task of the first activity, and that first() call throws if either list is
        // empty.
        stop.activities.forEach { activity ->
            taskDetails = taskDetails ?: activity.taskDetailsList.firstOrNull { it.clientId == 0 }
        }
        val feedbackModel = feedbackMapper.getFeedbackModel(
            state.currentTripId,
            state.driverUserId,
            taskDetails ?: stop.activities.first().taskDetailsList.first(),
            stop.accessPoint.address,
            stop.accessPoint.id
        )
        view?.navigateToFeedback(feedbackModel)
    }

    // Rewrites the description of age-related reasons with the underage copy for the highest
    // minimum age on the stop. LMD1111 always qualifies; LMD1115 qualifies only while a selected
    // activity has alcohol. Example: tasks needing 18 and 21 give the copy for 21. Other reasons
    // pass through unchanged.
    private fun rectifyAgeRelatedReturnReasons(
        returnReasons: List<ReturnReason>,
        stop: Stop
    ): Single<List<ReturnReason>> = Single.fromCallable {
        returnReasons.map { returnReason ->
            val isLastMileDelivery = returnReason.code == "LMD1115" &&
                    this.activity?.hasAlcohol() == true
            val isLmdAgeRestricted = returnReason.code == "LMD1111"
            val tasks = mutableListOf<TaskDetails>()
            stop.activities.forEach { activity ->
                tasks.addAll(activity.taskDetailsList)
            }
            if (isLastMileDelivery || isLmdAgeRestricted) {
                // maxOf throws if the stop has no tasks, but it runs only when a matching code is
                // present.
                val maxAgeFromTasks = tasks.maxOf { it.minAgeForIdVerification }
                return@map ReturnReason(returnReason.code, dropoffMapper.getCustomerUnderageCopy(maxAgeFromTasks), returnReason.action, returnReason.program)
            }
            return@map returnReason
        }
    }

    // Re-reads the item list from local storage after an item scan and reloads once that finishes,
    // whether it succeeded or failed. On error the previous primaryTasks are kept.
    private fun refreshScanItemsCache() {
        state?.let { state ->
            val completeStop = state.stop
            val primaryTaskIds = state.stop.getAllItemScanRequiredTaskIds()
            val activityId = state.stop.activities.first { it.isItemScanningEnabled() }.activityId
            if (primaryTaskIds.isNotEmpty()) {
                autoDispose(
                    applySchedulers(
                        itemScanInteractor.getItemListForScanFromLocal(
                            tripId = state.currentTripId,
                            stopId = completeStop.stopId,
                            activityId = activityId,
                            taskIds = primaryTaskIds
                        ).onErrorResumeNext { Single.just(primaryTasks) }
                            .map {
                                // Stores the list as a side effect; the mapped Unit value is
                                // discarded.
                                primaryTasks = it
                            }
                    ).doFinally {
                        reloadCheckList()
                    }.subscribe()
                )
            } else {
                reloadCheckList()
            }
        }
    }

    // Every state change ends here: the types are rebuilt, the rows rendered and the options sheet
    // updated. Nothing happens before state is loaded.
    private fun reloadCheckList() {
        val state = this.state ?: return
        prepareListItems(getRequiredItemTypes(), state.stop)
        prepareOtherOptionsBottomSheet()
    }

    // Drops LMD1116 only when a selected activity requires a proof-of-delivery passcode and that
    // passcode has been validated. Otherwise the list is returned as given.
    private fun removeCustomerPasscodeReturnReasonIfNeeded(returnReasons: List<ReturnReason>): Single<List<ReturnReason>> {
        return Single.fromCallable {
            activity?.let { activity ->
                if (isCustomerPasscodeValidationCompleted(activity)) {
                    returnReasons.filter {
                        it.code != "LMD1116"
                    }
                } else {
                    returnReasons
                }
            } ?: returnReasons
        }
    }

    // On success onPhotoUriResized stores both the original and the compressed uri. A failure is
    // logged and leaves the photo row unchanged, and the progress bar is hidden either way.
    private fun resizePhotoForDisplay(photoUri: Uri) {
        view?.showProgressBar()
        val disposable = imageMediator.compressAndStore(photoUri)
                .applySchedulers()
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe(
                    { compressedPhotoUri: Uri ->
                        onPhotoUriResized(photoUri, compressedPhotoUri)
                    },
                    { error: Throwable ->
                        logger.printErrorLog(TAG, error, "Error on compressing and saving bitmap")
                    })
        autoDispose(disposable)
    }

    // Saves the current checklistState under the stop id. No save happens before a state is
    // loaded.
    private fun saveChecklistState() {
        val state = this.state ?: return
        autoDispose(interactor.saveChecklistState(state.stop.stopId, checklistState)
            .applySchedulers()
            .subscribe())
    }

    private fun sendMilestoneEvent(milestoneEvent: MilestoneEvent) {
        // The customer details come from the selected activity's tasks, through
        // createCustomerDetailsList.
        state?.stop?.let { stop ->
            val disposable = chatInteractor.sendDeliveryStateEvent(createCustomerDetailsList(stop), milestoneEvent)
                .applySchedulers()
                .subscribe({
                    logger.printLog(TAG, "Send event successful with eventType as " + milestoneEvent.name)
                }, { error ->
                    logger.printErrorLog(TAG, error, "Send event failed with eventType as " + milestoneEvent.name)
                })
            autoDispose(disposable)
        }
    }

    private fun setDisplayInfo(stop: Stop) {
        // Titles, button texts, notes and the delivery issue label all come from the drop-off
        // mapper. The title also uses the selected activity.
        view?.showTitle(dropoffMapper.getDropOffTitle(stop, activity))
        view?.setCompleteButtonText(dropoffMapper.getCompleteButtonText(stop))
        view?.setupNotes(dropoffMapper.getNotesText(stop))
        view?.setDeliveryIssueButtonText(dropoffMapper.getDeliveryIssueTitle(stop))
    }

    private fun setGuidedDeliveryInstruction(stop: Stop) {
        val guidedDeliveryInstructionsUIModel = guidedDeliveryInstructionMapper
            .getGuidedDeliveryInstructionsUIModel(stop, activity)
        view?.showGuidedDeliveryInstructions(guidedDeliveryInstructionsUIModel)
    }

    // Starts a timer for the remaining return wait time; when it ends the rejection checklist is updated and reloaded
    private fun setWaitDurationTimerForReturn(stop: Stop) {
        // Any running timer is cancelled first, so only one wait timer exists. The delay is the
        // remaining return time in seconds from the rejection interactor.
        timerSubscription?.dispose()
        val disposable = Completable.timer(rejectionInteractor.getRemainingTimeToReturnOrder(stop), TimeUnit.SECONDS)
                                .applySchedulers()
                                .subscribe(
                                    {
                                        // When the timer fires, contactCustomer becomes true, and
                                        // the reload replaces the contact row with the return
                                        // order row.
                                        updateRejectionCheckListState(contactCustomer = true)
                                        reloadCheckList()
                                    },
                                    {
                                        logger.printErrorLog(TAG, it, "Error in setting timer for return wait time")
                                    }
                                )
        timerSubscription = disposable
        autoDispose(disposable)
    }

    // Toggles a collapsible row in place and re-renders the same model list without rebuilding any
    // status.
    private fun setupActionViewObserver() {
        autoDispose(
            actionViewObserver.subscribe(
            {
                if (it is CollapsibleListItemUiModel) {
                    it.showDetails = !it.showDetails
                 }
                view?.showReturnCheckList(checklistModels)
            }, {
                    logger.printErrorLog(TAG, it, "Error in setup action observer")
                }
            ))
    }

    private fun setupBannerView(isCustomerDropoff: Boolean, stop: Stop) {
        if (isCustomerDropoff) {
            view?.setAlcoholInstructionsVisibility(stop.hasAlcohol())
        }
    }

    private fun setupCollapseButtonObserver() {
        autoDispose(collapseButtonObserver.subscribe
        {
            if (it is CollapsibleListItemUiModel) {
                it.showDetails = !it.showDetails
            }
            view?.showReturnCheckList(checklistModels)
        })
    }

    private fun setupContactCustomerObserver() {
        autoDispose(
            contactCustomerObserver.subscribe(
                {
                    // The contact row's button uses WAITING_TO_RETURN as the source screen, while
                    // the header button uses AT_DROPOFF.
                    onCallButtonClicked(SourceScreen.WAITING_TO_RETURN)
                    logger.printLog(TAG, "contactCustomerObserver clicked")
                },
                {
                    logger.printErrorLog(TAG, it, "Error on contactCustomerObserver")
                }
            ))
    }

    private fun setupContactObserver() {
        autoDispose(contactObserver.subscribe
            {
                logger.printLog(TAG, "contact observer $it")
                onCallButtonClicked(SourceScreen.AT_DROPOFF)
            }
        )
    }

    // Resolving the issue cancels the timer, sets curPosition to 0 and contactCustomer to false,
    // and clears the return reason. The reload then restores the normal checklist and moves
    // curPosition to the first open row.
    private fun setupIssueResolvedObserver() {
        autoDispose(issueResolvedObserver.subscribe(
            {
                timerSubscription?.dispose()
                // These are positional arguments: curPosition 0 and contactCustomer false.
                updateRejectionCheckListState(0, false)
                updateReturnReasonCheckListState(null)
                reloadCheckList()
                logger.printLog(TAG, "issueResolvedObserver clicked")
            },
            {
                logger.printErrorLog(TAG, it, "Error on resolvedIssueObserver")
            }
        ))
    }

    private fun setupNavigationObserver() {
        autoDispose(navigateButtonObserver.subscribe
            {
                logger.printLog(TAG, "navigation observer $it")
                // Maps opens only when a state is loaded, using the stop's walking metadata.
                state?.let {
                    view?.navigateToMaps(getMapMetadata(it.stop), it.currentTripId, it.stop.stopId)
                }
            }
        )
    }


    // Returns the disposable instead of registering it; initialize passes it to autoDispose.
    private fun setupOrderlineObserver(): Disposable {
        return orderlineClickObserver.subscribe(
            ::showOrderlinesView,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "error in orderline observer")
            }
        )
    }

    private fun setupPhotoInfoIconObserver() {
        photoInfoIconObserver.subscribe(
            { view?.navigateToPhotoInstructions(false) },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "error in setup photo info icon observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupProceedNextObserver() {
        proceedNextObserver.subscribe(
            ::handleProceedToNextStep,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup proceed observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupReturnLabelClickObserver(activity: Activity) {
        returnLabelObserver.subscribe(
            { handleReturnLabelClicked(it, activity) },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup return label observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupReturnOrderObserver() {
        returnOrderObserver.subscribe(
            { view?.showReturnItemsBottomSheet() },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error on returnOrderObserver")
            }
        ).also { autoDispose(it) }
    }

    // Bound only for single-activity stops, from onStopFetched. The return label subscriber keeps
    // the activity it was created with.
    private fun setupSingleActivityObservers(activity: Activity) {
        setupReturnLabelClickObserver(activity)
        setupPhotoInfoIconObserver()
        setupValidatePasscodeObserver()
    }

    private fun setupSkipTakePhotoObserver() {
        skipTakePhotoObserver.subscribe(
            { handleSkipTakePhotoStep() },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup skip photo observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupValidatePasscodeObserver() {
        validatePasscodeObserver.subscribe(
            ::handleValidatePasscodeObserver,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup validate passcode observer")
            }
        ).also { autoDispose(it) }
    }

    // True when any task on the stop is contactless or eligible for unattended delivery.
    private fun shouldDisplayUnattendedAlertBottomSheet(state: State) =
        state.stop.activities.any { activity ->
            activity.taskDetailsList.any { it.taskAttributes.isContactless || it.taskAttributes.unattendedEligibility }
        }

    private fun shouldShowAddressNotfoundBottomSheet(stop: Stop, reason: ReturnReason): Boolean {
        // Matches only customer stops with reason code 3P628 whose coordinate source contains AMS.
        // A null source never matches.
        return stop.isTypeCustomer() && "3P628" == reason.code && stop.accessPoint.latLongSource?.contains("AMS") == true
    }

    private fun showAlcoholAlertIfNeeded(isCustomerDropoff: Boolean, activity: Activity) {
        if (isCustomerDropoff && activity.isContainAlcohol()) {
            view?.showAlcoholAlert(
                deliveryInstructionsMapper.getMinAgeForIdVerification(
                    activity
                )
            )
        }
    }

    private fun showCustomerPasscodeAlertIfNeeded(isCustomerDropoff: Boolean, activity: Activity) {
        // The alert depends on podInteractor's passcode rule for this activity's tasks and the
        // customer drop-off flag.
        if (podInteractor.isPinValidationForPODRequired(isCustomerDropoff, activity.taskDetailsList)) {
            view?.showCustomerPasscodeRequiredAlert()
        }
    }

    private fun showErrorAndNavigateToHome() {
        view?.showErrorMessage()
        view?.navigateToHome()
    }

    private fun showGeofenceBottomSheet(state: State, estimatedArrivalTime: EstimatedArrivalTime, tripId: String, stopId: String, currentCoordinates: Location, validationSource: EstimatedArrivalTimeValidationSource) {
        // A missing geofence radius is sent as 0. The stop type string must match a StopType name,
        // because valueOf is used here.
        view?.showGeofenceAlertBottomSheet(
            geofenceAlertUIModel = geofenceUIModelMapper.getGeofenceMapUIModel(estimatedArrivalTime.estimatedArrivalTimeResponse.geofenceRadius?.measurementValue ?: 0,
                    StopType.valueOf(state.stop.type),
                    state.stop.accessPoint,
                    tripId,
                    stopId,
                    currentCoordinates,
                    FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_HOME,
                    validationSource
            )
        )
    }

    private fun showNavigationTipHeaderIfNeeded(stop: Stop) {
        if (stop.isTypeCustomer()) {
            view?.showNavigationTipHeader()
        }
    }

    private fun showOrderlinesView(taskId: String?) {
        // Nothing is shown without a loaded stop. A null task id is logged, and an id matching no
        // task returns without a log.
        state?.stop?.let { stop ->
            taskId?.let {
                val task = stop.activities.firstOrNull { activity -> activity.taskIds.contains(taskId) }
                // Unknown activity or task: nothing to show and nothing to log
                val taskDetails = task?.taskDetailsList?.firstOrNull { taskDetail -> taskDetail.taskId == taskId } ?: return
                view?.showOrderlinesView(
                    model = OrderLinesUiModel(
                        tripId = state?.currentTripId,
                        taskIds = listOf(taskDetails.taskId),
                        itemCount = taskDetails.itemCount,
                        qtyCount = taskDetails.unitCount,
                        requestIdentifiers = stop.getRequestIdentifierByTaskId(
                            listOf(taskId)
                        )
                    )
                )
            } ?: logger.printErrorLog("ReturnChecklistPresenter", message = "Task id is null")
        }
    }

    // The currently saved spot, which may be null, is passed to the selection screen.
    private fun showParkingBayView() {
        state?.let {
            view?.showParkingBaySelection(
                tripId = it.currentTripId,
                stopId = it.stop.stopId,
                selectedSpot = checklistState.parkingSpot
            )
        }
    }

    // region private checklist state update

    /**
     *
     * @param orderConfirmed - if the order is confirmed for the dropoff
     * @param curPosition - current position of given dropoff checklist
     * @param addressConfirmed - if customer address is confirmed at dropoff
     * @param notesConfirmed - if shopper notes verified by the driver
     * @param dropOffLocation - dropoff location if it is left behind the door
     * @param scanCompleteDetails - barcode, tote and item scan results
     */
    private fun updateCustomerDropOffCheckListState(
            curPosition: Int? = null,
            addressConfirmed: Boolean? = null,
            notesConfirmed: Boolean? = null,
            orderConfirmed: Boolean? = null,
            dropOffLocation: String? = null,
            scanCompleteDetails: ScanCompleteDetails? = null
    ) {
        // Every update helper follows this pattern: a null argument keeps the current value, so
        // these helpers can set a field but cannot reset a nullable field to null. Each then saves
        // the new state.
        with(checklistState.copy()) {
            checklistState = copy(
                    addressConfirmed = addressConfirmed ?: this.addressConfirmed,
                    notesConfirmed = notesConfirmed ?: this.notesConfirmed,
                    curPosition = curPosition ?: this.curPosition,
                    orderConfirmed = orderConfirmed ?: this.orderConfirmed,
                    dropOffLocation = dropOffLocation ?: this.dropOffLocation,
                    barcodeScanned = scanCompleteDetails?.barcodeScanned ?: this.barcodeScanned,
                    scannedTotesCount = scanCompleteDetails?.scannedTotesCount ?: this.scannedTotesCount,
                    scannedItemsCount = scanCompleteDetails?.scannedItemsCount ?: this.scannedItemsCount,
                    itemScanned = scanCompleteDetails?.itemScanned ?: this.itemScanned
            )
        }
        saveChecklistState()
    }

    /**
     *
     * @param curPosition - current position of given checklist
     * @param photoUri - dropoff photo uri
     */
    private fun updatePhotoCheckListState(
            curPosition: Int? = null,
            photoUri: Uri? = null,
            compressedPhotoUri: Uri? = null,
            photoSkipped: Boolean? = null
    ) {
        // The uris are kept as strings in the saved state.
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    photoUri = photoUri?.toString() ?: this.photoUri,
                    compressedPhotoUri = compressedPhotoUri?.toString()
                            ?: this.compressedPhotoUri,
                    photoSkipped = photoSkipped ?: this.photoSkipped
            )
        }
        saveChecklistState()
    }

    private fun updateRejectionCheckListState(
            curPosition: Int? = null,
            contactCustomer: Boolean? = null,
            returnOrder: Boolean? = null,
            hasActivityUpdateOccurred: Boolean? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    contactCustomer = contactCustomer ?: this.contactCustomer,
                    returnOrder = returnOrder ?: this.returnOrder,
                    hasActivityUpdateOccurred = hasActivityUpdateOccurred
                            ?: this.hasActivityUpdateOccurred
            )
        }
        saveChecklistState()
    }
    private fun updateReturnDriverPinCheckListState(
        curPosition: Int? = null,
        driverPinConfirmed: DriverPinState? = null,
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                curPosition = curPosition ?: this.curPosition,
                driverPinConfirmed = driverPinConfirmed ?: this.driverPinConfirmed
            )
        }
        saveChecklistState()
    }

    private fun updateReturnReasonCheckListState(returnReason: ReturnReason?) {
        // Unlike the other helpers, this one assigns its argument directly, so passing null clears
        // the return reason.
        with(checklistState.copy()) {
            checklistState = copy(
                returnReason = returnReason
            )
        }
        saveChecklistState()
    }

    private fun updateChecklistStateForAddressConfirmation() {
        // Marks the address confirmed and moves past the address row. Every path out of address
        // confirmation ends here, including failed or acknowledged geofence checks.
        updateCustomerDropOffCheckListState(
            curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.ADDRESS_CONFIRMATION) + 1,
            addressConfirmed = true
        )
        reloadCheckList()
    }

    private fun updateStoreDropOffCheckListState(
            curPosition: Int? = null,
            returnLabelScanned: Boolean? = null,
            parkingSpot: String? = null,
            associateName: String? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    parkingSpot = parkingSpot ?: this.parkingSpot,
                    returnLabelScanned = returnLabelScanned ?: this.returnLabelScanned,
                    associateName = associateName ?: this.associateName
            )
        }
        saveChecklistState()
    }

    private fun updateCustomerPasscodeChecklistState(
            passcode: String,
            isPasscodeValid: Boolean
    ) {
        with(checklistState.copy()) {
            // Only a valid passcode advances past CUSTOMER_PASSCODE. An invalid one is still
            // stored with its flag, so the row reflects the last attempt.
            checklistState = copy(
                curPosition = if (isPasscodeValid) getRequiredItemTypes().indexOf(ActivityCheckListItemType.CUSTOMER_PASSCODE) + 1 else curPosition,
                isCustomerPasscodeValid = isPasscodeValid,
                customerPasscode = passcode
            )
        }
        saveChecklistState()
        // This helper reloads by itself, unlike the other update helpers, whose callers reload.
        reloadCheckList()
    }

    private fun updateRestrictionCheckListState(
            curPosition: Int? = null,
            signature: String? = null,
            ageConfirmed: Boolean? = null,
            digitalDeliveryVerified: Boolean? = null
    ) {
        with(checklistState.copy()) {
            // Age, signature and digital delivery are kept together. The signature is stored as a
            // string.
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    ageConfirmed = ageConfirmed ?: this.ageConfirmed,
                    signature = signature ?: this.signature,
                    digitalDeliveryVerified = digitalDeliveryVerified ?: this.digitalDeliveryVerified
            )
        }
        saveChecklistState()
    }

    /**
     *
     * @param curPosition - current position of given checklist
     * @param location - location captured at the dropoff
     * @param proofOfDeliveryTime - time of the proof of delivery
     */
    private fun updateLocationCheckListState(
            curPosition: Int? = null,
            location: LocationDetails? = null,
            proofOfDeliveryTime: Long? = null
    ) {
        with(checklistState.copy()) {
            // Records the location and proof-of-delivery time captured with a photo or a
            // signature.
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    proofOfDeliveryTime = proofOfDeliveryTime ?: this.proofOfDeliveryTime,
                    location = location ?: this.location
            )
        }
        saveChecklistState()
    }

    private fun updateStopIdvStatus(idvStatus: IdvStatus) {
        // Updates the stop's IDV status in local storage only. The caller does not wait for it and
        // continues at once, and the result is only logged.
        state?.stop?.let { stop ->
            state?.currentTripId?.also { tripId ->
                autoDispose(
                    applySchedulers(interactor.updateStopIdvStatusLocally(tripId, stop.stopId, idvStatus))
                        .subscribe(
                            {
                                logger.printLog(TAG, "local stop idv status update success")
                            },
                            {
                                logger.printErrorLog(
                                    TAG,
                                    it,
                                    "Error in local stop idv status update"
                                )
                            }
                        )

                )
            }
        }
    }

    // endregion

    private fun skipReturnDriverPin(activity: Activity, state: State) {
        // Skipping moves past the PIN row and saves SKIPPED locally before the server is told. A
        // failed skip request is only logged.
        updateReturnDriverPinCheckListState(
            curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DRIVER_PIN) + 1,
            driverPinConfirmed = DriverPinState.SKIPPED,
        )
        reloadCheckList()

        autoDispose(
            applySchedulers(
                interactor.skipReturnDriverPinValidation(
                    state.currentTripId,
                    state.stop.stopId,
                    activity.type.name
                )
            )
                .subscribe(
                    {
                        logger.printLog(TAG, "skipped return driver pin")
                    },
                    {
                        logger.printErrorLog(TAG, it, "error in skipping return pin")
                    }
                )
        )
    }


    // The activity is marked in progress first, and the fulfillment screen opens only after that
    // succeeds.
    private fun startActivityFulfillment(activityItemUIModel: ActivityFulfillmentCheckListItemUIModel, state: State) {
        autoDispose(
            applySchedulers(
                interactor.checkAndSetActivityToInProgress(
                    state.currentTripId,
                    state.stop.stopId,
                    activityItemUIModel.activityId
                    )
            ).subscribe({
                view?.goToActivityFulfillment(activityItemUIModel.activityId, state.stop.stopId)
            }, {
                logger.printErrorLog(TAG, it, "Error on setting activity to inprogress")
            })
        )
    }
    private fun startReturnFrictionFlow(stop: Stop) {
        setWaitDurationTimerForReturn(stop)
    }

    private fun showReturnLabels(scanComplete: Boolean, activity: Activity) {
        val currentState = state ?: return
        val taskToShow = activity.taskIds
        val taskQtys = activity.tasks
        // The order id is that of the first task detail whose task id belongs to the activity, and
        // it is empty when none match. scanComplete is true when the label row's own click opened
        // it and false when the proceed action did.
        val orderId = activity.taskDetailsList.firstOrNull {
            it.taskId in taskToShow
        }?.orderId.orEmpty()
        val returnMetaData = ReturnMetaData(
            tripId = currentState.currentTripId,
            taskIds = taskToShow,
            taskInfoItemList = taskQtys,
            stopAccessPointName = currentState.stop.accessPoint.name.orEmpty(),
            orderId = orderId
        )
        view?.showReturnLabel(
            returnMetaData,
            scanComplete,
            currentState.stop.contextHelpCategory
        )
    }

    // runs the action only for a single-activity drop-off, otherwise logs and returns null
    private fun <T> withSingleActivity(eventMessage: String, action: (Activity) -> T): T? {
        // A local copy of the mutable property, so the null check and the action see the same
        // value.
        val activity = activity
        if (activity == null) {
            logger.printLog(TAG, "$eventMessage. is not applicable for multiActivity dropOff")
            return null
        }
        return action(activity)
    }



    // The order id of the first task detail whose id is in the activity's taskIds. It is empty for
    // a null activity or when no task matches.
    internal val Activity?.taskDetails: String
        get() = this?.taskDetailsList?.find { it.taskId in this.taskIds }?.orderId.orEmpty()


    // Binds the subjects every stop uses before loading, so rows drawn by the load can emit right
    // away. A null stop id is only logged.
    fun initialize(stopId: String?) {
        if (stopId == null) {
            logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, message = "STOP ID is null")
        } else {
            setupProceedNextObserver()
            setupActionViewObserver()
            setupContactObserver()
            setupNavigationObserver()
            setupContactCustomerObserver()
            setupIssueResolvedObserver()
            setupReturnOrderObserver()
            setupCollapseButtonObserver()
            setupSkipTakePhotoObserver()
            autoDispose(setupOrderlineObserver())
            loadCheckList(stopId)
        }
    }

    // Called with the outcome of an activity fulfillment. A skipped or completed activity moves
    // curPosition one row forward, records that an update happened, and reloads the whole stop so
    // activity statuses are fresh; any other outcome changes nothing.
    fun onActivityUpdate(isSkippedOrCompleted: Boolean){
        state ?: return

        if (isSkippedOrCompleted) {
            updateRejectionCheckListState(
                curPosition = checklistState!!.curPosition+1,
                hasActivityUpdateOccurred = true)
            loadCheckList(state!!.stop.stopId)
        }
    }

    fun onAgeVerificationCompleted() {
        // Advances past AGE_CONFIRMATION and sets ageConfirmed, which completes that row.
        updateRestrictionCheckListState(
                curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.AGE_CONFIRMATION) + 1,
                ageConfirmed = true)
        reloadCheckList()
    }

    // Callbacks
    fun onAssociateCaptureCompleted(associateName: String?) {
        // The associate name is stored as given. A null name keeps any earlier name, because null
        // arguments do not overwrite.
        updateStoreDropOffCheckListState(
                curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.ASSOCIATE_NAME) + 1,
                associateName = associateName)
        reloadCheckList()
    }

    // The tote count is always saved. The row advances and barcodeScanned becomes true only for a
    // completed scan. Example: types [BARCODE_SCAN_CONFIRMATION, CONFIRM_ORDER, ...] with a
    // completed scan set curPosition to 1.
    fun onBarcodeScanCompleted(scanCount: Int, isScanCompleted: Boolean) {
        updateCustomerDropOffCheckListState(
                curPosition = if (isScanCompleted)
                    getRequiredItemTypes().indexOf(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION) + 1
                else
                    null,
                scanCompleteDetails = ScanCompleteDetails(
                        barcodeScanned = isScanCompleted,
                        scannedTotesCount = scanCount))
        reloadCheckList()
    }

    fun onBtmSheetSwiped(isClosing: Boolean) =
        if (isClosing) view?.showCollapsedBottomSheetTitle() else view?.showExpandedBottomSheetTitle()

    // Needs a loaded stop, an access point phone number and at least one task; otherwise it does
    // nothing. With SMS conversations enabled on a customer stop, the contact info is fetched
    // first, and a failed fetch falls back to the dialer.
    fun onCallButtonClicked(sourceScreen: SourceScreen) {
        val state = this.state ?: return
        val stop = state.stop ?: return
        val customerNumber = stop.accessPoint.phone?.number ?: return
        // The first task of the first activity that has any tasks supplies the task id and the
        // tenant name.
        val task = stop.activities.firstNotNullOfOrNull { it.taskDetailsList.firstOrNull() } ?: return
        if (featureFlagProvider.isDriverSmsConversationEnabled && stop.isTypeCustomer()) {
            val tenantName = task.tenantName
            val contactSingle = commsInteractor.getContactInformation(task.taskId, customerNumber, tenantName)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showProgressBar()
                    }.doFinally {
                        view?.hideProgressBar()
                    }

            val contactDisposable = contactSingle.subscribeBy(onSuccess = { contactInfo ->
                handleOnContactInfoReceived(customerNumber, contactInfo, sourceScreen)
            }, onError = {
                view?.launchPhoneDialer(customerNumber)
            })
            autoDispose(contactDisposable)
        } else {
            view?.launchPhoneDialer(customerNumber)
        }
    }

    // The proof-of-delivery time is set and saved before the request, so the confirmation carries
    // it. The milestone is ORDER_CANCELLED whenever a return reason is stored and ORDER_DELIVERED
    // otherwise. Errors are only logged and nothing navigates.
    fun onCompleteAction() {
        val state = this.state ?: return

        checkAndSetRequiredValues()
        val confirmDisposable = getConfirmDeliveryType(state)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribeBy(
                onSuccess = {
                    onChecklistCompleted(state,
                        if (checklistState.returnReason != null) MilestoneEvent.ORDER_CANCELLED else MilestoneEvent.ORDER_DELIVERED)
                },
                onError = {
                    logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, it, "Error on confirm delivery")
                }
            )
        autoDispose(confirmDisposable)
    }

    // Confirms the address after the fraud sheet is acknowledged, then shows the address
    // confirmation sheet.
    fun onConfirmArrivalFraudAcknowledge() {
        updateChecklistStateForAddressConfirmation()
        view?.also { it.showAddressConfirmationBottomSheet() }
    }

    // Stops with contactless or unattended tasks show the unattended alert first. Otherwise the
    // reasons are loaded directly through the same method the alert's dismissal uses.
    fun onDeliveryIssueClicked() {
        val state = state ?: return

        if (shouldDisplayUnattendedAlertBottomSheet(state)) {
            view?.also { it.launchUnattendedAlertBottomSheet() }
        } else {
            onUnattendedAlertBottomSheetDismissed()
        }
    }

    // Works like onBarcodeScanCompleted but for items. Instead of reloading directly, it refreshes
    // the cached item list, which reloads when done.
    fun onItemScanCompleted(scanCount: Int, isScanCompleted: Boolean) {
        updateCustomerDropOffCheckListState(
            curPosition = if (isScanCompleted)
                getRequiredItemTypes().indexOf(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION) + 1
            else
                null,
            scanCompleteDetails = ScanCompleteDetails(
                    itemScanned = isScanCompleted,
                    scannedItemsCount = scanCount))
        refreshScanItemsCache()
    }

    fun onNavigateClickedOnWalkingBtmSheet() {
        val state = this.state ?: return
        view?.navigateToMaps(getMapMetadata(state.stop), state.currentTripId, state.stop.stopId)
    }

    fun onNotesPressed() {
        view?.showNotes()
    }

    fun onOnTripIdVerificationDisclaimerStarted() {
        logger.printLog(ACTIVITCHECKLISTPRESENTER, "onOnTripIdVerificationDisclaimerStarted for dropoff")
        handleOnTripIdVerification()
    }

    fun onPackageDropOffLocationSelected(location: String?) {
        updateCustomerDropOffCheckListState(
                curPosition = when {
                    checklistState!!.dropOffLocation != null -> null // don't advance the step if a location was already set
                    else -> getRequiredItemTypes().indexOf(ActivityCheckListItemType.DROPOFF_LOCATION) + 1
                },
                dropOffLocation = location)
        reloadCheckList()
    }

    fun onParkingBaySelected(spot: String?) {
        updateStoreDropOffCheckListState(
                curPosition = when {
                    checklistState!!.parkingSpot != null -> null // don't advance the step if a spot was already set
                    else -> getRequiredItemTypes().indexOf(ActivityCheckListItemType.PARKING_SPOT) + 1
                },
                parkingSpot = spot)
        reloadCheckList()
    }

    // Only when the instructions were read is the timestamp refreshed and the take-picture screen
    // opened. Otherwise the driver stays on the checklist.
    fun onPhotoInstructionsDismissed(instructionsWereRead: Boolean) {
        if (instructionsWereRead) {
            interactor.setProofOfDeliveryTimeStampForDriver()
                    .applySchedulers()
                    .subscribe()
                    .autoDispose()
            withSingleActivity("navigationToTakePicture") { activity ->
                navigateToTakePicture(activity)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun onPhotoUriReceived(photoUri: Uri) {
        // The last known location is read first. Only when one is returned is the photo compressed
        // and stored and the location and time recorded, so a location error leaves the photo
        // unrecorded.
        appLocationManager.retrieveLastLocation()
            .applySchedulers()
            .subscribeBy(
                onSuccess = { location ->
                    resizePhotoForDisplay(photoUri)
                    updateLocationCheckListState(location = LocationDetails(
                        latitude = location.latitude,
                        longitude = location.longitude),
                            proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch())
                },
                onError = {
                    logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, it, "Error in getting location onPhotoUriReceived")
                }
            )
            .autoDispose()
    }

    // Fetches the last location and validates arrival against the access point through
    // HandleDynamicGeofenceStep, which returns the location paired with the estimate. A missing
    // retry count is treated as 0, and any error confirms the address anyway.
    @SuppressLint("MissingPermission")
    fun handleDynamicGeofence(state: State) {
        val currentTripId = state.currentTripId
        val stop = state.stop
        val stopId = stop.stopId
        val atHomeMaxRetryCount = stop.atHomeMaxRetryCount ?: 0

        val request = appLocationManager.fetchLastLocation()
            .flatMap(HandleDynamicGeofenceStep(this, stop, currentTripId, stopId,
                atHomeMaxRetryCount))
        request.applySchedulers()
            .subscribeBy(
                onSuccess = {
                    handleValidateLocationSuccess(currentTripId, stopId, it.second, it.first, atHomeMaxRetryCount, state)
                },
                onError = {
                    handleValidateLocationError(it)
                }
            )
            .autoDispose()
    }


    // Rejects the whole stop with the stored reason code. Navigation runs in doFinally, so the
    // driver leaves the screen whether or not the request succeeds. Nothing happens without a
    // stored reason.
    fun onReturnSelected() {
        val currState = state ?: return
        val returnReason = checklistState.returnReason ?: return

        autoDispose(
            interactor.rejectStop(
                tripId = currState.currentTripId,
                stop = currState.stop,
                reasonCode = returnReason.code
            )
                .applySchedulers()
                .doFinally {
                    view?.goToTripCompletedOrNextTask()
                }
                .subscribe(
                    {
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error on reject activity")
                    }
                )
        )
    }

    // The signature is saved only once the last location is known, and it advances past SIGNATURE.
    // The location update that follows passes no curPosition, so it keeps the new step.
    @SuppressLint("MissingPermission")
    fun onSignatureReceived(signature: String) {
        autoDispose(
            appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(
                    { location ->
                        updateRestrictionCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.SIGNATURE).plus(1), signature)
                        updateLocationCheckListState(
                            location = LocationDetails(
                                location.latitude,
                                location.longitude
                            ),
                            proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch()
                        )
                        reloadCheckList()
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in getting location for onSignatureReceived")
                    }
                )
        )
    }

    fun onReturnReasonSelected(reason: ReturnReason) {
        val state = this.state ?: return
        // For this case the walking directions sheet is shown instead of storing the reason.
        // onReturnOrderClickedOnWalkingBottomSheet later applies a 3P628 reason through
        // handleReturnReason.
        if (shouldShowAddressNotfoundBottomSheet(state.stop, reason)) {
            view?.showWalkingDirectionsBottomSheet(
                reason,
                state.stop.stopId,
                state.currentTripId,
                activity?.activityId
            )
        } else {
            handleReturnReason(reason, state)
        }
    }

    // Reads the driver, then asks for the on-end-trip verification status of this stop, retrying
    // up to three more times. A final failure shows an error and returns home.
    fun onTripIdVerificationSuccess() {
        logger.printLog("ReturnChecklistPresenter", "onTripIdVerificationSuccess")
        val currState = state ?: return
        autoDispose(
            driverInteractor.getDriver()
                .flatMap { driver ->
                    personaInteractor.getIdVerificationStatus(
                        driver.driverUUID,
                        driver.driverUserId,
                        IdVerificationType.ON_END_TRIP_VERIFICATION,
                        currState.currentTripId,
                        currState.stop.stopId
                    )
                        .retry(3)
                }
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { response ->
                        handleIdVerificationConfirmRequest(response)
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in getting onTripIdVerification status for dropoff")
                        showErrorAndNavigateToHome()
                    }
                )
        )
    }

    fun onTripIdVerificationError() {
        logger.printLog("ReturnChecklistPresenter", "onTripIdVerificationError navigate to Home")
        view?.navigateToHome()
    }

    // Loads the stop's reject reasons, rewrites the age-related descriptions, drops the passcode
    // reason when it is already validated, then opens the sheet. Errors are logged and no sheet
    // appears.
    fun onUnattendedAlertBottomSheetDismissed() {
        state?.stop?.let { stop ->
            autoDispose(
                rejectionInteractor.loadRejectReasonCodes(stop)
                    .flatMap { reasons ->
                        rectifyAgeRelatedReturnReasons(reasons, stop)
                    }.flatMap { reasons ->
                        removeCustomerPasscodeReturnReasonIfNeeded(reasons)
                    }
                    .applySchedulers()
                    .subscribe(
                        this::handleLoadRejectReasonCodesSuccess,
                        { throwable ->
                            logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in loading reject reason codes")
                        }
                    )
            )
        }
    }

    fun onReturnLabelShown() {
        // This is a positional call: curPosition moves past RETURN_BARCODE_SHOW_LABEL and
        // returnLabelScanned becomes true.
        updateStoreDropOffCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL).plus(1), true)
        reloadCheckList()
    }

    fun onReturnOrderClickedOnWalkingBottomSheet() {
        val state = this.state ?: return
        // Builds a 3P628 reason with an empty description and the REJECT_UNATTENDED action,
        // skipping the walking sheet check.
        handleReturnReason(ReturnReason("3P628", "", RejectActionType.REJECT_UNATTENDED), state)
    }

    // Moves curPosition forward to the first row that is neither skipped nor completed, and saves
    // it; it never moves backward. It returns true when it moved, so the caller rebuilds. Example:
    // curPosition 0 with row 0 flagged done and row 1 open gives 1 and returns true. When every
    // row is done, -1 becomes 0 and nothing changes.
    fun resetCurrentPositionIfInvalid(checklistItems: List<BaseCheckListUiModel>): Boolean {
        val currentCurPosition = checklistState.curPosition
        var newCurPosition = checklistItems
            .indexOfFirst { it.status != CheckListItemStatus.SKIPPED && it.status != CheckListItemStatus.COMPLETED }

        newCurPosition = if (newCurPosition < 0) 0 else newCurPosition

        return if (newCurPosition > currentCurPosition) {
            checklistState = checklistState.copy(curPosition = newCurPosition)
            saveChecklistState()
            true
        } else {
            false
        }
    }


    // A snapshot of the loaded stop, shared by the presenter and the step classes. It is
    // Serializable, and only stop can be reassigned.
    data class State(
        val currentTripId: String,
        var stop: Stop,
        val driverUserId: String
    ) : Serializable

    // A null field means no change when passed to updateCustomerDropOffCheckListState.
    internal data class ScanCompleteDetails(
        // Barcode Scan Details
        val barcodeScanned: Boolean? = null,
        val scannedTotesCount: Int? = null,
        // Item Scan Details
        val itemScanned: Boolean? = null,
        val scannedItemsCount: Int? = null
    )

    companion object {
        private const val TAG = "ReturnChecklistPresenter"

        private const val EMPTY_VALUE = ""


        /**
         * The fallback wait passed to shouldSkipDriverPin when no task has a positive PIN wait
         * duration.
         */
        private const val DEFAULT_SKIP_WAIT_DURATION = 300
    }
}

/**
 * A short alias used in getCheckListState and getListItemModels. Their when expressions have no
 * else branch, so every ActivityCheckListItemType must be handled there.
 */
internal typealias ItemType = ActivityCheckListItemType

private const val logTag = "ReturnChecklistPresenter"

internal const val ACTIVITCHECKLISTPRESENTER = "ReturnChecklistPresenter"
