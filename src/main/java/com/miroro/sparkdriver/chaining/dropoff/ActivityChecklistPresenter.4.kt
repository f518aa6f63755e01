package com.miroro.sparkdriver.chaining.dropoff

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isTypeReturn
import com.miroro.sparkdriver.extensions.lastIndexOrZero
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.r
import io.reactivex.subjects.c

internal typealias ItemType = ActivityCheckListItemType

class ActivityChecklistPresenter(
    val interactor: ActivityChecklistInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val itemScanLabelsMapper: ItemScanLabelsCheckListItemMapper,
    private val confirmOrderMapper: ConfirmOrderCheckListItemMapper,
    private val associateCaptureMapper: ReturnAssociateCaptureCheckListItemMapper,
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper,
    private val dropOffLocationMapper: DropOffLocationCheckListItemMapper,
    private val contactCustomerCheckListItemMapper: ContactCustomerCheckListItemMapper,
    private val digitalDeliveryMapper: DigitalDeliveryCheckListMapper,
    private val returnDriverPINCheckListItemMapper: DriverPINCheckListItemMapper,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val customerPasscodeValidationListItemMapper: CustomerPasscodeValidationListItemMapper,
) : LifecyclePresenter<IActivityChecklistView>() {

    /**
     * One subject is handed to every item model, so a "proceed" from any checklist step arrives on
     * this single stream as that step's model.
     */
    private val proceedNextObserver: c<BaseCheckListUiModel> = c.create()
    private val actionViewObserver: c<BaseCheckListUiModel> = c.create()
    private val collapseButtonObserver: c<BaseCheckListUiModel> = c.create()
    private val contactCustomerObserver: c<Unit> = c.create()
    private val issueResolvedObserver: c<Unit> = c.create()
    private val validatePasscodeObserver: c<String> = c.create()


    /**
     * Must be set before any model is built; every getCheckListState call reads it, and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var checklistState: ActivityChecklistState
    private lateinit var activity: Activity

    /**
     * Must be assigned before an ITEM_SCAN_CONFIRMATION model is built, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryTasks: List<PrimaryTask>

    private fun getAssociateCaptureModel(step: Int, stop: Stop): ReturnAssociateCaptureCheckListItemUIModel {
        return associateCaptureMapper.getReturnAssociateCaptureModel(
            getCheckListState(ItemType.ASSOCIATE_NAME, step, stop),
            proceedNextObserver,
            step
        )
    }

    private fun getCheckListState(
        itemType: ActivityCheckListItemType,
        step: Int,
        stop: Stop
    ): CheckListItemStatus {
        // Used as an expression, so this when must cover every item type; adding a type to
        // ActivityCheckListItemType will not compile until it gets a branch here.
        val isChecked = when (itemType) {
            ItemType.ADDRESS_CONFIRMATION -> checklistState.addressConfirmed
            ItemType.ITEM_SCAN_CONFIRMATION -> checklistState.itemScanned
            ItemType.BARCODE_SCAN_CONFIRMATION -> checklistState.barcodeScanned
            ItemType.PARKING_SPOT -> checklistState.parkingSpot != null
            ItemType.ASSOCIATE_NAME -> checklistState.associateName != null
            ItemType.AGE_CONFIRMATION -> checklistState.ageConfirmed
            // A passcode marked valid still counts as unchecked while the stored code is null or
            // blank.
            ItemType.CUSTOMER_PASSCODE -> checklistState.isCustomerPasscodeValid && checklistState.customerPasscode.isNotNullOrBlank()
            ItemType.SIGNATURE -> checklistState.signature != null
            ItemType.DROPOFF_LOCATION -> checklistState.dropOffLocation != null
            // Both the original and the compressed photo must exist before the step counts as
            // done.
            ItemType.PHOTO -> checklistState.photoUri != null && checklistState.compressedPhotoUri != null
            ItemType.CONTACT_CUSTOMER -> checklistState.contactCustomer
            ItemType.RETURN_ORDER -> checklistState.returnOrder
            ItemType.DIGITAL_DELIVERY -> checklistState.digitalDeliveryVerified
            ItemType.DRIVER_PIN -> checklistState.driverPinConfirmed == DriverPinState.CONFIRMED
            ItemType.ACTIVITY_FULFILLMENT -> isActivityComplete(step, stop)
            ItemType.RETURN_BARCODE_SHOW_LABEL -> checklistState.returnLabelScanned
            ItemType.DELIVERY_INSTRUCTIONS -> checklistState.notesConfirmed
            ItemType.CONFIRM_ORDER -> checklistState.orderConfirmed
        }
        // Branch order decides the status. A checked item is always COMPLETED. Once a return
        // reason exists, only CONTACT_CUSTOMER and RETURN_ORDER stay IN_PROGRESS and every other
        // unchecked item becomes SKIPPED.
        return when {
            isChecked -> {
                CheckListItemStatus.COMPLETED
            }
            checklistState.returnReason != null && itemType == ItemType.CONTACT_CUSTOMER -> {
                CheckListItemStatus.IN_PROGRESS
            }
            checklistState.returnReason != null && itemType == ItemType.RETURN_ORDER -> {
                CheckListItemStatus.IN_PROGRESS
            }
            checklistState.returnReason != null -> {
                CheckListItemStatus.SKIPPED
            }
            // A rejected fulfilment step is SKIPPED even when it is the current step, because this
            // test comes before the position checks.
            itemType == ItemType.ACTIVITY_FULFILLMENT && isActivityInReject(step, stop) -> {
                CheckListItemStatus.SKIPPED
            }
            checklistState.curPosition == step -> {
                CheckListItemStatus.IN_PROGRESS
            }
            // Placed after the current-step test, so a skipped PIN on the current step still shows
            // IN_PROGRESS and shows SKIPPED only once the driver has moved past it.
            itemType == ItemType.DRIVER_PIN && checklistState.driverPinConfirmed == DriverPinState.SKIPPED -> {
                CheckListItemStatus.SKIPPED
            }
            // Steps behind the cursor count as COMPLETED even when their own flag was never set.
            // With curPosition 3, steps 0 to 2 show COMPLETED and step 3 shows IN_PROGRESS.
            checklistState.curPosition > step -> {
                CheckListItemStatus.COMPLETED
            }
            else -> {
                CheckListItemStatus.NOT_STARTED
            }
        }
    }

    private fun getConfirmDeliveryType(state: State): r<Stop> {
        return when {
            // Must run before the size check. Otherwise a multi-activity stop whose activities
            // were all rejected would be marked completed instead of rejected.
            hasAllActivitiesBeenRejectedOnMultiDropOff(state.stop) -> {
                interactor.markStopAsRejectedLocally(state.currentTripId, state.stop.stopId)
            }
            // Any stop with more than one activity is completed directly with the current epoch
            // time, so it never reaches the proof-of-delivery path below.
            state.stop.activities.size > 1 -> interactor.markStopAsCompleted(
                state.currentTripId,
                state.stop.stopId,
                dateUtilsWrapper.currentTimeEpoch
            )
            state.stop.isCustomerDropOff() -> confirmDeliveryWithPod(state)
            else -> confirmDelivery(state)
        }
    }

    private fun getConfirmOrderModel(currentStep: Int, stop: Stop): ConfirmOrderCheckListItemUiModel {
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
        // A stop without metadata or a pin passes an empty string rather than null.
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
        // Only activities with item scanning enabled contribute orders, so this list can be
        // shorter than stop.activities.
        val activities = stop.activities.filter { it.isItemScanningEnabled() }
        return itemScanLabelsMapper.getItemScanLabelUiModel(
            getCheckListState(ItemType.ITEM_SCAN_CONFIRMATION, currentStep, stop),
            currentStep,
            getOrdersToVerifyForItemScan(activities), primaryTasks, proceedNextObserver, collapseButtonObserver, checklistState.scannedItemsCount
        )
    }

    private fun getCustomerPasscodeModel(currentStep: Int, stop: Stop): CustomerPasscodeValidationListItemUIModel {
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
        // Activity-level instructions are used when required for this activity. Otherwise the
        // model is built from the stop.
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
    
    private fun getListItemModels(stop: Stop, requiredItemTypes: List<ActivityCheckListItemType>): List<BaseCheckListUiModel> {
        // The index is the step number. mapIndexedNotNull drops null models but keeps counting
        // them, so step numbers always match positions in requiredItemTypes, not positions in the
        // returned list.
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
        return MapMetadata(
            stop.accessPoint.address.toString(),
            LatLng(
                stop.accessPoint.latLong.lat,
                stop.accessPoint.latLong.lng
            ),
            useAddressForNavigation = stop.accessPoint.useAddressForNavigation,
            addressSource = stop.accessPoint.latLongSource,
            reverseGeoCodeEnabled = featureFlagProvider.isReverseGeoCodeEnabled(),
            reverseGeocodeCompleteWithGoogle = stop.accessPoint.isReverseGeocodeVerifiedWithGoogleApi,
            navigationMode = MapManager.NavigationMode.NAVIGATION_MODE_WALKING
        )
    }
    
    private fun getOrdersToVerify(activities: List<Activity>, toteTasksTaskIds: List<String>): List<OrderDetailCheckListItemUiModel> {
        val toteTaskIdSet = toteTasksTaskIds.toSet()
        // The flag is read once per call, so every activity in this list sees the same value.
        val isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled()
        val lastActivityIndex = activities.lastIndexOrZero()
        // Only the activity at the last index gets the "last" flag. With three activities, index 2
        // is flagged and indexes 0 and 1 are not. An empty list yields an empty result.
        return activities.mapIndexed { index, activity ->
            getActivityOrderModels(activity, isOrderLineEnabled, index == lastActivityIndex, toteTaskIdSet)
        }.flatten()
    }
    
    private fun getOrdersToVerifyForItemScan(activities: List<Activity>): List<OrderDetailCheckListItemUiModel> {
        val isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled()
        val lastActivityIndex = activities.lastIndexOrZero()
        // Same last-activity rule as getOrdersToVerify, without the tote task id filter.
        return activities.mapIndexed { index, activity ->
            getActivityOrderModelsForItemScan(activity, isOrderLineEnabled, index == lastActivityIndex)
        }.flatten()
    }
}
