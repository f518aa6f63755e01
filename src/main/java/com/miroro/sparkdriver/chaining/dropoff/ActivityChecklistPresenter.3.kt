package com.miroro.sparkdriver.chaining.dropoff

import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model.ProofOfDeliveryConfirmationArgs
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.lastIndexOrZero
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

class ActivityChecklistPresenter(
        @VisibleForTesting
        internal val interactor: ActivityChecklistInteractor,
        private val featureFlagProvider: FeatureFlagProvider,
        private val dropoffMapper: ChainingDropoffMapper,
        private val addressConfirmMapper: ReturnAddressConfirmationCheckListItemMapper,
        private val orderToScanMapper: OrderToScanCheckListItemMapper,
        private val ageConfirmationMapper: AgeConfirmationCheckListItemMapper,
        private val dateUtilsWrapper: DateUtilsWrapper,
        private val activityFulfillmentMapper: ActivityFulfillmentCheckListItemMapper,
        private val proceedNextObserver: io.reactivex.subjects.c<BaseCheckListUiModel>,
        @property:VisibleForTesting
        val actionViewObserver: io.reactivex.subjects.c<BaseCheckListUiModel>,
        private val contactObserver: io.reactivex.subjects.c<String>,
        private val navigateButtonObserver: io.reactivex.subjects.c<String>,
        private val orderlineClickObserver: io.reactivex.subjects.c<String>
) : LifecyclePresenter<IActivityChecklistView>() {

    private var activity: Activity? = null

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var checklistState: ActivityChecklistState

    lateinit var taskLoadedLocationMap: Map<String, LoadedLocationType>

    /**
     * Also lateinit, so checkIfAllCompleted must not run before the models are built.
     */
    private lateinit var checklistModels: List<BaseCheckListUiModel>

    private fun addSingleActivityDropOffItems (
            types: MutableList<ActivityCheckListItemType>,
            activity: Activity,
            stop: Stop
    ) {
        // The order of these checks is the order the items are added to types, so moving a line
        // reorders the checklist steps.
        if (isBarcodeScanRequired(stop)) types.add(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION)
        if (stop.isItemScanningEnabled()) types.add(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION)
        if (isOrderConfirmationRequired(stop)) types.add(ActivityCheckListItemType.CONFIRM_ORDER)
        if (isAddressConfirmationRequired(activity)) types.add(ActivityCheckListItemType.ADDRESS_CONFIRMATION)
        if (isDeliveryInstructionsRequired(activity)) types.add(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        if (isDigitalDeliveryRequired(activity)) types.add(ActivityCheckListItemType.DIGITAL_DELIVERY)
        if (isAgeConfirmationRequired(activity)) types.add(ActivityCheckListItemType.AGE_CONFIRMATION)
        if (isCustomerPasscodeValidationNeeded(stop)) types.add(ActivityCheckListItemType.CUSTOMER_PASSCODE)
        if (isSignatureRequired(activity)) types.add(ActivityCheckListItemType.SIGNATURE)

        if (isDropOffLocationRequired(activity)) types.add(ActivityCheckListItemType.DROPOFF_LOCATION)
        if (isPhotoRequired(activity)) types.add(ActivityCheckListItemType.PHOTO)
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
        // Pending ID verification takes precedence, and completion runs only once none is pending.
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
            // A value of 0L means no time is stored yet. The first stored time is kept when this
            // runs again, and the state is saved either way.
            checklistState.proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch()
        }

        saveChecklistState()
    }

    /**
     * Checks if the address has been confirmed by the driver. If the driver yet to confirm address and the return reason
     * code is 3P628 then report the address as not found
     */
    private fun checkIfAddressHasBeenConfirmed(returnReason: ReturnReason, state: State) {
        // This only reports when address confirmation is the last required item and is still
        // unconfirmed. The task reported is the last one of the stop's first activity, or null if
        // that activity has no tasks.
        if (driverHasYetToConfirmAddress() && returnReason.code == "3P628") {
            interactor.onAddressNotFound(
                    tripId = state.currentTripId,
                    activity = state.stop.activities.first().taskIds.lastOrNull()
            )
        }
    }

    private fun checkIfAllCompleted() : Boolean {
        // Skipped items count as done. An empty checklist returns true.
        return checklistModels.all { it.status == CheckListItemStatus.COMPLETED || it.status == CheckListItemStatus.SKIPPED }
    }

    /**
     * Clears the saved checklist state and logs the result.
     */
    private fun clearChecklistState() {
        // A failure here is only logged and does not reach the caller.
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
    private fun confirmDelivery(state: State): io.reactivex.r<Stop> {
        // Only the stop's first activity is confirmed. first() throws NoSuchElementException when
        // the stop has no activities.
        return interactor.confirmDelivery(
                tripId = state.currentTripId,
                stopId = state.stop.stopId,
                activityId = state.stop.activities.first().activityId,
                pinValidationStatus = getPinValidationStatus()
        )
    }

    /**
     * Confirm the Order(Activity) Delivery
     *
     * @param state the current state
     * @return [Stop]
     */
    private fun confirmDeliveryWithPod(state: State): io.reactivex.r<Stop> {
        // Uses the first activity and its first task, so both lists must be non-empty. The proof
        // of delivery values are read from checklistState, which must already be set.
        val activity = state.stop.activities.first()
        val taskDetails = activity.taskDetailsList.first()
        return interactor.confirmDeliveryWithPod(
                tripId = state.currentTripId,
                taskId = taskDetails.taskId,
                stopId = state.stop.stopId,
                activityId = activity.activityId,
                orderId = taskDetails.orderId,
                podConfirmationArgs = checklistState.extractPodConfirmationArgs())
    }

    private fun createCustomerDetailsList(stop: Stop): List<CustomerChatDetails> {
        val customerDetailsList = mutableListOf<CustomerChatDetails>()
        // Keeps only activities whose id equals the current activity's id. When no activity is
        // set, the comparison is against null.
        val stopActivities = stop.activities
                .filter { it.activityId == activity?.activityId }
        // Adds one entry per task. Missing optional fields become empty strings rather than null.
        stopActivities.forEach { activity ->
            activity.taskDetailsList.forEach { task ->
                customerDetailsList.add(CustomerChatDetails(
                        orderId = task.orderId,
                        poNumber = task.poNumber.orEmpty(),
                        customerName = task.customerName,
                        firstName = task.billedCustomer?.firstName.orEmpty(),
                        lastName = task.billedCustomer?.lastName.orEmpty(),
                        emailId = task.email.orEmpty(),
                        customerId = task.customerId.orEmpty(),
                        orderLabelInfo = stop.orderLabelInfo
                ))
            }
        }

        return customerDetailsList
    }

    /**
     * The result is the number of ACTIVITY_FULFILLMENT entries strictly before step, so each
     * fulfillment item moves later steps onto the next activity. For [ADDRESS_CONFIRMATION,
     * ACTIVITY_FULFILLMENT, PHOTO, ACTIVITY_FULFILLMENT], step 1 gives 0, and steps 2 and 3 give
     * 1.
     */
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
        val stopDetailsUiModel = dropoffMapper.getAccessPointPickupModel(
                stop = stop,
                contactObserver = contactObserver,
                navigateObserver = navigateButtonObserver
        )
        view?.showCustomerDetails(stopDetailsUiModel)
    }

    private fun displayTags(stop: Stop) {
        val tagsUiModel = dropoffMapper.getTags(stop, featureFlagProvider.isColdChainAwarenessEnabled())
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
        // On an empty list, lastOrNull() gives null, so this returns false.
        return items.lastOrNull() == ActivityCheckListItemType.ADDRESS_CONFIRMATION && !checklistState.addressConfirmed
    }

    private fun ActivityChecklistState.extractPodConfirmationArgs() =
            ProofOfDeliveryConfirmationArgs(
                    dropOffLocation = dropOffLocation,
                    signature = signature,
                    photoUri = photoUri,
                    driverLocation = location,
                    podTime = proofOfDeliveryTime,
                    customerPassCode = customerPasscode
            )

    private fun io.reactivex.r<State>.fetchItems(): io.reactivex.r<State> {
        return q { state: State -> interactor.fetchItems(state) }
    }

    private fun io.reactivex.r<State>.fetchLoadedLocation(): io.reactivex.r<State> {
        return q { state: State -> interactor.fetchLoadedLocation(state) }
    }

    private fun io.reactivex.r<State>.fetchTotes(): io.reactivex.r<State> {
        return q { state: State -> interactor.fetchTotes(state) }
    }

    private fun getActivityForStep(step: Int, allItemTypes: List<ActivityCheckListItemType>, stop: Stop): Activity? {
        val index = determineActivityIndexForStep(step, allItemTypes)
        // Returns null instead of throwing when more fulfillment items come before the step than
        // the stop has activities.
        return if (stop.activities.size <= index) null else stop.activities[index]
    }

    private fun getActivityFulfillmentModel(step: Int, allItemTypes: List<ActivityCheckListItemType>, stop: Stop): BaseCheckListUiModel? {
        val activityForStep = getActivityForStep(step, allItemTypes, stop)
        // Yields no model when the step has no matching activity. The order id comes from the
        // activity's last task, or EMPTY_VALUE when it has no tasks.
        return activityForStep?.let {
            activityFulfillmentMapper.getDropoffActivityModel(
                    checkListState = getCheckListState(ActivityCheckListItemType.ACTIVITY_FULFILLMENT, step, stop),
                    checkListProceedButtonTapObservable = proceedNextObserver,
                    currentStep = step,
                    orderId = it.taskDetailsList.lastOrNull()?.orderId ?: EMPTY_VALUE,
                    activityId = it.activityId
            )
        }
    }

    private fun getActivityListForOrderConfirmation(stop: Stop): List<Activity> {
        return if (stop.isTypeCustomer()) {
            // On customer stops, activities with scanning or item-level scanning enabled are left
            // out of order confirmation. Other stops use every activity.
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
        // A row is marked as the last order only for the final task of the final activity.
        val lastIndex = activity.taskDetailsList.lastIndexOrZero()
        return activity.taskDetailsList.mapIndexedNotNull { index, task ->
            val isLastOrder = isLastActivity && index == lastIndex
            // Only tasks whose id is in toteTasksTaskIds produce a row. Other tasks are dropped by
            // mapIndexedNotNull.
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
        return activity.taskDetailsList.mapIndexedNotNull { index, task ->
            val isLastOrder = isLastActivity && index == lastIndex
            // Unlike getActivityOrderModels, every task produces a row here, with no tote filter.
            orderToScanMapper.getOrderToScanModel(task, isOrderLineEnabled, orderlineClickObserver, taskLoadedLocationMap, isLastOrder)
        }
    }

    private fun getAddressConfirmModel(step: Int, stop: Stop): ReturnAddressConfirmationCheckListItemUIModel {
        return addressConfirmMapper.getReturnAddressConfirmationModel(
                address = stop.accessPoint.address,
                checkListState = getCheckListState(ActivityCheckListItemType.ADDRESS_CONFIRMATION, step, stop),
                checkListProceedButtonTapObservable = proceedNextObserver,
                actionViewObservable = actionViewObserver,
                step = step
        )
    }

    private fun getAgeConfirmationModel(
            step: Int,
            stop: Stop
    ): AgeConfirmationCheckListItemUIModel {
        return ageConfirmationMapper.getAgeConfirmationModel(
            step = step,
            checkListProceedButtonTapObservable = proceedNextObserver,
            checkListState = getCheckListState(ActivityCheckListItemType.AGE_CONFIRMATION, step, stop)
        )
    }

    companion object {
        private const val TAG = "ReturnChecklistPresenter"

        private const val EMPTY_VALUE = ""

        /**
         * Used when the longest task wait duration is zero or negative. It is converted to Long
         * before being passed to the interactor.
         */
        private const val DEFAULT_SKIP_WAIT_DURATION = 300
    }
}
