/*
 * Extension functions and properties on Trip that turn nested payout, offer and task data into
 * display strings, resource ids, fulfillment and service categories, and yes/no checks used across
 * the driver app. The money getters read one price field each and return "", "-" or null when the
 * amount is not positive or the currency unit is missing. The qualification checks call
 * TripAnalyticsManager or AvailableOffersAnalytics before returning, so evaluating them also logs
 * events. validateEtaManually measures the straight-line distance from the device to the pickup or
 * dropoff point and wraps it in a locally sourced EstimatedArrivalTime. Nothing here keeps state;
 * every result is computed from the Trip on each call.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import android.location.Location
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.locationFrom
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Delta
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import org.joda.time.Period
import java.util.Calendar
import java.util.Date

/**
 * imageUrl chooses among these image constants, and CURBSIDE_URL is also its fallback when no
 * other case matches.
 */
private const val INSTORE_URL =
    "https://cdn.example/dfw/20b65082-51cf/k2-_151f8514-873c-4906-a32b-6b46dfd4907c.v1.png"
private const val CURBSIDE_URL =
    "https://cdn.example/dfw/20b65082-2179/k2-_7b3930bb-f2d7-4313-b5f0-80dafd8d931b.v1.png"
private const val BOOTH_URL =
    "https://cdn.example/dfw/20b65082-11fb/k2-_3f8eb901-6426-4be7-a0bb-c5b0c59608de.v1.png"
private const val SHOPPER_URL =
    "https://cdn.example/dfw/20b65082-8018/k2-_9f64c8bb-c7ff-4a22-8a7d-d21c65b54714.v1.png"
private const val EASY_RETURNS_BANNER_URL =
    "https://cdn.example/dfw/20b65082-5b8f/k2-_69c8d02f-d80f-408e-9682-7d12005aae09.v1.png"
private const val PHARMACY_URL =
    "https://cdn.example/dfw/20b65082-e145/k2-_682cce85-f243-4009-b161-c1fea6b498e8.v1.png"

private const val TIME_FORMAT = "h:mm aa"

/**
 * Serves as both the default for missing money amounts and the marker for missing coordinates in
 * validateEtaManually, where 0.0 at both latitude and longitude means "no destination".
 */
private const val DEFAULT_AMOUNT_VALUE = 0.0

/**
 * validateEtaManually uses a strict less-than, so 249.9 m counts as at the location and exactly
 * 250 m counts as away.
 */
private const val GEOFENCE_LOCAL_RADIUS_IN_METERS = 250

/**
 * An empty collection gives false, and any stops at the first started trip.
 */
fun Collection<Trip>.anyTripInProgress(): Boolean =
    isNotEmpty() && any { it.hasStarted() }

/**
 * isQualifiedToBeSaved logs analytics as a side effect, and any stops at the first qualifying
 * trip, so trips after that one are neither checked nor logged.
 */
fun Collection<Trip>.anyTrip(driver: Driver, tripAnalyticsManager: TripAnalyticsManager): Boolean =
    isNotEmpty() && any { it.isQualifiedToBeSaved(driver, tripAnalyticsManager) }

val Trip.isColdChainEnabled: Boolean
    get() = deliveryTasks.any { it.isColdChainEnabled }

val Trip.isItemSelectionInReturnsEnabled: Boolean
    get() = deliveryTasks.any { it.isItemSelectionInReturnsEnabled }

/**
 * The payout getters share one rule: the amount must be above 0.0 and the unit must be non-null
 * and non-empty. For example, 12.5 with a unit gives a formatted string, while 0.0, a null amount
 * or an empty unit gives "". The !! depends on that isNotNullOrEmpty check.
 */
fun Trip.getPayoutBaseAmount(): String {
    val amount = payoutDetails?.basePrice?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = payoutDetails?.basePrice?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit.isNotNullOrEmpty()) {
        amount.formatWithCurrency(currencyUnit!!)
    } else {
        ""
    }
}

fun Trip.getPayoutIncidentalAmount(): String {
    val amount = payoutDetails?.extra?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = payoutDetails?.extra?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit.isNotNullOrEmpty()) {
        amount.formatWithCurrency(currencyUnit!!)
    } else {
        ""
    }
}

fun Trip.getPayoutTipAmount(): String {
    val amount = payoutDetails?.tipAmount?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = payoutDetails?.tipAmount?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit.isNotNullOrEmpty()) {
        amount.formatWithCurrency(currencyUnit!!)
    } else {
        ""
    }
}

fun Trip.getTaxAmount(): String {
    val amount = payoutDetails?.tax?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = payoutDetails?.tax?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit.isNotNullOrEmpty()) {
        amount.formatWithCurrency(currencyUnit!!)
    } else {
        ""
    }
}

fun Trip.getPayoutTotalAmount(): String {
    val amount = payoutDetails?.totalPayout?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = payoutDetails?.totalPayout?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit.isNotNullOrEmpty()) {
        amount.formatWithCurrency(currencyUnit!!)
    } else {
        ""
    }
}

val Trip.tenantId: Int
    get() = deliveryStartPoint.tenantDetails.tenantId

/**
 * Returns "-" when the amount is null or not positive, or the unit is null. Unlike the payout
 * getters, an empty unit is not filtered out and is passed to formatWithCurrency.
 */
fun Trip.getCurrencyAmount(): String {
    val currencyAmount = offerPrice?.priceOffered?.currencyAmount
    val currencyUnit = offerPrice?.priceOffered?.currencyUnit
    return currencyAmount?.takeIf { it > DEFAULT_AMOUNT_VALUE }?.let { amount ->
        currencyUnit?.let { amount.formatWithCurrency(it) }
    } ?: "-"
}

fun Trip.getEstimatedPayout(): String {
    val currencyAmount = offerPrice?.estimatedPayout?.currencyAmount
    val currencyUnit = offerPrice?.estimatedPayout?.currencyUnit
    return currencyAmount?.takeIf { it > DEFAULT_AMOUNT_VALUE }?.let { amount ->
        currencyUnit?.let { amount.formatWithCurrency(it) }
    } ?: "-"
}

/**
 * Returns null instead of "" when there is nothing to show. Only a null unit is rejected here; an
 * empty unit would still be formatted.
 */
fun Trip.getExtraEarningsAmount(): String? {
    val amount = offerPrice?.displayExtra?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = offerPrice?.displayExtra?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit != null) {
        amount.formatWithCurrency(currencyUnit)
    } else {
        null
    }
}

fun Trip.getPreTipAmount(): String {
    val amount = offerPrice?.preTipAmount?.currencyAmount ?: DEFAULT_AMOUNT_VALUE
    val currencyUnit = offerPrice?.preTipAmount?.currencyUnit
    return if (amount > DEFAULT_AMOUNT_VALUE && currencyUnit != null) {
        amount.formatWithCurrency(currencyUnit)
    } else {
        ""
    }
}

/**
 * The !! throws if unconfirmedTips is null, so callers must make sure it is set before calling.
 */
fun Trip.getUnconfirmedTipsFormatted(currency: String): String =
    unconfirmedTips!!.formatEarningValue(currency)

/**
 * Throws if amount is null, just like getUnconfirmedTipsFormatted.
 */
fun Trip.getValueFormatted(currency: String): String =
    amount!!.formatEarningValue(currency)

/**
 * Gives a pair of string resource ids, title first and description second, using the easy-returns
 * wording when the start point is a return.
 */
fun Trip.getCocMismachTitleDescription(): Pair<Int, Int> =
    if (isReturn) {
        Pair(R.string.mismatch_scan_title_for_easy_returns, R.string.mismatch_scan_description_for_easy_returns)
    } else {
        Pair(R.string.mismatch_scan_title, R.string.mismatch_scan_description)
    }

/**
 * True only when parkedSpotInfo exists and its spotNumber is non-null and non-empty; a missing
 * parkedSpotInfo gives false.
 */
val Trip.isParkedSpotInfoAvailable: Boolean
    get() {
        val parkedSpotInfo = deliveryStartPoint.parkedSpotInfo
        parkedSpotInfo?.let {
            return it.spotNumber.isNotNullOrEmpty()
        }
        return false
    }

fun Trip.hasManifest() =
    !emptyManifest()

fun Trip.emptyManifest() =
    deliveryTasks.isNullOrEmpty()

/**
 * Only the first delivery task decides the priority; an empty task list falls back to REGULAR.
 */
fun Trip.deliveryPriority() =
    deliveryTasks.firstOrNull()?.deliveryPriority ?: DeliveryPriority.REGULAR

/**
 * The first match wins, so the order sets priority. A curbside trip that has a pharmacy task shows
 * the pharmacy image, and an in-store return shows the in-store image because isInStore is checked
 * before isReturn.
 */
fun Trip.imageUrl() = when {
    hasShopping -> SHOPPER_URL
    containsPharmacy() -> PHARMACY_URL
    isCurbside -> CURBSIDE_URL
    isBooth -> BOOTH_URL
    isInStore -> INSTORE_URL
    isReturn -> EASY_RETURNS_BANNER_URL
    else -> CURBSIDE_URL
}

fun Trip.hasPerishable() =
    deliveryTasks.any { it.hasPerishable }

fun Trip.containsAlcohol() =
    deliveryTasks.any { it.containsAlcohol() }

fun Trip.containsPharmacy() =
    deliveryTasks.any { it.containsPharmacy() }

val Trip.clientInstructionAvailable: Boolean
    get() = deliveryStartPoint.tenantDetails.clientInstructions.isNotNullOrEmpty()

/**
 * Both conditions are required: non-empty bay info and an enableAtPickupArrival flag that is
 * exactly true. A null parkingBayFeature gives false.
 */
val Trip.isParkingBayEligibleAtPickupArrival: Boolean
    get() = !deliveryStartPoint.parkingBayInfo.isNullOrEmpty() && deliveryStartPoint.parkingBayFeature?.enableAtPickupArrival == true


/**
 * Same rule as the pickup version, but it reads the enableAtReturnArrival flag.
 */
val Trip.isParkingBayEligibleAtReturnArrival: Boolean
    get() = !deliveryStartPoint.parkingBayInfo.isNullOrEmpty() && deliveryStartPoint.parkingBayFeature?.enableAtReturnArrival == true

/**
 * The case order follows imageUrl, except there is no separate in-store case here: returns are
 * checked before the default, and the default uses the in-store text. The shift start is formatted
 * as "h:mma" and filled into the chosen string.
 */
fun Trip.formatPickupText(context: Context): String {
    return context.getString(when {
        hasShopping -> R.string.start_shopping_by
        containsPharmacy() -> R.string.pharmacy_pickup
        isCurbside -> R.string.curbside_pickup
        isBooth -> R.string.booth_pickup
        isReturn -> R.string.easy_returns_pickup
        else -> R.string.in_store_pickup
    }, displayShiftStart.formatTo("h:mma"))
}

/**
 * Uses pickupTime when it is set and otherwise tripStartDateTime; the !! throws if both are null.
 */
fun Trip.formatPickupTime() =
    pickupTime?.formatTo(TIME_FORMAT) ?: tripStartDateTime!!.formatTo(TIME_FORMAT)

fun Trip.hasScanningAtPickup() =
    deliveryTasks.any { it.isScanningAtPickup() }

/**
 * Only the hours and minutes fields of the Joda Period are used, and seconds are dropped. For
 * example, 1 h 30 m uses the hours-and-minutes string, 2 h 0 m uses the hours-only string, and 45
 * m or 40 s uses the minutes string with 45 or 0.
 */
fun Trip.getTotalTravelTimeFormatted(context: Context): String {
    val period = Period(tripStartDateTime!!, tripEndDateTime)
    return when {
        period.hours > 0 && period.minutes > 0 ->
            context.getString(R.string.mileage_total_time_hours_and_minutes,
                period.hours, period.minutes)
        period.hours > 0 -> context.getString(R.string.mileage_total_time_hours, period.hours)
        else ->
            context.getString(R.string.mileage_total_time, period.minutes)
    }
}

/**
 * Counts as batched when totalDeliveryTasks is above one.
 */
val Trip.isBatchedTrip: Boolean
    get() = totalDeliveryTasks > 1

val Trip.isBooth: Boolean
    get() = deliveryStartPoint.fulfillmentType == FulfillmentType.BOOTH

val Trip.isCurbside: Boolean
    get() = deliveryStartPoint.fulfillmentType == FulfillmentType.CURBSIDE

val Trip.isInStore: Boolean
    get() = deliveryStartPoint.fulfillmentType == FulfillmentType.INSTORE

val Trip.isReturn: Boolean
    get() = deliveryStartPoint.isReturn

/**
 * Returns the trip start date with the time of day reset to midnight.
 *
 * @return The trip start date without its time part.
 */
fun Trip.getTripStartDateWithoutTime(): Date {
    // Calendar.getInstance uses the device's default time zone, so the midnight here is local
    // midnight. The same instant can fall on a different date in another zone.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = tripStartDateTime!!
    // Hour, minute, second and millisecond all have to be cleared; leaving any one set would give
    // dates that do not compare equal for trips on the same day.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * The combined case is checked first. For example, shopping tasks plus delivery tasks gives
 * PICKING_DELIVERY, shopping tasks only gives PICKING, and a null or empty shoppingTasks gives
 * DELIVERY.
 */
val Trip.serviceType: ServiceType
    get() = when {
        !shoppingTasks.isNullOrEmpty() && deliveryTasks.isNotEmpty() -> {
            ServiceType.PICKING_DELIVERY
        }
        !shoppingTasks.isNullOrEmpty() -> {
            ServiceType.PICKING
        }
        else -> {
            ServiceType.DELIVERY
        }
    }

/**
 * True for both PICKING and PICKING_DELIVERY.
 */
val Trip.hasShopping: Boolean
    get() = serviceType != ServiceType.DELIVERY

/**
 * Uses the same order as serviceType, but decides from shoppingTasksCount and totalDeliveryTasks
 * rather than the task lists, so the two can differ when the counts and the lists disagree.
 */
val Trip.serviceTypeForOffer: ServiceType
    get() = when {
        shoppingTasksCount > 0 && totalDeliveryTasks > 0 -> {
            ServiceType.PICKING_DELIVERY
        }
        shoppingTasksCount > 0 -> {
            ServiceType.PICKING
        }
        else -> {
            ServiceType.DELIVERY
        }
    }

/**
 * Gives an empty string when there is no license.
 */
fun Trip.getStoreAlcoholLicense() =
    deliveryStartPoint?.storeAlcoholLicense ?: ""


val Trip.hasStoreAlcoholLicense: Boolean
    get() = deliveryStartPoint?.storeAlcoholLicense.isNotNullOrEmpty()

/**
 * Pickup instructions are shown only for in-store and booth fulfillment.
 */
fun Trip.isToDisplayPickupInstruction() =
    isInStore || isBooth

fun Trip.isCompleted() =
    status == TripStatus.COMPLETED

fun Trip.isLoading() =
    status == TripStatus.LOADING

/**
 * Only the first delivery task is checked; an empty list gives false.
 */
fun Trip.isExpressDelivery() =
    deliveryTasks.firstOrNull()?.isExpressDelivery() == true

/**
 * Needs the verification flag and a non-empty driverPin together.
 */
val Trip.shouldDisplayDriverCode: Boolean
    get() = isDriverAssociatePinVerificationEnabled && driverPin.isNotNullOrEmpty()

/**
 * True only for tenant id 0; TenantDetails.isNotWalmartStore is the same check negated.
 */
fun Trip.isWalmartStore() =
    deliveryStartPoint.tenantDetails.tenantId == 0

/** A store of another tenant than tenant 0, the one Trip.isWalmartStore names. */
val TenantDetails.isNotWalmartStore: Boolean
    get() = tenantId != 0

/**
 * Contracted-fleet and freelancer drivers log a reason before the check; any other driver always
 * qualifies and nothing is logged. The logging helpers stop at the first matching condition, so a
 * contracted-fleet trip that is both empty and completed logs only the empty-manifest event and
 * returns false.
 */
fun Trip.isQualifiedToBeSaved(driver: Driver, tripAnalyticsManager: TripAnalyticsManager): Boolean {
    return when {
        driver.isContractedFleet -> {
            logTripNotQualifiedState(this, tripAnalyticsManager)
            hasManifest() && !isCompleted()
        }
        driver.isSparkFreelancer -> {
            logTripStateForFreelancer(this, tripAnalyticsManager)
            hasManifest() && !hasAllTaskDeliveredOrReturned() && !hasNullCustomer()
        }
        else -> {
            true
        }
    }
}

/**
 * A trip without offerPrice is logged and hidden; any trip with a price is shown.
 */
fun Trip.isQualifiedToBeDisplayedToDriverForAcceptance(
    availableOffer: AvailableOffer,
    offerAnalyticsManager: AvailableOffersAnalytics,
): Boolean =
    when {
        offerPrice == null -> {
            logNonAcceptableOffer(availableOffer, offerAnalyticsManager)
            false
        }
        else -> {
            true
        }
    }

private fun logNonAcceptableOffer(
    availableOffer: AvailableOffer,
    offerAnalyticsManager: AvailableOffersAnalytics) {
    offerAnalyticsManager.logOfferWithOutDisplayShiftStartAndOfferPrice(availableOffer)
}

/**
 * Logs at most one event, checking the empty manifest before completion.
 */
private fun logTripNotQualifiedState(trip: Trip, tripAnalyticsManager: TripAnalyticsManager) {
    when {
        trip.emptyManifest() -> {
            tripAnalyticsManager.tripWithEmptyManifest(trip)
        }
        trip.isCompleted() -> {
            tripAnalyticsManager.tripCompleted(trip)
        }
    }
}

/**
 * Logs at most one event, in this order: empty manifest, then all tasks delivered or returned,
 * then a missing customer.
 */
private fun logTripStateForFreelancer(trip: Trip, tripAnalyticsManager: TripAnalyticsManager) {
    when {
        trip.emptyManifest() -> {
            tripAnalyticsManager.tripWithEmptyManifest(trip)
        }
        trip.hasAllTaskDeliveredOrReturned() -> {
            tripAnalyticsManager.tripAllTasksDelivered(trip)
        }
        trip.hasNullCustomer() -> {
            tripAnalyticsManager.customerNull(trip)
        }
    }
}

fun Trip.isPickerFlow() =
    deliveryTasks.any { it.isPickerFlow() }

fun Trip.isAnyOrderDelivered() =
    deliveryTasks.any { it.isDelivered() }

/**
 * True only for these four statuses.
 */
fun Trip.isTripInPostCancellationState() =
    status in listOf(
        TripStatus.LOADING,
        TripStatus.DISPATCHED,
        TripStatus.ENROUTE_TO_DROPOFF,
        TripStatus.ARRIVED_AT_PICKUP
    )

/**
 * Matches by exact, case-sensitive equality against either the literal prefixed string or the
 * names of two enum constants.
 */
fun matchesPostPickupCancelOrder(postCancellationType: String) =
    postCancellationType == "NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT" ||
        postCancellationType == NotificationType.POST_PICKUP_CANCEL_ORDER.name ||
        postCancellationType == NotificationType.POST_PICKUP_TASK_CANCEL.name

/**
 * Uses the same matching rule as matchesPostPickupCancelOrder, applied to trip-level cancellation
 * values.
 */
fun matchesPostPickupCancelTrip(postCancellationType: String) =
    postCancellationType == "NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT" ||
        postCancellationType == NotificationType.POST_PICKUP_CANCEL_TRIP.name ||
        postCancellationType == NotificationType.POST_PICKUP_TRIP_CANCEL.name



/**
 * True when at least one task has no customerInfo.
 */
fun Trip.hasNullCustomer() =
    deliveryTasks.any { it.customerInfo == null }

/**
 * Kotlin's all returns true for an empty list, so a trip with no tasks counts as fully delivered.
 */
fun Trip.hasAllTaskDeliveredOrReturned() =
    deliveryTasks.all { it.isDeliveredOrReturned() }

/**
 * Also true for an empty task list, because all is used.
 */
fun Trip.hasAllTasksCancelled() =
    deliveryTasks.all { it.isCancelled() }

/**
 * Order ids come back in task order, and duplicates are kept.
 */
val Trip.orderIds: List<String>
    get() = deliveryTasks.map { it.orderId }

fun Trip.fulfillmentType(): FulfillmentType =
    deliveryStartPoint.fulfillmentType

/**
 * A dropoff check needs task. Without it, or without its customerInfo, the destination falls back
 * to 0,0, the status stays ERROR_MANUAL_CALCULATION and distance stays null.
 */
fun Trip.validateEtaManually(
    current: Location,
    task: Task? = null,
    etaSource: EtaValidationSource,
    onDistanceCalculated: ((locationInfo: LocationInfo) -> Unit)?
): EstimatedArrivalTime {
    val destinationLat: Double
    val destinationLng: Double

    when (etaSource) {
        EtaValidationSource.AT_PICKUP,
        EtaValidationSource.AT_STORE_RETURN -> {
            // The !! throws if the start point has no latitude or longitude.
            destinationLat = deliveryStartPoint.latitude!!
            destinationLng = deliveryStartPoint.longitude!!
        }
        EtaValidationSource.AT_DROPOFF -> {
            destinationLat = task?.customerInfo?.latitude ?: DEFAULT_AMOUNT_VALUE
            destinationLng = task?.customerInfo?.longitude ?: DEFAULT_AMOUNT_VALUE
        }
        else -> {
            destinationLat = DEFAULT_AMOUNT_VALUE
            destinationLng = DEFAULT_AMOUNT_VALUE
        }
    }

    // Stays at this value whenever no destination coordinates were found.
    var transitStatus = TransitStatus.ERROR_MANUAL_CALCULATION
    var distance: Float? = null

    // A destination of 0,0 means no coordinates were available
    if (!(destinationLat == DEFAULT_AMOUNT_VALUE && destinationLng == DEFAULT_AMOUNT_VALUE)) {
        // Location.distanceBetween needs an array of at least one element and writes the distance
        // in meters to index 0.
        val result = FloatArray(3)
        Location.distanceBetween(
            current.latitude,
            current.longitude,
            destinationLat,
            destinationLng,
            result
        )
        distance = result[0]
        transitStatus = if (result[0] < GEOFENCE_LOCAL_RADIUS_IN_METERS) {
            TransitStatus.AT_LOCATION
        } else {
            TransitStatus.AWAY_FROM_LOCATION
        }
    }

    // The callback runs in every case, including with a null distance and a 0,0 destination when
    // nothing was measured.
    onDistanceCalculated?.invoke(
        LocationInfo(
            current,
            locationFrom(destinationLng, destinationLat),
            distance
        )
    )

    // Both delta values are zero because only the transit status is worked out locally.
    val etaResponse = EstimatedArrivalTimeResponse(
        transitStatus = transitStatus,
        deltaTime = Delta(unit = "S", value = 0),
        deltaDistance = Delta(unit = "METER", value = 0)
    )
    return EstimatedArrivalTime(etaResponse, EstimatedArrivalTimeValidationSource.LOCAL)
}

/** [getStoreAlcoholLicense] in property form, as most callers read it. */
@get:JvmName("storeAlcoholLicenseOf")
val Trip.storeAlcoholLicense: String
    get() = getStoreAlcoholLicense()

/** [getTripStartDateWithoutTime] in property form, as callers read it. */
@get:JvmName("tripStartDateWithoutTimeOf")
val Trip.tripStartDateWithoutTime: Date
    get() = getTripStartDateWithoutTime()
