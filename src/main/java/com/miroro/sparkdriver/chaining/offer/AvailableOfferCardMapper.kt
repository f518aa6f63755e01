/*
 * Turns offer data into AvailableOfferCardUIModel instances for offer cards. It handles two shapes
 * of offer: a non-chained AvailableOffer that wraps a Trip, and a ChainOffer that wraps a
 * ChainTripLite. The public builders assemble each model from private helpers that produce status
 * text, stop-count titles, delivery-type icons, tags and trip descriptions. The localized text
 * comes from AvailableOfferCardResourceWrapper, the tag gating from FeatureFlagProvider, and some
 * redesign pieces from HomeSharedCardMapper. The mapper holds only these three dependencies, and
 * the PublishSubjects and CompositeDisposable that callers pass in go into the model unchanged.
 */
package com.miroro.sparkdriver.chaining.offer

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel
import com.miroro.sparkdriver.chaining.offer.ui.models.DeliveryTypeInfo
import com.miroro.sparkdriver.chaining.offer.wrapper.AvailableOfferCardResourceWrapper
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDuration
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.capitalized
import com.miroro.sparkdriver.extensions.formatPickupTime
import com.miroro.sparkdriver.extensions.getEstimatedPayout
import com.miroro.sparkdriver.extensions.isBoothPickUp
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isStartPointStore
import com.miroro.sparkdriver.extensions.getOfferPrice
import com.miroro.sparkdriver.extensions.hasReturns
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.showMultiplePickup
import com.miroro.sparkdriver.extensions.serviceTypeForOffer
import com.miroro.sparkdriver.extensions.shouldDisplayTimer
import com.miroro.sparkdriver.extensions.getAddressType
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferHeaderListItem
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Date

/**
 * Holds no mutable state, so one instance can map any number of offers; every text string comes
 * from the resource wrapper rather than being built here.
 */
class AvailableOfferCardMapper(
    private val availableOfferCardResourceWrapper: AvailableOfferCardResourceWrapper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val sharedCardMapper : HomeSharedCardMapper
) {

    /**
     * Chain variant: the pickup and drop-off counts come straight from trip metadata, and the two
     * titles are joined with no separator added here.
     */
    private fun getPickupAndDropOffStopCountTitle(pickupStopCount: Int, dropOffStopCount: Int) =
        availableOfferCardResourceWrapper.getPickupStopsTitle(pickupStopCount) +
            availableOfferCardResourceWrapper.getDropOffStopsTitle(
                dropOffStopCount
            )

    /**
     * Non-chain variant: when there is at least one task it assumes exactly one pickup, and each
     * task counts as one drop-off. For example, 3 tasks give getPickupStopsTitle(1) followed by
     * getDropOffStopsTitle(3), while a null or empty list gives 0 and 0.
     */
    private fun getPickupAndDropOffStopCountTitle(deliveryTasks: List<Task>?): String {
        return if (deliveryTasks?.isNotEmpty() == true) {
            availableOfferCardResourceWrapper.getPickupStopsTitle(1) +
                availableOfferCardResourceWrapper.getDropOffStopsTitle(
                    deliveryTasks.size
                )
        } else {
            availableOfferCardResourceWrapper.getPickupStopsTitle(0) +
                availableOfferCardResourceWrapper.getDropOffStopsTitle(
                    0
                )
        }
    }

    /**
     * Always returns a single-element list. A store start point supplies its logo as the label and
     * the store icon, and any other start point gets a null label and the customer-stop icon.
     */
    private fun getDeliveryTypeInfoList(tripLite: ChainTripLite): List<DeliveryTypeInfo> {
        val deliveryInfo: MutableList<DeliveryTypeInfo> = mutableListOf()

        // `let` on a non-null receiver only scopes the name here and never skips the block.
        tripLite.let { trip ->
            val isStartPointStore = trip.isStartPointStore()
            val storeLabel = if (isStartPointStore) trip.startPoint.logo else null
            val opDrawableRes =
                if (isStartPointStore) R.drawable.ic_delivery_store else R.drawable.ic_customer_stop
            deliveryInfo.add(
                DeliveryTypeInfo(
                    storeLabel,
                    opDrawableRes,
                    tripLite.showMultiplePickup()
                )
            )

        }
        return deliveryInfo
    }

    /**
     * Public because the non-chain card uses it too; the result is always a one-element list and
     * the label is always the tenant logo.
     */
    fun getServiceTypeList(deliveryStartPoint: DeliveryStartPoint): List<DeliveryTypeInfo> {
        val deliveryInfo: MutableList<DeliveryTypeInfo> = mutableListOf()

        deliveryStartPoint.let { startPoint ->
            // Fetch logo
            val storeLabel =
                startPoint.tenantDetails.logo

            //Fetch Delivery Type
            val opDrawableRes =
                startPoint.fulfillmentType?.let { fulfillmentType ->
                    when (fulfillmentType) {
                        // Only CUSTOM_ADDRESS maps to the customer-stop icon; every other
                        // fulfillment type, and a null one, falls back to the store icon.
                        FulfillmentType.CUSTOM_ADDRESS -> R.drawable.ic_customer_stop
                        else -> R.drawable.ic_delivery_store
                    }
                } ?: R.drawable.ic_delivery_store
            deliveryInfo.add(
                DeliveryTypeInfo(
                    storeLabel,
                    opDrawableRes
                )
            )

        }
        return deliveryInfo
    }

    /**
     * A trip with an ASAP pickup gets the fixed ASAP text; otherwise the pickup time is formatted
     * and inserted into the arrive-at text.
     */
    private fun getFormattedStatusText(trip: Trip): String {
        return if (trip.isPickupASAP) {
            availableOfferCardResourceWrapper.arrivalASAPText
        } else {
            availableOfferCardResourceWrapper.getArriveAtTime(trip.formatPickupTime())
        }
    }

    /**
     * Adds one to the task count, presumably for the start point: 2 tasks give a value of 3. An
     * empty list still gives 1, because only a null list reaches the fallback of 0. The caller
     * applies orEmpty to the nullable result.
     */
    private fun getStopCountTitle(deliveryTasks: List<Task>?): String? {
        val stopCount: String? = deliveryTasks?.let { deliveryTasks ->
            availableOfferCardResourceWrapper.getOrderWithValueText(
                deliveryTasks.size + 1
            )
        } ?: run {
            availableOfferCardResourceWrapper.getOrderWithValueText(0)
        }
        return stopCount
    }

    /**
     * Booth pickup is tested before the ASAP flag, so a booth-pickup trip shows the deals texts
     * even when it is ASAP; the ASAP flag is passed along to choose between them.
     */
    private fun getOfferStatusTextForChaining(trip: ChainTripLite): String {
        return with(trip) {
            when {
                isBoothPickUp() -> getArriveTextForBoothPickup(
                    isASAP = this.schedule.isASAP,
                    pickupTime = formatPickupTime()
                )
                schedule.isASAP -> {
                    availableOfferCardResourceWrapper.arrivalASAPText
                }
                else -> {
                    availableOfferCardResourceWrapper.getArriveAtTime(formatPickupTime())
                }
            }
        }
    }

    /**
     * Defaults to the legacy tag set. The list and homepage paths rely on the default, and only
     * createOfferCardUIModelV2 passes true.
     */
    private fun getOfferTagsForChaining( tripMetaData: TripMetaData, isOfferRedesignEnabled: Boolean = false): TagsProvider {
        return if (isOfferRedesignEnabled) {
            getOfferRedesignTags( tripMetaData)
        } else {
            getLegacyChainingTags(tripMetaData)
        }
    }

    /**
     * Cold-chain and bulky tags need both a feature flag and the metadata flag. Alcohol and
     * pharmacy tags come straight from metadata, and the nullable express flag counts as false
     * when absent.
     */
    private fun getLegacyChainingTags(tripMetaData: TripMetaData): TagsProvider {
        return with(tripMetaData) {
            TagsProvider(
                weightCategory = this.weightCategory,
                isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled,
                addressTypeList = this.addressTypes,
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled,
                orderSize = this.size,
                isExpressTagEnabled = this.hasExpressDelivery ?: false,
                isAlcoholTagEnabled = this.hasAlcohol,
                isPharmacyTagEnabled = this.hasPharmacy,
                isColdChainTagEnabled = featureFlagProvider.isColdChainAwarenessEnabled && this.hasPerishable,
                isBulkyItemTagEnabled = featureFlagProvider.isBillableWeightEnabled && this.hasBillableBulky
            )
        }

    }

    /**
     * The redesign set passes false as its second positional argument and adds shopping and
     * customer-return flags. It leaves order size, express and cold chain to TagsProvider's
     * defaults.
     */
    private fun getOfferRedesignTags(tripMetaData: TripMetaData): TagsProvider {
        return with(tripMetaData) {
            TagsProvider(
                this.weightCategory,
                false,
                isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled,
                addressTypeList = this.addressTypes,
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled,
                isAlcoholTagEnabled = this.hasAlcohol,
                isPharmacyTagEnabled = this.hasPharmacy,
                isShoppingRequired = this.hasShopper,
                isCustomerReturnRequired = this.hasReturn,
                isBulkyItemTagEnabled = featureFlagProvider.isBillableWeightEnabled && this.hasBillableBulky
            )
        }


    }

    /**
     * The chain stop count is already computed in the metadata, so unlike getStopCountTitle no one
     * is added here.
     */
    private fun getStopCountTitleForChaining(stopCount: Int): String {
        return availableOfferCardResourceWrapper.getOrderWithValueText(stopCount)
    }

    /**
     * Return start points show the store address, or an empty string when there is none. Other
     * start points show the store name, which may be null, hence the nullable return type.
     */
    private fun getOfferDestinationPlace(trip: Trip): String? =
        trip.deliveryStartPoint.let { startPoint ->
            if (startPoint.isReturn())
                startPoint.storeAddress ?: ""
            else
                startPoint.storeName
        }

    /**
     * Branch order sets the priority: a planned distance wins even when a mileage is also present,
     * then a missing mileage, then the mileage itself. For example, a null distance with a mileage
     * of 12.5 reaches the last branch.
     */
    private fun getNonChainTripDescription(
        plannedMileage: Double?,
        tripEndTime: Long,
        plannedDistance: PlannedDistance?
    ): String =
        when {
            plannedDistance != null -> availableOfferCardResourceWrapper.getTripDescriptionTextForNonChainingWhenPlannedDistanceAvailable(
                plannedDistance,
                tripEndTime
            )
            plannedMileage == null -> availableOfferCardResourceWrapper.getTripDescriptionTextForNonChainingWhenMileageIsNotAvailable(
                tripEndTime
            )
            else -> availableOfferCardResourceWrapper.getTripDescriptionTextForNonChainingWhenMileageIsAvailable(
                plannedMileage,
                tripEndTime
            )
        }

    /**
     * A duration of zero or less is treated like a missing one and yields the wrapper's empty
     * text.
     */
    private fun getTripDuration(duration: EstDuration?): String =
        if (duration != null && duration.value > 0) {
            availableOfferCardResourceWrapper.getTripDuration(duration)
        } else {
            availableOfferCardResourceWrapper.empty
        }

    /**
     * provides the distance and duration summary text of a chained trip,
     * falling back to empty placeholders when a value is missing.
     */
    private fun getTripSummaryText(tripLite: ChainTripLite): String {
        // The distance part is appended before the duration part, with no separator added between
        // them.
        val summaryText = StringBuilder()
        // A missing distance and a distance of zero or less both produce the same empty-miles
        // placeholder, so the distance part is never left out.
        tripLite.tripMetaData.estDistance?.let { estDist ->
            if (estDist.value > 0) {
                summaryText.append(
                    availableOfferCardResourceWrapper.getTripDescMileage(
                        availableOfferCardResourceWrapper.getDistanceUnits(
                            estDist.value
                        )
                    )
                )
            } else {
                summaryText.append(
                    availableOfferCardResourceWrapper
                        .getTripDescMileage(availableOfferCardResourceWrapper.emptyMilesData)
                )
            }
        } ?: run {
            summaryText.append(
                availableOfferCardResourceWrapper
                    .getTripDescMileage(availableOfferCardResourceWrapper.emptyMilesData)
            )
        }

        // A positive duration is split into hours and minutes using the wrapper's unit labels; a
        // missing or non-positive one shows the empty-hour placeholder.
        tripLite.tripMetaData.estDuration?.let { duration ->
            if (duration.value > 0) {
                summaryText.append(
                    availableOfferCardResourceWrapper.getTripDescDuration(
                        duration.value.getFormatHourMinutes(
                            availableOfferCardResourceWrapper.durationUnitHours,
                            availableOfferCardResourceWrapper.durationUnitMinutes
                        )
                    )
                )
            } else {
                summaryText.append(
                    availableOfferCardResourceWrapper.getTripDescDuration(
                        availableOfferCardResourceWrapper.emptyHourData
                    )
                )
            }
        } ?: run {
            summaryText.append(
                availableOfferCardResourceWrapper.getTripDescDuration(
                    availableOfferCardResourceWrapper.emptyHourData
                )
            )
        }
        return summaryText.toString()
    }

    /**
     * Texts used only for booth pickups; the ASAP case ignores pickupTime.
     */
    private fun getArriveTextForBoothPickup(isASAP: Boolean, pickupTime: String): String {
        return if (isASAP) {
            availableOfferCardResourceWrapper.dealsPickupASAP
        } else {
            availableOfferCardResourceWrapper.getDealsPickupTime(pickupTime)
        }
    }


    /**
     * An exhaustive `when` over the enum that returns string resource IDs, so adding a ServiceType
     * value stops compilation until a branch is added here.
     */
    private fun getTitleByServiceType(serviceType: ServiceType) = when (serviceType) {
        ServiceType.PICKING_DELIVERY -> R.string.shopping_and_delivery
        ServiceType.PICKING -> R.string.shopping
        ServiceType.DELIVERY -> R.string.delivery
    }

    /**
     * A return start point overrides the service type and always gives the returns title.
     */
    fun getServiceTypeText(deliveryStartPoint: DeliveryStartPoint, serviceType: ServiceType) =
        when {
            deliveryStartPoint.isReturn() -> R.string.returns
            else -> getTitleByServiceType(serviceType)
        }

    /**
     * Every service type other than DELIVERY, that is PICKING and PICKING_DELIVERY, counts as
     * including shopping.
     */
    fun isShoppingInclude(trip: Trip) = when(trip.serviceTypeForOffer) {
        ServiceType.DELIVERY -> false
        else -> true
    }

    /**
     * Only the start point decides the return flag; the tasks are not inspected.
     */
    fun isReturnInclude(trip: Trip) = trip.deliveryStartPoint.isReturn()

    /**
     * Non-chain card builder. The caller supplies the tags already built. Payout comes from
     * getEstimatedPayout, and the trip ID comes from the external ID rather than an internal one.
     */
    fun getUIModelForAvailableOfferCard(
        offer: AvailableOffer,
        offerTagsList: TagsProvider,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>
    ): AvailableOfferCardUIModel =
        AvailableOfferCardUIModel(
            offerStatusText = getFormattedStatusText(offer.trip),
            offerPayLabel = offer.trip.getEstimatedPayout(),
            offerDestinationPlace = getOfferDestinationPlace(offer.trip),
            totalStopCountTitle = getStopCountTitle(offer.trip.deliveryTasks).orEmpty(),
            pickupAndDropOffStopCountTitle = getPickupAndDropOffStopCountTitle(offer.trip.deliveryTasks),
            deliveryTypeInfoList = getServiceTypeList(offer.trip.deliveryStartPoint),
            offerExpiryTime = offer.expiryTime,
            offerTagList = offerTagsList,
            isTakenAlready = offer.isTakenAlready,
            isExpired = offer.isExpired,
            shouldDisplayTimer = offer.shouldDisplayTimer,
            acceptOfferObserver = acceptOfferObserver,
            rejectOfferObserver = rejectOfferObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            showIncludesShopping = isShoppingInclude(offer.trip),
            showIncludesReturn = isReturnInclude(offer.trip),
            tripDescription = getNonChainTripDescription(
                offer.trip.totalPlannedMileage,
                offer.trip.tripEndDateTime,
                offer.trip.totalPlannedDistance
            ),
            offerExpiryTimeObserver = offerExpiryTimeObserver,
            tripId = offer.trip.tripExternalId,
            isOfferAccepted = offer.isAccepted
        )

    /**
     * Chain card builder. Price comes from getOfferPrice, the destination from the start point
     * label, and the accepted state from hasBeenAccepted(). The duration text is capitalized after
     * the empty-duration fallback is applied.
     */
    fun getUIModelForAvailableChainOfferCard(
        chainOffer: ChainOffer,
        offerTagsList: TagsProvider,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>
    ): AvailableOfferCardUIModel =
        AvailableOfferCardUIModel(
            offerStatusText = getOfferStatusTextForChaining(chainOffer.trip),
            offerPayLabel = chainOffer.trip.getOfferPrice(),
            offerDestinationPlace = chainOffer.trip.startPoint.label,
            totalStopCountTitle = getStopCountTitleForChaining(chainOffer.trip.tripMetaData.stopCount),
            pickupAndDropOffStopCountTitle = getPickupAndDropOffStopCountTitle(
                chainOffer.trip.tripMetaData.pickUpStopsCount,
                chainOffer.trip.tripMetaData.dropOffStopsCount
            ),
            deliveryTypeInfoList = getDeliveryTypeInfoList(chainOffer.trip),
            offerExpiryTime = chainOffer.expiry,
            offerTagList = offerTagsList,
            isTakenAlready = chainOffer.isTakenAlready,
            isExpired = chainOffer.isExpired,
            shouldDisplayTimer = chainOffer.shouldDisplayTimer,
            acceptOfferObserver = acceptOfferObserver,
            rejectOfferObserver = rejectOfferObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            offerExpiryTimeObserver = offerExpiryTimeObserver,
            tripDuration = getTripDuration(chainOffer.trip.tripMetaData.estDuration).capitalized(),
            tripDescription = getTripSummaryText(chainOffer.trip),
            tripId = chainOffer.trip.tripId,
            isOfferAccepted = chainOffer.hasBeenAccepted(),
            showIncludesShopping = chainOffer.trip.hasShopping(),
            showIncludesReturn = chainOffer.trip.hasReturns()
        )

    /**
     * finds the first task with an APARTMENT AddressType and returns
     * the AddressType of its customer address attributes
     */
    fun getAddressTypeOrNull(trip: Trip): AddressType? = trip.deliveryTasks.find {
        // Matches a task through getAddressType but reads the returned value from the task's
        // nested customer address attributes. The result is null when no task matches or when any
        // link in that chain is null.
        it.getAddressType() == AddressType.APARTMENT
    }?.customerInfo?.addressInfo?.attributes?.addressType

    /**
     * Builds one list item per offer under a header for its date and
     * returns all offers together with those items.
     */
    fun getPrepareChainListItemsWithAvailableChainOffers(
        offersMap: Map<Date, Collection<ChainOffer>>,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>
    ): Pair<List<ChainOffer>, ArrayList<IFlexible<*>>> =
        let {
            // The offers and the items are appended in step, so position n in listOffer
            // corresponds to position n in items. Both follow the map's iteration order.
            val items = ArrayList<IFlexible<*>>()
            val listOffer = ArrayList<ChainOffer>()
            offersMap.entries.forEach {
                val pickupDate: Date = it.key
                val offerPerDate = it.value
                // One header per date, built from the date's epoch milliseconds and shared by
                // every item of that date. A date with an empty collection therefore contributes
                // no header at all.
                val headerListItem = AvailableOfferHeaderListItem(pickupDate.time)
                // Copies the date's offers into the flat list before their items are built, which
                // keeps the order of both lists aligned.
                listOffer.addAll(ArrayList(offerPerDate))
                offerPerDate.forEach {
                    val uiModelForAvailableChainOfferCard =
                        getUIModelForAvailableChainOfferCard(
                            chainOffer = it,
                            offerTagsList = getOfferTagsForChaining(it.trip.tripMetaData),
                            offerExpiryTimeObserver = offerExpiryTimeObserver,
                            acceptOfferObserver = acceptOfferObserver,
                            rejectOfferObserver = rejectOfferObserver,
                            openTripDetailsObserver = openTripDetailsObserver
                        )
                    items.add(
                        AvailableOfferItemList(
                            headerListItem,
                            uiModelForAvailableChainOfferCard
                        )
                    )
                }
            }
            // An empty map gives two empty lists.
            return@let Pair(listOffer, items)
        }


    fun prepareHomepageAvailableOffersUIModel(
        offer: ChainOffer,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>
    ): AvailableOfferCardUIModel {
        // The homepage card uses the same chain builder and legacy tags as the list, so the two
        // show identical content.
        return getUIModelForAvailableChainOfferCard(offer, getOfferTagsForChaining(offer.trip.tripMetaData), offerExpiryTimeObserver, acceptOfferObserver, rejectOfferObserver, openTripDetailsObserver)
    }

    /**
     * Redesigned card: it uses the redesign tags and getEstimatedPayout rather than getOfferPrice.
     * The expiry observer carries the whole model, and the caller's CompositeDisposable is handed
     * over for the timers. Accept and reject stay enabled unless disableAcceptInOfferCard is set,
     * the stop-count title is bolded with the count, and any field not named here takes the
     * model's default.
     */
    fun createOfferCardUIModelV2(
        offer: ChainOffer,
        offerExpiryTimeObserver: PublishSubject<AvailableOfferCardUIModel>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>,
        timerSubscriptions: CompositeDisposable
    ): AvailableOfferCardUIModel = AvailableOfferCardUIModel(
            offerPayLabel = offer.trip.getEstimatedPayout(),
            totalStopCountTitle = getStopCountTitleForChaining(offer.trip.tripMetaData.stopCount).bolding(offer.trip.tripMetaData.stopCount),
            estimatedDistance = sharedCardMapper.getEstimatedDistance(offer.trip.tripMetaData.estDistance),
            offerExpiryTime = offer.expiry,
            shouldDisplayTimer = offer.shouldDisplayTimer,
            offerTagList = getOfferTagsForChaining(offer.trip.tripMetaData, true),
            tripDuration = sharedCardMapper.getTripEstimatedDurationText(offer.trip.tripMetaData.estDuration, true),
            tripId = offer.trip.tripId,
            acceptOfferObserver = acceptOfferObserver,
            rejectOfferObserver = rejectOfferObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isOfferInteractionEnabledOnHomeScreen = !featureFlagProvider.disableAcceptInOfferCard,
            offerRedesignOfferExpiryObserver = offerExpiryTimeObserver,
            timerSubscriptions = timerSubscriptions,
            isOfferRedesignEnabled = true,
            otherStopsSummaries = sharedCardMapper.getStopsSummaries(offer.trip)
    )

}
