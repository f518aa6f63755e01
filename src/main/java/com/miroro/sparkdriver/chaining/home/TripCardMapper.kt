/*
 * Turns trip data into TripCardUiModel objects for home-screen trip cards, from either the older
 * TripLite shape or the chaining ChainTripLite shape. Each public builder fills the model's fields
 * through helper methods, many of them overloaded by trip type, such as order tags, summary text,
 * service-type entries and stop-count titles. User-facing text comes from TripCardResourceWrapper,
 * and the chaining paths use HomeSharedCardMapper for distance, duration and stop summaries. Apart
 * from its two injected collaborators the mapper keeps no state, and the PublishSubject observers
 * given by the caller go straight into the built model.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper
import com.miroro.sparkdriver.chaining.offer.ui.models.DeliveryTypeInfo
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.data.model.trip.isExpressDelivery
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.formatPickupTime
import com.miroro.sparkdriver.extensions.getAddressTypeOrNull
import com.miroro.sparkdriver.extensions.getEstimatedPayout
import com.miroro.sparkdriver.extensions.serviceType
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.extensions.isBoothPickUp
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.showMultiplePickup
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import io.reactivex.subjects.PublishSubject

/**
 * The resource wrapper supplies every formatted string built here, and the shared card mapper
 * supplies the summaries that the chaining cards share with other home cards.
 */
class TripCardMapper constructor(private val tripCardResourceWrapper: TripCardResourceWrapper,
                                                         private val sharedCardMapper: HomeSharedCardMapper) {

    /**
     * Builds a card for the older TripLite shape. The pay label is null when offer pricing is off,
     * the stop titles are worked out from the delivery task list, and tripExternalId is taken from
     * the trip itself.
     */
    fun getTripCardUIModel(
        trip: TripLite,
        anyTripInProgress: Boolean = false,
        featureFlags: FeatureFlagUIModel,
        startTripObserver: PublishSubject<String>,
        openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>,
        isFirstCard: Boolean
    ): TripCardUiModel {
        return TripCardUiModel(
            tripId = trip.tripId,
            estimatedPayLabel = getTripPaymentAmount(featureFlags.isOfferPriceEnabled, trip),
            destination = getOfferDestinationPlace(trip),
            totalStopCountTitle = getStopCountTitle(trip.deliveryTasks),
            primaryStopTitle = getPickupAndDropOffStopCountTitle(trip.deliveryTasks),
            deliveryTypeInfoList = getServiceTypeList(trip.deliveryStartPoint),
            tripTagList = getOrderTags(trip, featureFlags),
            tripExternalId = trip.tripExternalId,
            isShopper = isShoppingInclude(trip),
            isCustomerReturn = isReturnInclude(trip),
            hasTripStarted = trip.hasStarted(),
            tripPickUpTimeText = getFormattedStatusText(trip),
            isRandomStartEnabled = featureFlags.isRandomStartEnabled,
            anyTripInProgress = anyTripInProgress,
            isDynamicallyBatched = trip.isDynamicallyBatched,
            tripSummaryText = getTripSummaryText(trip),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isFirstCard = isFirstCard
        )
    }

    /**
     * Builds the redesigned chaining card with isForOfferRedesign set to true. The payout is shown
     * whatever isOfferPriceEnabled says, and the stop-count title is passed through bolding with
     * the same count. Fields not set here, such as destination and primaryStopTitle, take
     * TripCardUiModel's default values, because the call would not compile if they had none.
     */
    fun createTripCardUIModelV2(
        trip: ChainTripLite,
        isFirstCard: Boolean,
        anyTripInProgress: Boolean,
        featureFlags: FeatureFlagUIModel,
        startTripObserver: PublishSubject<String>,
        openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>
    ): TripCardUiModel {
        return TripCardUiModel(
            tripId = trip.tripId,
            estimatedPayLabel = trip.getEstimatedPayout(),
            totalStopCountTitle = getStopCountTitleForChaining(trip.tripMetaData.stopCount).bolding(
                trip.tripMetaData.stopCount
            ),
            isForOfferRedesign = true,
            tripTagList = getOrderTags(trip, featureFlags),
            hasTripStarted = trip.hasStarted(),
            isRandomStartEnabled = featureFlags.isRandomStartEnabled,
            anyTripInProgress = anyTripInProgress,
            tripSummaryText = sharedCardMapper.getEstimatedDistance(trip.tripMetaData.estDistance),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isFirstCard = isFirstCard,
            otherStopsSummaries = sharedCardMapper.getStopsSummaries(trip),
            estimatedTime = sharedCardMapper.getTripEstimatedDurationText(trip.tripMetaData.estDuration, true)
        )
    }

    fun getTripPaymentAmount(isOfferPriceEnabled: Boolean, trip: TripLite) =
        if (isOfferPriceEnabled) {
            trip.getEstimatedPayout()
        } else {
            // if offer price is disabled, then we don't show the price.
            null
        }

    /**
     * Chooses the destination label from the start point: return trips show the store address and
     * other trips show the store name. With no start point the result is null. The return check
     * here is called on the trip, while isReturnInclude calls it on the start point.
     */
    fun getOfferDestinationPlace(trip: TripLite) = with(trip) {
        if (deliveryStartPoint != null) {
            if (trip.isReturn()) {
                deliveryStartPoint.storeAddress
            } else {
                deliveryStartPoint.storeName
            }
        } else {
            null
        }
    }

    private fun getStopCountTitleForChaining(
        pickupStopCount: Int
    ) = tripCardResourceWrapper.getTripDesc(pickupStopCount)

    /**
     * Counts the delivery tasks plus one for the pickup stop, so 3 tasks give 4 and an empty list
     * gives 1. A null list skips the addition and asks for a count of 0.
     */
    fun getStopCountTitle(
        deliveryTasks: List<TaskLite>?
    ): String = deliveryTasks?.size?.plus(1)?.let {
        tripCardResourceWrapper.getTripDesc(stopCount = it)
    } ?: tripCardResourceWrapper.getTripDesc(stopCount = 0)

    /**
     * Text is chosen in order of preference. A valid planned distance is used first. If the
     * distance is null or invalid, the let block yields null and the elvis falls back to mileage.
     * For example, a planned value of 0 with a mileage of 12.5 gives the with-mileage text, and a
     * mileage of exactly 0.0 gives the text without mileage.
     */
    fun getTripSummaryText(
        tripLite: TripLite
    ): String = tripLite.totalPlannedDistance?.let {
        if (isValidPlannedDistance(it)) {
            tripCardResourceWrapper.getTripDescWithPlannedDistance(it, tripLite.tripEndTime)
        } else {
            null
        }
    } ?: run {
        // This is an exact equality test, so only 0.0 picks the text without mileage; any other
        // value, negative ones included, goes to the mileage branch.
        if (tripLite.totalPlannedMileage == 0.0) {
            tripCardResourceWrapper.getTripDescWithOutMileage(
                tripLite.tripEndTime
            )
        } else {
            tripCardResourceWrapper.getTripDescWithMileage(
                distance = tripLite.totalPlannedMileage,
                endTime = tripLite.tripEndTime
            )
        }
    }

    /**
     * A planned distance counts as valid only when its value is positive and both uom and
     * displayUom are non-blank. A null distance is invalid.
     */
    private fun isValidPlannedDistance(plannedDistance: PlannedDistance?): Boolean {
        return plannedDistance?.run {
            value > 0.00 && uom.isNullOrBlank().not() && displayUom.isNullOrBlank().not()
        } ?: false
    }

    /**
     * When there are tasks, the pickup count is fixed at 1 and the drop-off count is the number of
     * tasks. A null or empty list asks for 0 of each. The two titles are joined directly, with
     * nothing between them.
     */
    fun getPickupAndDropOffStopCountTitle(
        deliveryTasks: List<TaskLite>?
    ) =
        if (deliveryTasks?.isNotEmpty() == true) {
            tripCardResourceWrapper.getPickupStopsTitle(
                stopCount = 1
            ) +
                    tripCardResourceWrapper.getDropOffStopsTitle(
                        stopCount = deliveryTasks.size
                    )
        } else {
            tripCardResourceWrapper.getPickupStopsTitle(
                stopCount = 0
            ) +
                    tripCardResourceWrapper.getDropOffStopsTitle(
                        stopCount = 0
                    )
        }


    /**
     * Returns at most one entry, and an empty list when there is no start point. CUSTOM_ADDRESS
     * gets the customer-stop icon. Any other fulfillment type, or a null one, gets the store icon.
     */
    fun getServiceTypeList(
        deliveryStartPoint: DeliveryStartPoint?
    ) = mutableListOf<DeliveryTypeInfo>().apply {
        if (deliveryStartPoint != null) {
            add(
                DeliveryTypeInfo(
                    tenantDetailsLogoUrl = deliveryStartPoint.tenantDetails.logo,
                    deliveryTypeIcon = deliveryStartPoint.fulfillmentType?.run {
                        when (this) {
                            FulfillmentType.CUSTOM_ADDRESS -> R.drawable.ic_customer_stop
                            else -> R.drawable.ic_delivery_store
                        }
                    } ?: R.drawable.ic_delivery_store
                )
            )
        }
    }

    /**
     * Any service type other than DELIVERY counts as including shopping.
     */
    fun isShoppingInclude(trip: TripLite): Boolean {
        return trip.serviceType.let { serviceType ->
            serviceType != ServiceType.DELIVERY
        }
    }

    /**
     * A missing start point counts as not a return.
     */
    fun isReturnInclude(
        trip: TripLite
    ) = trip.deliveryStartPoint?.isReturn() ?: false

    /**
     * Builds the tags for the older trip shape. The order size comes only from the first delivery
     * task, and it is null when there are no tasks.
     */
    private fun getOrderTags(
        trip: TripLite,
        featureFlags: FeatureFlagUIModel
    ): TagsProvider {
        return TagsProvider(
            weightCategory = trip.weightCategory,
            isHeavyOrderEnabled = featureFlags.shouldShowHeavyOrderTags,
            isAlcoholTagEnabled = trip.containsAlcohol(),
            isPharmacyTagEnabled = trip.containsPharmacy(),
            isExpressTagEnabled = trip.isExpressDelivery(),
            isAptTagEnabled = featureFlags.isAptTagEnabled,
            addressType = trip.getAddressTypeOrNull(),
            orderSize = trip.deliveryTasks?.firstOrNull()?.orderSize
        )
    }

    /**
     * Applies the status text in order: in progress wins, then ASAP, then an arrive-by time built
     * from the formatted pickup time.
     */
    fun getFormattedStatusText(trip: TripLite): String {
        return if (trip.hasStarted()) {
            tripCardResourceWrapper.getTripInProgress()
        } else {
            if (trip.pickupASAP) {
                tripCardResourceWrapper.getAsapTitle()
            } else {
                tripCardResourceWrapper.getArriveByTime(
                    trip.formatPickupTime()
                )
            }
        }
    }

    /**
     * Chaining variant of the status text. The booth-pickup check comes before the plain ASAP
     * check, so an ASAP booth pickup gets the deals ASAP text instead of the generic ASAP title.
     */
    private fun getArriveByText(
        trip: ChainTripLite
    ): String {
        return if (trip.hasStarted()) {
            tripCardResourceWrapper.getTripInProgress()
        } else if(trip.isBoothPickUp()) {
            getArriveTextForBoothPickup(
                isASAP = trip.schedule.isASAP,
                pickupTime = trip.formatPickupTime()
            )
        } else if (trip.schedule.isASAP) {
            tripCardResourceWrapper.getAsapTitle()
        } else {
            tripCardResourceWrapper.getArriveByTime(trip.formatPickupTime())
        }
    }

    /**
     * Builds the non-redesign chaining card. The counts and the shopper and return flags come from
     * tripMetaData, tripExternalId reuses tripId, and the payout is always shown.
     */
    fun getChainingTripCardUIModel(
        trip: ChainTripLite,
        anyTripInProgress: Boolean = false,
        isFirstCard: Boolean,
        featureFlags: FeatureFlagUIModel,
        startTripObserver: PublishSubject<String>,
        openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>
    ): TripCardUiModel {
        return TripCardUiModel(
            tripId = trip.tripId,
            estimatedPayLabel = trip.getEstimatedPayout(),
            destination = trip.startPoint.label,
            totalStopCountTitle = getStopCountTitleForChaining(trip.tripMetaData.stopCount),
            primaryStopTitle = getPickupAndDropOffStopCountTitle(
                pickupStopCount = trip.tripMetaData.pickUpStopsCount,
                dropOffStopCount = trip.tripMetaData.dropOffStopsCount
            ),
            deliveryTypeInfoList = getServiceTypeList(trip),
            tripTagList = getOrderTags(trip, featureFlags),
            tripExternalId = trip.tripId,
            isShopper = trip.tripMetaData.hasShopper,
            isCustomerReturn = trip.tripMetaData.hasReturn,
            hasTripStarted = trip.hasStarted(),
            tripPickUpTimeText = getArriveByText(trip),
            isRandomStartEnabled = featureFlags.isRandomStartEnabled,
            anyTripInProgress = anyTripInProgress,
            tripSummaryText = getTripSummaryText(trip),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isFirstCard = isFirstCard
        )
    }

    /**
     * Joins the distance text and the duration text with nothing between them. Any spacing has to
     * come from the strings the wrapper returns.
     */
    private fun getTripSummaryText(
        tripLite: ChainTripLite
    ): String {
        return getEstimatedDistanceText(tripLite.tripMetaData.estDistance) +
                sharedCardMapper.getTripEstimatedDurationText(tripLite.tripMetaData.estDuration)
    }

    /**
     * A null distance, or one with a value of zero or less, uses the empty-miles text. Otherwise
     * the value is formatted with its units, so 7.2 goes through getDistanceUnits(7.2). Either
     * result is then wrapped by getTripDescMileage.
     */
    private fun getEstimatedDistanceText(estimatedDistance: EstDistance?): String {
        return if (estimatedDistance == null || estimatedDistance.value <= 0) {
            tripCardResourceWrapper.getEmptyMilesData()
        } else {
            tripCardResourceWrapper.getDistanceUnits(estimatedDistance.value)
        }.let {
            tripCardResourceWrapper.getTripDescMileage(it)
        }
    }

    /**
     * The offer-redesign flag decides which of the two tag sets the chaining card gets.
     */
    private fun getOrderTags(
        trip: ChainTripLite,
        featureFlags: FeatureFlagUIModel
    ): TagsProvider {
        return if (featureFlags.isOfferRedesignEnabled) {
            getOfferRedesignTags(trip, featureFlags)
        } else {
            getLegacyTags(trip, featureFlags)
        }
    }

    /**
     * The cold-chain and bulky-item tags each need both the feature flag and the matching metadata
     * to be true. A null hasExpressDelivery counts as false.
     */
    private fun getLegacyTags(
        trip: ChainTripLite,
        featureFlags: FeatureFlagUIModel
    ): TagsProvider {
        val tripMetaData = trip.tripMetaData
        return TagsProvider(
            weightCategory = tripMetaData.weightCategory,
            isHeavyOrderEnabled = featureFlags.shouldShowHeavyOrderTags,
            isAlcoholTagEnabled = tripMetaData.hasAlcohol,
            isPharmacyTagEnabled = tripMetaData.hasPharmacy,
            isColdChainTagEnabled = featureFlags.isColdChainTagEnabled &&
                    tripMetaData.hasPerishable,
            isExpressTagEnabled = tripMetaData.hasExpressDelivery ?: false,
            isAptTagEnabled = featureFlags.isAptTagEnabled,
            addressTypeList = tripMetaData.addressTypes,
            orderSize = tripMetaData.size,
            isBulkyItemTagEnabled = featureFlags.isBulkyItemTagEnabled &&
                    tripMetaData.hasBillableBulky,
        )
    }

    /**
     * The literal false fills TagsProvider's second parameter by position. This set adds the
     * shopping and customer-return tags. It does not set express, cold-chain or order size, so
     * those take TagsProvider's default values.
     */
    private fun getOfferRedesignTags(
        trip: ChainTripLite,
        featureFlags: FeatureFlagUIModel
    ): TagsProvider {
        val tripMetaData = trip.tripMetaData
        return TagsProvider(
            weightCategory = tripMetaData.weightCategory,
            false,
            isHeavyOrderEnabled = featureFlags.shouldShowHeavyOrderTags,
            isAlcoholTagEnabled = tripMetaData.hasAlcohol,
            isPharmacyTagEnabled = tripMetaData.hasPharmacy,
            addressTypeList = tripMetaData.addressTypes,
            isAptTagEnabled = featureFlags.isAptTagEnabled,
            isBulkyItemTagEnabled = featureFlags.isBulkyItemTagEnabled &&
                    tripMetaData.hasBillableBulky,
            isShoppingRequired = trip.tripMetaData.hasShopper,
            isCustomerReturnRequired = trip.tripMetaData.hasReturn,
        )
    }

    /**
     * Always returns exactly one entry. The start point's stopType string must match
     * StopType.CUSTOMER.name exactly to get the customer icon, and showPickupLabel comes from
     * showMultiplePickup.
     */
    private fun getServiceTypeList(
        trip: ChainTripLite
    ) = mutableListOf<DeliveryTypeInfo>().apply {
        add(
            DeliveryTypeInfo(
                tenantDetailsLogoUrl = trip.startPoint.logo,
                deliveryTypeIcon =
                    if (trip.startPoint.stopType == StopType.CUSTOMER.name) {
                        R.drawable.ic_customer_stop
                    } else {
                        R.drawable.ic_delivery_store
                    },
                showPickupLabel = trip.showMultiplePickup()
            )
        )
    }

    /**
     * Passes the metadata counts through unchanged, so zero counts ask the wrapper for zero-count
     * titles.
     */
    private fun getPickupAndDropOffStopCountTitle(
        pickupStopCount: Int,
        dropOffStopCount: Int
    ) =
        tripCardResourceWrapper.getPickupStopsTitle(
            stopCount = pickupStopCount
        ) +
                tripCardResourceWrapper.getDropOffStopsTitle(
                    stopCount = dropOffStopCount
                )

    /**
     * Booth pickups use the deals-specific texts: the deals ASAP text when isASAP is true,
     * otherwise a deals pickup text built from the formatted pickup time.
     */
    private fun getArriveTextForBoothPickup(
        isASAP: Boolean,
        pickupTime: String
    ): String {
        return if (isASAP) {
            tripCardResourceWrapper.getDealsPickupASAP()
        } else {
            tripCardResourceWrapper.getDealsPickupTime(pickupTime)
        }
    }

}
