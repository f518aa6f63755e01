/*
 * Turns a Trip and its tasks into UI models for the trip-details list: a pickup row, a shopping
 * row and one drop-off row per call. Public builders take the domain objects plus feature flags
 * and click subjects. Private helpers pick the time text, icon, address split, item-count label
 * and tags for each row. Every string comes from the resource wrapper, which is the only state the
 * mapper holds, so one instance can serve many trips.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.AddressInfoUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.PickupTimeUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailPickupUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsDropOffViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsShopperViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.ShoppingTask
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.isExpressDelivery
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isBooth
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.deliveryPaymentRequired
import com.miroro.sparkdriver.extensions.getAddressType
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.tripDetails.ItemClickData
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType

import io.reactivex.subjects.PublishSubject

class TripDetailsListMapper constructor(private val resourceWrapper: TripDetailsResourceWrapper) {

    /**
     * Get Dropoff eta formatted
     *
     * @param task Task
     * @return String
     */
    private fun dropOffEtaFormatted(task: Task): String =
        when {
            // An actual drop-off time wins over the ETA, and the ETA wins over express scheduling.
            // For example, dropoffTime 0 with dropOffEta set falls through to the ETA branch.
            // Values of zero or below count as missing.
            task.dropoffTime > 0 ->  resourceWrapper.getDropOffTime(task.dropoffTime.formatTo("h:mm aa"))
            task.dropOffEta > 0 ->  resourceWrapper.getDropOffTime(task.dropOffEta.formatTo("h:mm aa"))
            // Express deliveries show only the scheduler end time. Every other task without a
            // positive time falls back to the start-to-end range.
            task.isExpressDelivery() -> resourceWrapper.getDropOffTime(task.schedulerEndTime)
            else -> resourceWrapper.getTaskTimeRange(task.schedulerStartTime, task.schedulerEndTime)
        }

    /**
     * Runs as a block so the split loop can fill the two line variables before the model is built.
     */
    private fun getAddressInfoUiModel(trip: Trip) = run {
        // A null store name becomes an empty string, and a null address leaves both lines empty.
        val storeName = trip.deliveryStartPoint.storeName?:""
        var addressLine1 = ""
        var addressLine2 = ""
        // First comma separated part is line 1, the remaining parts are joined into line 2
        trip.deliveryStartPoint.storeAddress?.split(",")?.let { lines ->
            lines.forEachIndexed { index, s ->
                if (index == 0) {
                    addressLine1 = s
                } else {
                    addressLine2 += if (index == 1) s.trim() else ", ${s.trim()}"
                }
            }
        }
        AddressInfoUiModel(storeName, addressLine1, addressLine2)
    }

    /**
     * Callers flip the flag: pickup passes !isReturn and drop-off passes isReturn. So a return
     * trip shows the customer icon at pickup and the store icon at drop-off.
     */
    private fun getIconResource(isStore: Boolean) = if(isStore) resourceWrapper.getStoreStopIcon() else resourceWrapper.getCustomerStopIcon()

    private fun getItemCountUnitQuantityLabel(task: Task): String? {
        // Picker-flow tasks get no quantity label (null). Otherwise the item-count text is used
        // alone, or combined with the unit-count text when unitCount is above zero. For example, 5
        // items and 12 units yield the wrapper's combined item-and-unit text.
        return if (!task.isPickerFlow()) {
            var itemCount = resourceWrapper.getScanItemCount(task.itemCount)
            if (task.unitCount > 0) {
                val units = resourceWrapper.getScanUnitCount(task.unitCount)
                itemCount = resourceWrapper.getScanItemUnitText(itemCount, units)
            }
            itemCount
        } else null
    }

    /**
     * get order id
     *
     * @param hasFeatureFlag Boolean
     * @param task Task
     * @return String?
     */
    private fun getOrderId(hasFeatureFlag:Boolean, task: Task)
    = if (hasFeatureFlag) resourceWrapper.getTripDetailsOrderId(task.orderId) else null

    /**
     * Get pick time formatted
     *
     * @param trip Trip
     * @return PickupTimeUiModel
     */
    private fun getPickTime(trip: Trip, isTripComplete: Boolean): PickupTimeUiModel {

        // The ASAP label is set only when isPickupASAP holds. It reaches only the
        // not-yet-completed model, because the completed branch below drops it.
        val asap = if (trip.isPickupASAP) resourceWrapper.asap else null
        // When the trip has no explicit pickup time, the shift's display start is used instead.
        val pickup = trip.pickupTime ?: trip.displayShiftStart.time

        // Completed trips return early: the label shows the actual start time as the picked-up
        // time, whatever the flow.
        if (isTripComplete) return PickupTimeUiModel(resourceWrapper.pickedUpTime(trip.actualStartTime))

        val displayTime = when {
            // Picker flow is checked first, so a picker-flow trip shows the store arrival time
            // even if it is also in-store or a booth trip.
            trip.isPickerFlow() -> resourceWrapper.arrivedAtStoreTime(trip.storeArrivalTime)
            trip.isInStore -> resourceWrapper.pickupInStoreTime(pickup)
            trip.isBooth -> resourceWrapper.pickupAtBooth(pickup)
            else -> resourceWrapper.pickupAt(pickup)
        }
        return PickupTimeUiModel(displayTime, asap)
    }

    /**
     * Get shopping time formatted
     *
     * @param timeInMinutes String
     * @return String
     */
    private fun getShoppingTime(timeInMinutes: String): String =
        resourceWrapper.getShoppingTime(timeInMinutes)

    /**
     * Alcohol and pharmacy tags follow the task's contents alone, while the heavy-order, apartment
     * and cold-chain tags also depend on feature flags.
     */
    private fun getTagProvider(task : Task, alcoholInfoClickObserver: PublishSubject<Unit>? = null, featureFlagModel: FeatureFlagUIModel)
    =  TagsProvider(
        weightCategory = task.weightCategory,
        isHeavyOrderEnabled = featureFlagModel.shouldShowHeavyOrderTags,
        addressType = task.getAddressType(),
        isAptTagEnabled = featureFlagModel.isAptTagEnabled,
        isAlcoholTagEnabled = task.containsAlcohol(),
        onAlcoholIconClicked = alcoholInfoClickObserver.embedCallInLambda(),
        isPharmacyTagEnabled = task.containsPharmacy(),
        isColdChainTagEnabled = isColdChain(featureFlagModel.isColdChainTagEnabled, task),
        orderSize = task.orderSize
        )

    /**
     * Cold chain shows only when the flag is on and the task holds perishables.
     */
    private fun isColdChain(isColdChainEnabled: Boolean, task: Task) = isColdChainEnabled && task.hasPerishable


    /**
     * Get shopping eta formatted
     *
     * @return String
     */
    private fun shoppingEtaFormatted() = resourceWrapper.shopping

    /**
     * Should display user info
     *
     * @param trip Trip
     * @return Boolean
     */
    private fun shouldDisplayUserInfo(trip:Trip, isTripComplete: Boolean): Boolean {
        // User info is hidden when the trip has no delivery start point, or when a return trip is
        // already complete.
        return trip.hasDeliveryStartPoint() && !(trip.isReturn && isTripComplete)
    }
    /**
     * Get trip details widget model for Pickup task
     *
     * @param trip Trip
     * @return TripDetailPickupUiModel
     */
    fun getTripDetailPickupUiModel(trip: Trip, isTripComplete: Boolean = false) =
        TripDetailPickupUiModel(
            pickupTimeUiModel = getPickTime(trip, isTripComplete),
            shouldDisplayShift = isTripComplete,
            shouldDisplayUserInfo =  shouldDisplayUserInfo(trip, isTripComplete),
            addressInfoUiModel = getAddressInfoUiModel(trip),
            iconUrl = trip.deliveryStartPoint.tenantDetails.logo,
            iconRes = getIconResource(!trip.isReturn)
        )

    /**
     * Get shopping widget details
     *
     * @param shoppingTask
     * @param startPoint
     * @return TripDetailsShopperViewUIModel
     */
    fun getTripDetailsShoppingViewUIModel(shoppingTask: ShoppingTask,
                                          startPoint: DeliveryStartPoint,
                                          lineType: TripDetailsLineType?
    )= TripDetailsShopperViewUIModel(iconRes = R.drawable.trip_shopping_pin,
        timeInfoValue = shoppingEtaFormatted(),
        userInfoLabel = startPoint.storeName,
        userInfoValue = startPoint.storeAddress,
        shoppingHeader = resourceWrapper.shoppingEstimateTitle,
        shoppingTime = getShoppingTime(shoppingTask.shoppingTimeInMinutes),
        lineType = lineType ?: TripDetailsLineType.NONE
    )

    /**
     * Get details widget model for Dropoff task
     *
     * @param trip
     * @param task
     * @param itemsLabelClickObserver
     * @return TripDetailsDropOffViewUIModel
     */
    fun getTripDetailsDropOffViewUIModel(
        trip: Trip,
        task: Task,
        lineType: TripDetailsLineType?,
        orderIdLabelEnabled: Boolean = false,
        itemsLabelClickObserver: PublishSubject<ItemClickData>,
        alcoholLicenseInfoClickObserver: PublishSubject<Unit>? = null,
        featureFlagModel: FeatureFlagUIModel
    )= TripDetailsDropOffViewUIModel(
        iconRes = getIconResource(trip.isReturn),
        timeInfoValue = dropOffEtaFormatted(task),
        timeInfoLabel = resourceWrapper.customerDelivery,
        userInfoLabel = task.customerInfo.fullName,
        userInfoValue = task.customerInfo.displayAddress(),
        tagsProvider = getTagProvider(task, alcoholLicenseInfoClickObserver, featureFlagModel),
        itemsLabelClickObserver = itemsLabelClickObserver,
        alcoholLicenseInfoClickObserver = alcoholLicenseInfoClickObserver,
        lineType = lineType ?: TripDetailsLineType.NONE,
        dynamicBatched = task.isDynamicallyBatched,
        itemQuantity = getItemCountUnitQuantityLabel(task),
        isPickerFlow = task.isPickerFlow(),
        tripId = trip.tripId,
        orderId = getOrderId(orderIdLabelEnabled, task),
        isOrderLineEnabled = featureFlagModel.isOrderLineEnabled && task.orderlineDisplay,
        taskIds = listOf(task.id),
        tripPaymentRequired = task.deliveryPaymentRequired()
    )
}
