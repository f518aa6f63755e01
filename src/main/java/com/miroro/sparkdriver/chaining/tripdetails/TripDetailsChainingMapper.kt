/*
 * Turns lite trip and stop data into the UI models for the trip details screens, one model per
 * public entry point (trip title, stop header, drop-off, pickup, shopping and generic stop rows).
 * Each builder asks the StopLite extension predicates what kind of stop it is, then picks labels,
 * icons, tags, times and distances through private helpers, with all text coming from
 * resourceWrapper and clock times from dateUtilsWrapper. The mapper keeps no state beyond those
 * two wrappers, so calls can happen in any order and repeat freely. Clicks go back to the caller:
 * order-line buttons push an OrderLinesUiModel into the Subject the caller passes in, and the
 * alcohol tag click goes through a lambda built from an optional PublishSubject.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLineButtonUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.AddressInfoUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ExtraStopInfo
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ImageSource
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.PickupTimeUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.StopDetailsListItemUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.StopsHeaderUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailPickupUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsDropOffViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsShopperViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite
import com.miroro.sparkdriver.extensions.formatDoubleToOneDecimal
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.hasPerishable
import com.miroro.sparkdriver.extensions.isSignatureRequired
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isStoreDropOff
import com.miroro.sparkdriver.extensions.isInStorePickUp
import com.miroro.sparkdriver.extensions.hasPharmacy
import com.miroro.sparkdriver.extensions.isCurbsidePickUp
import com.miroro.sparkdriver.extensions.isBoothPickUp
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.getHighestOrderSize
import com.miroro.sparkdriver.extensions.getHighestWeightCategory
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.extensions.hasBulkyItem
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.formatDisplayTimeStamp
import com.miroro.sparkdriver.extensions.hasShopperTasks
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isTypeStore
import com.miroro.sparkdriver.extensions.getAllTaskIds
import com.miroro.sparkdriver.extensions.getTotalItemCount
import com.miroro.sparkdriver.extensions.getTotalUnitCount
import com.miroro.sparkdriver.extensions.getAllRequestIdentifiers
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.tripDetails.ItemClickData
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Holds only the injected wrappers and no mutable fields, so one instance can map every stop of
 * every trip.
 */
class TripDetailsChainingMapper(
    private val resourceWrapper: TripDetailsResourceWrapper,
    private val dateUtilsWrapper: DateUtilsWrapper
) {
    /**
     * Builds the trip-level title by passing the trip's displayId to the offer title format.
     */
    fun getTitle(trip: ChainTripDetailLite): String {
        return resourceWrapper.getAvailableOfferTitle(trip.tripMetaData.displayId)
    }

    /**
     * The when takes the first matching branch, so order matters: the pharmacy checks come before
     * plain in-store and curbside, otherwise an in-store pharmacy pickup would get the plain
     * in-store title; any stop matching nothing is titled as a drop-off. getPickTime uses the same
     * branch order.
     */
    private fun getTitle(stop: StopLite): String {
        return when {
            stop.isStoreShopper() -> resourceWrapper.shopping
            stop.isCustomerPickUp() -> resourceWrapper.pickup
            stop.isStoreDropOff() -> resourceWrapper.customerReturn
            stop.isInStorePickUp() && stop.hasPharmacy() -> resourceWrapper.inStorePharmacyPickup
            stop.isCurbsidePickUp() && stop.hasPharmacy() -> resourceWrapper.curbsidePharmacyPickup
            stop.isInStorePickUp() -> resourceWrapper.inStorePickup
            stop.isCurbsidePickUp() -> resourceWrapper.curbsidePickup
            stop.isBoothPickUp() -> resourceWrapper.dealsPickup
            else -> resourceWrapper.dropOff
        }
    }

    /**
     * Only customer stops carry an address-type tag (plus the apartment flag); every other stop
     * gets a TagsProvider built with no arguments.
     */
    private fun StopLite.checkAndSetTags(isAptTagEnabled: Boolean): TagsProvider =
        if (isTypeCustomer()) {
            TagsProvider(
                addressType = AddressType.getByValue(this.accessPoint.addressType),
                isAptTagEnabled = isAptTagEnabled
            )
        } else {
            TagsProvider()
        }

    private fun formatDurationToHourMinutes(
        durationInMinutes: Int,
        showBold: Boolean = false
    ): String {
        // Minutes are multiplied by 60 and turned into a Double before formatting, e.g. 90 minutes
        // becomes 5400.0, with the hour and minute unit strings supplied by the wrapper.
        val formatHourMinutes = durationInMinutes.times(60).toDouble().getFormatHourMinutes(
            resourceWrapper.durationUnitHours,
            resourceWrapper.durationUnitMinutes
        )
        return if (showBold) {
            // The formatted text is passed to bolding as its own argument, so the whole string is
            // the target rather than a part of it.
            formatHourMinutes.bolding(formatHourMinutes)
        } else {
            formatHourMinutes
        }
    }

    /**
     * A null line2 selects the four-argument formatAddress; otherwise line2 goes between line1 and
     * city in the five-argument call.
     */
    private fun getAddress(address: Address): String {
        val line2 = address.line2
        return when {
            line2 == null -> address.run {
                resourceWrapper.formatAddress(
                    line1,
                    city,
                    state,
                    zip
                )
            }

            else -> resourceWrapper.formatAddress(
                address.line1,
                line2,
                address.city,
                address.state,
                address.zip
            )
        }
    }

    /**
     * Splits the access point's address into a street line and a city/state/zip line for the
     * pickup row; the city line is built the same way in both branches.
     */
    private fun getAddressInfoUiModel(
        accessPoint: AccessPoint
    ): AddressInfoUiModel {
        val line2 = accessPoint.address.line2

        val street: String
        val city: String

        // format address
        if (line2 == null) {
            street = accessPoint.address.line1.orEmpty()
            city = resourceWrapper.formatAddress(
                accessPoint.address.city,
                accessPoint.address.state,
                accessPoint.address.zip
            )
        } else {
            val address2Line = resourceWrapper.formatAddressLine(
                accessPoint.address.line1,
                line2
            )

            // If formatAddressLine returns null, line1 alone is used, and a null line1 becomes an
            // empty string.
            street = address2Line ?: accessPoint.address.line1.orEmpty()
            city = resourceWrapper.formatAddress(
                accessPoint.address.city,
                accessPoint.address.state,
                accessPoint.address.zip
            )
        }

        // A null access point name becomes an empty string.
        return AddressInfoUiModel(accessPoint.name.orEmpty(), street, city)
    }

    /**
     * Returns null for a missing distance or any value of zero or below, so a 0.0 estimate shows
     * no distance at all.
     */
    private fun getDistance(distance: EstDistance?): String? {
        return if (distance != null && distance.value > 0) {
            resourceWrapper.getDistanceUnits(distance.value)
        } else {
            null
        }
    }

    /**
     * Same null rule as getDistance, but the value goes through formatDoubleToOneDecimal and the
     * long-unit estimated-distance text.
     */
    private fun getDistanceLongUnit(distance: EstDistance?): String? {
        return if (distance != null && distance.value > 0) {
            val formatDoubleToOneDecimal = distance.value.formatDoubleToOneDecimal()
            resourceWrapper.getEstDistance(formatDoubleToOneDecimal)
        } else {
            null
        }
    }

    /**
     * Builds the drop-off row; tasks from all activities are flattened first so the order-line
     * flag can look at every task on the stop.
     */
    fun getDropOffModel(
        tripId: String,
        stop: StopLite,
        itemsLabelClickObserver: PublishSubject<ItemClickData>,
        alcoholLicenseInfoClickObserver: PublishSubject<Unit>? = null,
        featureFlagModel: FeatureFlagUIModel,
        isLastItem: Boolean
    ): TripDetailsDropOffViewUIModel {
        val tasksDetailsList = mutableListOf<TaskDetails>()
        stop.activities.forEach { tasksDetailsList.addAll(it.taskDetailsList) }
        return TripDetailsDropOffViewUIModel(
            lineType = getLineType(isLastItem),
            iconRes = getIconResource(stop.isTypeStore(), stop.accessPoint.logo),
            iconUrl = stop.accessPoint.logo,
            itemsLabelClickObserver = itemsLabelClickObserver,
            alcoholLicenseInfoClickObserver = alcoholLicenseInfoClickObserver,
            timeInfoLabel = resourceWrapper.customerDelivery,
            timeInfoValue = getPickTime(stop),
            userInfoLabel = stop.accessPoint.name.orEmpty(),
            userInfoValue = getAddress(stop.accessPoint.address),
            tagsProvider = getDropoffTags(stop, featureFlagModel, alcoholLicenseInfoClickObserver),
            itemQuantity = getItemCountUnitQuantityLabel(
                stop.getTotalItemCount(),
                stop.getTotalUnitCount()
            ),
            isOrderLineEnabled = (featureFlagModel.isOrderLineEnabled && tasksDetailsList.isNotEmpty() &&
                    tasksDetailsList.any { it.taskAttributes.orderlineDisplay }),
            distance = getDistance(stop.stopMetaData?.nextEstDistance),
            taskIds = stop.getAllTaskIds(),
            showPlaceNameInBold = stop.isStoreDropOff(),
            tripId = tripId,
            timeStamp = dateUtilsWrapper.getHourMinutes(stop.schedule.displayTimeStamp),
            requestIdentifiers = stop.getAllRequestIdentifiers()
        )
    }

    /**
     * Gathers the drop-off tag inputs; the alcohol and pharmacy tags follow the stop contents
     * alone, while bulky item and cold chain also need their feature flags.
     */
    private fun getDropoffTags(
        stop: StopLite,
        featureFlagModel: FeatureFlagUIModel,
        alcoholLicenseInfoClickObserver: PublishSubject<Unit>? = null
    ): TagsProvider {
        val highestOrderSize = stop.getHighestOrderSize()

        val isHeavyOrderTagEnabled = featureFlagModel.shouldShowHeavyOrderTags
        val addressType = AddressType.getByValue(stop.accessPoint.addressType)

        val hasPharmacy = stop.hasPharmacy()
        val maxWeightCategory = stop.getHighestWeightCategory()
        val alcoholTagEnabled = stop.hasAlcohol()
        // The observer may be null; embedCallInLambda turns it into the callback the alcohol icon
        // invokes.
        val alcoholLicenseInfoClickCallback = alcoholLicenseInfoClickObserver.embedCallInLambda()
        val shouldShowColdChain = needsColdChain(featureFlagModel.isColdChainTagEnabled, stop)

        return TagsProvider(
            weightCategory = maxWeightCategory,
            isHeavyOrderEnabled = isHeavyOrderTagEnabled,
            addressType = addressType,
            isBulkyItemTagEnabled = featureFlagModel.isBulkyItemTagEnabled && stop.hasBulkyItem(),
            isAlcoholTagEnabled = alcoholTagEnabled,
            onAlcoholIconClicked = alcoholLicenseInfoClickCallback,
            isPharmacyTagEnabled = hasPharmacy,
            isColdChainTagEnabled = shouldShowColdChain,
            orderSize = highestOrderSize
        )
    }

    /**
     * Adds an extra info line: store shopper stops get the cart icon with the bold shopping
     * duration, and customer drop-offs needing a signature get the check mark. The shopper branch
     * is tested first, and any other stop gets null.
     */
    private fun getExtraStopInfo(stop: StopLite, isSignatureRequired: Boolean): ExtraStopInfo? {
        return when {
            stop.isStoreShopper() -> {
                val shoppingTime =
                    formatDurationToHourMinutes(stop.totalShoppingTime, true)
                ExtraStopInfo(
                    imageSource = ImageSource.LocalRes(R.drawable.ic_shopping_cart_gray),
                    description = resourceWrapper.getEstimatedShoppingTime(shoppingTime)
                )
            }

            stop.isCustomerDropOff() && isSignatureRequired -> {
                ExtraStopInfo(
                    imageSource = ImageSource.LocalRes(R.drawable.ic_gray_check_mark),
                    description = resourceWrapper.customerVerificationRequired
                )
            }

            else -> null
        }
    }

    /**
     * Gives the store icon only to store stops without a logo; a store stop with a logo gets the
     * customer icon resource here, while its logo travels separately as iconUrl in the callers.
     */
    private fun getIconResource(
        isStore: Boolean,
        logo: String? = null
    ) = if (isStore && logo.isNullOrEmpty()) {
        R.drawable.ic_delivery_store
    } else {
        R.drawable.ic_customer_stop
    }

    /**
     * Customer stops always get the local customer icon, even when a logo is present; non-customer
     * stops use the remote logo when it is non-null and otherwise the local store icon.
     */
    private fun getIconSource(
        stop: StopLite
    ): ImageSource {
        val logo = stop.accessPoint.logo

        return if (stop.isTypeCustomer()) {
            // customer
            ImageSource.LocalRes(getIconResource(false))
        } else {
            // store stop
            if (logo != null) {
                ImageSource.Remote(logo)
            } else {
                ImageSource.LocalRes(getIconResource(true))
            }
        }
    }

    /**
     * Collects task ids in input order (duplicates kept) and sums item and unit counts; an empty
     * list yields an empty id list with 0 and 0.
     */
    private fun getItemAndUnitCount(tasksDetailsList: List<TaskDetails>): Triple<List<String>, Int, Int> {
        val taskIdList = mutableListOf<String>()
        var itemCount = 0
        var unitCount = 0
        tasksDetailsList.forEach {
            taskIdList.add(it.taskId)
            itemCount += it.itemCount
            unitCount += it.unitCount
        }
        return Triple(taskIdList, itemCount, unitCount)
    }

    /**
     * Starts from the item-count text and adds the unit quantity only when unitCount is positive;
     * with 3 items and 0 units the label is just the item text, with 3 items and 5 units it is the
     * combined text.
     */
    private fun getItemCountUnitQuantityLabel(itemCount: Int, unitCount: Int): String {
        val orderQuantityLabel = resourceWrapper.getScanItemCount(itemCount)
        return if (unitCount > 0)
            getQuantityLabelWithUnitCount(unitCount, orderQuantityLabel) else orderQuantityLabel
    }

    /**
     * The last row draws no connecting line; every other row gets a solid one.
     */
    private fun getLineType(isLastItem: Boolean): TripDetailsLineType {
        return if (isLastItem) TripDetailsLineType.NONE else TripDetailsLineType.SOLID
    }

    /**
     * Redesign drop-off tags pass the address type as a one-element addressTypeList and leave out
     * cold chain, order size and the alcohol click callback.
     */
    private fun getOfferRedesignDropOffTags(stop: StopLite, featureFlagModel: FeatureFlagUIModel) =
        TagsProvider(
            weightCategory = stop.getHighestWeightCategory(),
            isHeavyOrderEnabled = featureFlagModel.shouldShowHeavyOrderTags,
            addressTypeList = listOf(
                AddressType.getByValue(stop.accessPoint.addressType)
            ),
            isPharmacyTagEnabled = stop.hasPharmacy(),
            isAlcoholTagEnabled = stop.hasAlcohol(),
            isBulkyItemTagEnabled = featureFlagModel.isBulkyItemTagEnabled && stop.hasBulkyItem()
        )

    /**
     * Builds the same TagsProvider as getPickupStopTags; getTags chooses between them by the
     * redesign flag.
     */
    private fun getOfferRedesignPickupStopTags(stop: StopLite, isAptTagEnabled: Boolean) =
        TagsProvider(
            addressType = AddressType.getByValue(stop.accessPoint.addressType),
            isAptTagEnabled = isAptTagEnabled
        )

    /**
     * Builds the order-line button for non-pickup stops, or returns null for pickups.
     */
    private fun getOrderInfo(
        tripId: String,
        stop: StopLite,
        associatedTasks: List<TaskDetails>,
        isOrderLineEnabled: Boolean?,
        itemsLabelClickObserver: Subject<OrderLinesUiModel>
    ): OrderLineButtonUIModel? {
        // pickup stops get no order line button
        val showOrderLine = (stop.isPickup() == false)

        if (showOrderLine) {
            val (taskIdList, itemCount, unitCount) = getItemAndUnitCount(associatedTasks)
            val orderInfoLabel = getItemCountUnitQuantityLabel(itemCount, unitCount)

            // The nullable flag enables the button only when it is exactly true and at least one
            // associated task has orderlineDisplay set to true.
            val isOrderLineEnabledLocal = isOrderLineEnabled == true &&
                    (associatedTasks.any { it.taskAttributes.orderlineDisplay == true })

            // The click lambda captures the task ids and counts computed here, but it calls
            // getAllRequestIdentifiers again on each click; every click emits a new
            // OrderLinesUiModel into the caller's Subject.
            return OrderLineButtonUIModel(
                orderInfoLabel,
                isOrderLineEnabledLocal
            ) {
                itemsLabelClickObserver.onNext(
                    OrderLinesUiModel(
                        tripId = tripId,
                        taskIds = taskIdList,
                        itemCount = itemCount,
                        qtyCount = unitCount,
                        requestIdentifiers = stop.getAllRequestIdentifiers()
                    )
                )
            }
        } else return null
    }

    /**
     * Chooses the time format by stop kind, using the same branch order as getTitle so the title
     * and time of a stop always describe the same kind.
     */
    private fun getPickTime(stop: StopLite): String {
        val displayTimestamp = stop.formatDisplayTimeStamp()

        return when {
            stop.isStoreShopper() -> resourceWrapper.formatShoppingTime(displayTimestamp)
            stop.isCustomerPickUp() -> resourceWrapper.formatReturnPickupTime(displayTimestamp)
            stop.isStoreDropOff() -> resourceWrapper.formatReturnDropOffTime(displayTimestamp)
            stop.isInStorePickUp() && stop.hasPharmacy() -> resourceWrapper.formatInStorePharmacyPickupTime(
                displayTimestamp
            )

            stop.isCurbsidePickUp() && stop.hasPharmacy() -> resourceWrapper.formatCurbsidePharmacyPickupTime(
                displayTimestamp
            )

            stop.isInStorePickUp() -> resourceWrapper.formatInStorePickupTime(displayTimestamp)
            stop.isCurbsidePickUp() -> resourceWrapper.formatCurbsidePickupTime(displayTimestamp)
            stop.isBoothPickUp() -> resourceWrapper.formatDealsPickupTime(displayTimestamp)
            else -> resourceWrapper.formatDropOffTime(displayTimestamp)
        }
    }

    /**
     * ASAP text is added only when the trip is ASAP and this is the stop with seqNo 1; with isAsap
     * true and seqNo 2 the second field is null.
     */
    private fun getPickTimeModel(stop: StopLite, isAsap: Boolean): PickupTimeUiModel =
        PickupTimeUiModel(getPickTime(stop), if (isAsap && stop.seqNo == 1) getPickupAsapText(stop) else null)

    /**
     * Only in-store, curbside and customer pickups have ASAP wording; pharmacy stops match the
     * in-store or curbside branch because no pharmacy check is made here, and booth pickups get
     * null.
     */
    private fun getPickupAsapText(stop: StopLite) =
        when {
            stop.isInStorePickUp() -> resourceWrapper.inStorePickupAsap
            stop.isCurbsidePickUp() -> resourceWrapper.curbsidePickupAsap
            stop.isCustomerPickUp() -> resourceWrapper.pickupAsap
            else -> null
        }

    /**
     * Builds the pickup row; shift display follows trip completion, and user info is hidden only
     * for return stops on a completed trip.
     */
    fun getPickupModel(
        stop: StopLite,
        isAsap: Boolean,
        isTripComplete: Boolean = false,
        shouldShowAptTag: Boolean = false,
        isLastItem: Boolean = false
    ): TripDetailPickupUiModel {
        return TripDetailPickupUiModel(
            lineType = getLineType(isLastItem),
            pickupTimeUiModel = getPickTimeModel(stop, isAsap),
            shouldDisplayShift = isTripComplete,
            shouldDisplayUserInfo = shouldDisplayUserInfo(stop, isTripComplete),
            addressInfoUiModel = getAddressInfoUiModel(stop.accessPoint),
            iconRes = getIconResource(stop.isTypeStore(), stop.accessPoint.logo),
            iconUrl = stop.accessPoint.logo,
            distance = getDistance(stop.stopMetaData?.nextEstDistance),
            tagsProvider = stop.checkAndSetTags(shouldShowAptTag)
        )
    }

    private fun getPickupStopTags(stop: StopLite, isAptTagEnabled: Boolean) = TagsProvider(
        addressType = AddressType.getByValue(stop.accessPoint.addressType),
        isAptTagEnabled = isAptTagEnabled
    )

    /**
     * Inside run, getScanItemUnitText and getScanUnitQty are both resourceWrapper members,
     * combining the item label with the unit quantity text.
     */
    private fun getQuantityLabelWithUnitCount(totalUnitCount: Int, orderQuantityLabel: String) =
        resourceWrapper.run {
            getScanItemUnitText(
                orderQuantityLabel,
                getScanUnitQty(totalUnitCount)
            )
        }

    /**
     * Builds the shopping row; the duration is not bolded here, and showShoppingTime is false when
     * the total shopping time is zero or negative.
     */
    fun getShoppingModel(stop: StopLite, isLastItem: Boolean): TripDetailsShopperViewUIModel {
        return TripDetailsShopperViewUIModel(
            lineType = getLineType(isLastItem),
            iconRes = getIconResource(stop.isTypeStore(), stop.accessPoint.logo),
            iconUrl = stop.accessPoint.logo,
            timeInfoValue = getPickTime(stop),
            userInfoLabel = stop.accessPoint.name.orEmpty(),
            userInfoValue = getAddress(stop.accessPoint.address),
            shoppingHeader = resourceWrapper.shoppingEstimateTitle,
            shoppingTime = formatDurationToHourMinutes(stop.totalShoppingTime),
            showShoppingTime = stop.totalShoppingTime > 0,
            distance = getDistance(stop.stopMetaData?.nextEstDistance)
        )
    }

    /**
     * The title counts trip.stops and the description sums counts over the trip-level task list;
     * the task ids from the triple are discarded.
     */
    fun getStopHeaderUIModel(trip: ChainTripDetailLite): StopsHeaderUIModel {
        val (_, itemCount, unitCount) = getItemAndUnitCount(trip.tasksDetailsList)
        return StopsHeaderUIModel(
            title = resourceWrapper.getStopsLabel(trip.stops.size),
            description = getItemCountUnitQuantityLabel(itemCount, unitCount),
        )
    }

    /**
     * Builds the generic stop row; tasks from all activities are flattened once and then used for
     * both the order line and the signature check.
     */
    fun getStopModel(
        tripId: String,
        stop: StopLite,
        itemsLabelClickObserver: Subject<OrderLinesUiModel>,
        featureFlagModel: FeatureFlagUIModel,
        isAsap: Boolean = false,
        isLastItem: Boolean,
    ): StopDetailsListItemUIModel {
        val tasksDetailsList = mutableListOf<TaskDetails>()
        stop.activities.forEach { tasksDetailsList.addAll(it.taskDetailsList) }
        // A signature is required if any task on the stop needs one; an empty task list means no
        // signature line.
        val isSignatureRequired =
            tasksDetailsList.isNotEmpty() && tasksDetailsList.any { it.isSignatureRequired() }
        return StopDetailsListItemUIModel(
            title = getTitle(stop),
            orderInfo = getOrderInfo(
                tripId,
                stop,
                tasksDetailsList,
                featureFlagModel.isOrderLineEnabled,
                itemsLabelClickObserver
            ),
            stopArrivalTime = getStopTimeStamp(stop, isAsap),
            iconSource = getIconSource(stop),
            addressInfoUiModel = AddressInfoUiModel(
                name = stop.accessPoint.name.orEmpty(),
                addressLine1 = getAddress(stop.accessPoint.address),
            ),
            tagsProvider = getTags(stop, featureFlagModel),
            extraStopInfo = getExtraStopInfo(stop, isSignatureRequired),
            distance = getDistanceLongUnit(stop.stopMetaData?.nextEstDistance),
            isLastItem = isLastItem
        )
    }

    /**
     * When isAsap is true every stop shows the ASAP text, not just seqNo 1 as in getPickTimeModel;
     * otherwise it shows the hour and minute of the display timestamp.
     */
    private fun getStopTimeStamp(stop: StopLite, isAsap: Boolean): String {
        return if (isAsap) {
            resourceWrapper.asap
        } else {
            dateUtilsWrapper.getHourMinutes(stop.schedule.displayTimeStamp)
        }
    }

    /**
     * The redesign flag is checked first, then pickup versus drop-off, so redesign always takes
     * precedence over the older tag builders.
     */
    private fun getTags(stop: StopLite, featureFlagModel: FeatureFlagUIModel): TagsProvider {
        val isPickupTag = stop.isPickup()
        val isAptTagEnabled = featureFlagModel.isAptTagEnabled

        return when {
            (featureFlagModel.isOfferRedesignEnabled && isPickupTag) -> getOfferRedesignPickupStopTags(
                stop,
                isAptTagEnabled
            )

            featureFlagModel.isOfferRedesignEnabled -> getOfferRedesignDropOffTags(
                stop,
                featureFlagModel
            )

            isPickupTag -> getPickupStopTags(stop, isAptTagEnabled)
            else -> getDropoffTags(stop, featureFlagModel)
        }
    }

    /**
     * The flag short-circuits, so activities are only scanned for perishables when cold chain
     * tagging is enabled.
     */
    private fun needsColdChain(isColdChainEnabled: Boolean, stop: StopLite): Boolean {
        return isColdChainEnabled && stop.activities.any {
            it.hasPerishable()
        }
    }

    /**
     * False only when the stop is a return and the trip is complete; every other combination shows
     * user info.
     */
    private fun shouldDisplayUserInfo(stop: StopLite, isTripComplete: Boolean) =
        !(stop.isReturn() && isTripComplete)
}
