/*
 * Turns trip, delivery-task, tote, sortation, shopping and ETA models into nested string-keyed
 * maps and attaches them to events built by the inherited buildEvent. The public buildEventWith*
 * methods each call buildEvent(eventType, actionType) first and then putValue with one map under
 * the key "trip" or "task". The map builders nest: a trip map holds task maps, which hold tote and
 * address maps, and a sortation trip map holds sortation task maps, which hold order-line maps.
 * The class keeps no state of its own, so the builders can be called in any order.
 */
package com.miroro.sparkdriver.analytics

import android.content.res.Resources
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.GuidedDeliveryInstruction
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.ParkingBayFeature
import com.miroro.sparkdriver.data.model.trip.ShoppingTask
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.miroro.sparkdriver.extensions.fulfillmentType
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.lanletra.anivia.Event as c
import com.lanletra.anivia.EventTracker as e
import java.util.Collections

/**
 * Has no fields of its own; all seven constructor arguments go straight to Analytics, which
 * supplies buildEvent.
 */
@Suppress("TooManyFunctions")
class TripAnalytics(
    aniviaTracker: e,
    networkUtils: NetworkUtils,
    resources: Resources,
    analyticsCommon: AnalyticsCommon,
    featureFlagProvider: FeatureFlagProvider,
    appStatusRepository: AppStatusRepository,
    logger: LoggerContract
) : Analytics(
    aniviaTracker, networkUtils, resources, analyticsCommon, featureFlagProvider, appStatusRepository, logger
) {
    /**
     * Returns a mutable map, so callers can add keys before sending it. The fixed keys are always
     * present, even when their values are null. "loadedLocation" is added only when the task has a
     * loaded location with a name. "useAddressForNavigation" and "addressInfo" are added only when
     * customerInfo is non-null, so a task without customer info gives a map with neither key.
     */
    fun setupTaskMap(task: Task): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = mutableMapOf(
            "dropNumber" to task.dropNumber,
            "id" to task.id,
            "orderId" to task.orderId,
            "status" to task.taskStatus,
            "storeId" to task.storeId,
            "contactless" to task.isContactlessDelivery,
            "deliveryType" to task.deliveryPriority,
            "returnable" to task.isReturnable,
            "unattended" to task.isUnattendedEligibility,
            "containsAlcohol" to task.containsAlcohol(),
            "idScanEnabled" to task.isScanEnabled(),
            "signatureRequired" to task.isSignatureRequired,
            "scanningAtPickup" to task.isScanningAtPickup,
            "scanningAtDropOff" to task.isScanningAtDropOff,
            "contactNumber" to task.contactNumber,
            "orderlineDisplay" to task.orderlineDisplay,
            "totes" to task.totes.map { setupToteMap(it) },
            "orderPackageQty" to task.totalPackageQty,
            "photoPodRequired" to task.isPhotoProofRequired,
            "isBarcodeValidation" to task.isBarcodeValidation,
            "isScanningMandatoryAtDropoff" to task.isScanningMandatoryAtDropoff,
            "isItemSelectionInReturnsEnabled" to task.isItemSelectionInReturnsEnabled,
            "hasPerishable" to task.hasPerishable,
            "minAgeForIdVerification" to task.minAgeForIdVerification,
            "isAgeVerificationRequired" to task.isAgeVerificationRequired,
            "arrivedAtDropOffMaxRetryCount" to task.arrivedAtDropOffFraudMaxRetryCount
        )
        // Add loadedLocation if it exists in the task
        task.loadedLocation?.name?.let { loadedLocationName ->
            map.put("loadedLocation", loadedLocationName)
        }
        // Add customer information to map
        task.customerInfo?.let { customer ->
            map.put("useAddressForNavigation", customer.isUseAddressForNavigation)
            // Always holds the three keys "id", "miscAttributes" and "attributes". When
            // addressInfo is null they are still present, with null or all-null values, so
            // downstream readers see the same shape.
            map["addressInfo"] = mapOf(
                "id" to customer.addressInfo?.id,
                "miscAttributes" to mapOf(
                    "guidedDeliveryInstructions" to task.customerInfo.addressInfo?.miscAttributes?.guidedDeliveryInstructions?.map {
                        // Each guided delivery instruction becomes its own four-key map, so the
                        // list keeps the instructions' order and count.
                        setupGuidedDeliveryMap(it)
                    }
                ),
                "attributes" to setupAttributedMap(task)
            )
        }
        // Returns the same mutable instance that was filled above, not a copy.
        return map
    }

    /**
     * Overload for SortationTask, chosen by the argument's static type; setupSortationTripMap
     * calls it for each delivery task. Unlike the Task overload, it returns a read-only map.
     */
    private fun setupTaskMap(task: SortationTask): Map<String, Any?> {
        return mapOf(
            "dropNumber" to task.dropNumber,
            "id" to task.id,
            "status" to task.deliveryStatus,
            "orderLines" to task.orderLines.map {
                // Each order line is reduced to its ids and status name, so the list matches the
                // task's order lines one for one.
                setupOrderlineMap(it)
            }
        )
    }

    /**
     * Used only under "parkingBayFeature" in setupTripMap. The same two flags also appear there as
     * flat keys that default to false.
     */
    private fun parkingBayFeatureMap(parkingBayFeature: ParkingBayFeature) = mapOf(
        "isParkingBayEnabledForPickup" to parkingBayFeature.enableAtPickupArrival,
        "isParkingBayEnabledForReturn" to parkingBayFeature.enableAtReturnArrival
    )

    /**
     * Reads through task.customerInfo instead of taking the customer as a parameter. Any missing
     * link in the chain gives null for that key, while both keys stay present.
     */
    private fun setupAttributedMap(task: Task) = mapOf(
        "addressType" to task.customerInfo.addressInfo?.attributes?.addressType?.name,
        "entryCodeCallBoxNumber" to task.customerInfo.addressInfo?.attributes?.accessCode
    )

    /**
     * Enum-typed fields are reported by name, and a null drop-off location or address type gives
     * null rather than a missing key.
     */
    private fun setupGuidedDeliveryMap(guidedDeliveryInstruction: GuidedDeliveryInstruction) = mapOf(
        "dropOffLocation" to guidedDeliveryInstruction.dropOffLocation?.name,
        "deliveryInstruction" to guidedDeliveryInstruction.deliveryInstruction,
        "accessCode" to guidedDeliveryInstruction.accessCode,
        "addressType" to guidedDeliveryInstruction.addressType?.name
    )

    /**
     * lineStatus is read with .name directly, without a null-safe call, unlike the optional enums
     * elsewhere in this class.
     */
    private fun setupOrderlineMap(orderLine: OrderLine) = mapOf(
        "id" to orderLine.id,
        "lineId" to orderLine.lineId,
        "lineStatus" to orderLine.lineStatus.name
    )

    /**
     * The customer order number is reported under both "orderId" and "customerOrderNumber", and
     * status and order size are reported by enum name.
     */
    private fun setupShoppingTaskMap(task: ShoppingTask) = mapOf(
        "id" to task.id,
        "status" to task.eventStatus.name,
        "shoppingTimeInMinutes" to task.shoppingTimeInMinutes,
        "itemCount" to task.itemCount,
        "orderSize" to task.orderSize.name,
        "orderId" to task.customerOrderNumber,
        "poNumbers" to task.poNumbers,
        "customerOrderNumber" to task.customerOrderNumber
    )

    /**
     * The pair's second value is the reason and its first is the location data. A null pair gives
     * reason "" and no location keys. orderId comes from the first delivery task, so it is null
     * when the trip has no delivery tasks.
     */
    private fun setupTripLocationMap(
        trip: Trip,
        locationReasonPair: Pair<LocationInfo?, String?>?
    ): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = mutableMapOf(
            "id" to trip.tripId,
            "reason" to (locationReasonPair?.second ?: ""),
            "orderId" to trip.deliveryTasks?.firstOrNull()?.orderId,
            "fulfillmentType" to trip.fulfillmentType().name
        )
        // Location keys are added only when LocationInfo is non-null. Current and destination may
        // each be null on their own, in which case their keys are still added with null values. A
        // current latitude of 51.5 is stored as the string "51.5".
        locationReasonPair?.first?.let { locationInfo ->
            map.put("latitude", locationInfo.current?.latitude?.toString())
            map.put("longitude", locationInfo.current?.longitude?.toString())
            map.put("isMockLocation", locationInfo.current?.isFromMockProvider)
            map.put("destinationLatitude", locationInfo.destination?.latitude?.toString())
            map.put("destinationLongitude", locationInfo.destination?.longitude?.toString())
            map.put("distance", locationInfo.distance)
        }
        return map
    }

    /**
     * Passes "tapped" in the same position where the other builders pass eventType, and the
     * caller's action in the actionType position, with no model map attached.
     */
    fun buildEventForButtonTap(action: String): c = buildEvent("tapped", action)

    /**
     * Returns the Anivia c object with event details and Sortation trip map
     *
     * @param trip - Sortation trip
     * @param eventType - Event type
     * @param actionType - Action type
     *
     * @return - c Anivia object with event details
     */

    fun buildEventWithSortationTrip(trip: SortationTrip, eventType: String, actionType: String): c {
        // The map goes under "trip", the same key buildEventWithTrip uses, so consumers get a
        // sortation trip shape under that key for these events.
        return buildEvent(eventType, actionType).apply {
            putValue(setupSortationTripMap(trip), "trip")
        }
    }

    /**
     * Returns the Anivia c object with event details, loaded location details and action performed
     *
     * @param task - The current task in the Trip
     * @param eventType - Event type
     * @param actionType - Action type
     *
     * @return - c Anivia object with event details
     */

    fun buildEventWithTask(task: Task, eventType: String, actionType: String): c {
        // setupTaskMap(task) resolves to the public Task overload, so the attached map includes
        // totes and address info.
        return buildEvent(eventType, actionType).apply {
            putValue(setupTaskMap(task), "task")
        }
    }

    /**
     * Returns the Anivia c object with event details and indicated action performed
     *
     * @param trip - Trip model
     * @param eventType - Event type
     * @param actionType - Action type
     *
     * @return - c Anivia object with event details
     */

    fun buildEventWithTrip(trip: Trip, eventType: String, actionType: String): c {
        // Builds the full trip map, including every delivery task and shopping task, on each call.
        return buildEvent(eventType, actionType).apply {
            putValue(setupTripMap(trip), "trip")
        }
    }

    /**
     * Returns the Anivia c object with event details, location details and indicated action performed
     *
     * @param trip - Trip model
     * @param eventType - Event type
     * @param actionType - Action type
     * @param locationReasonPair - Location details and the reason for the event
     *
     * @return - c Anivia object with event details
     */

    fun buildEventWithTripLatLong(
        trip: Trip,
        eventType: String,
        actionType: String,
        locationReasonPair: Pair<LocationInfo?, String?>?
    ): c {
        // Attaches the smaller location map under "trip", not the full trip map, so these events
        // carry only id, reason, orderId, fulfillmentType and any location keys.
        return buildEvent(eventType, actionType).apply {
            putValue(setupTripLocationMap(trip, locationReasonPair), "trip")
        }
    }

    /**
     * Builds a map containing delta time details and transit status for the given ETA (Estimated Time) response.
     *
     * @param estimatedArrivalTimeResponse estimated ETA arrival time response
     * @return a map containing key, value entries for delta time and transit status keys
     */
    fun setupEtaMap(estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse): Map<String, Any?> {
        // When deltaTime is present, the result has three keys. For example, a delta of 5 minutes
        // gives transitStatus, unitOfMeasure and measureValue set to 5. When deltaTime is null,
        // only transitStatus is reported.
        return estimatedArrivalTimeResponse.deltaTime?.let {
            val transitStatus = estimatedArrivalTimeResponse.transitStatus.name
            val unitOfMeasure = it.unitOfMeasure
            // The value is stored under the key "measureValue", not under the field's own name.
            val measurementValue = it.measurementValue
            mapOf(
                "transitStatus" to transitStatus,
                "unitOfMeasure" to unitOfMeasure,
                "measureValue" to measurementValue
            )
        } ?: Collections.singletonMap("transitStatus", estimatedArrivalTimeResponse.transitStatus.name)
    }

    /**
     * An EMPTY_MANIFEST status is reported as an empty string, and every other status by its enum
     * name. Each delivery task goes through the private SortationTask overload.
     */
    fun setupSortationTripMap(trip: SortationTrip) = mapOf(
        "id" to trip.tripId,
        "tripType" to trip.type.name,
        "status" to if (trip.status == TripStatus.EMPTY_MANIFEST) "" else trip.status.name,
        "tasks" to trip.deliveryTasks.map { setupTaskMap(it) })

    /**
     * Status is read with .name directly, while scanSource is optional and becomes null when
     * absent.
     */
    fun setupToteMap(tote: Tote) = mapOf(
        "id" to tote.toteId,
        "barcode" to tote.containerBarcode,
        "alternateBarcode" to tote.alternateBarcode,
        "status" to tote.status.name,
        "isGroupedForScan" to tote.isGroupedForScan,
        "scanSource" to tote.scanSource?.name
    )

    /**
     * Missing values are filled differently depending on the key: NOT_APPLICABLE for the pickup
     * image, shift start, fulfillment type, shopping tasks and parking bay map; false for the flat
     * parking bay flags; and an empty string for status. So "shoppingTasks" holds either a list of
     * maps or NOT_APPLICABLE. The shift start is formatted by DateUtils.getFullDateTime from its
     * time value, and each delivery task uses the public Task overload.
     */
    fun setupTripMap(trip: Trip) = mapOf(
        "id" to trip.tripId,
        "tripExternalId" to trip.tripExternalId,
        "status" to trip.status?.name.orEmpty(),
        "contactless" to trip.isContactlessLoading,
        "isScanningMandatoryAtPickup" to trip.isScanningMandatoryAtPickup,
        "lastModifiedDate" to trip.lastModifiedDate,
        "pickupLocationImageUrl" to (trip.deliveryStartPoint?.pickupLocationImageUrl ?: NOT_APPLICABLE),
        "displayShiftStart" to (trip.displayShiftStart?.let { DateUtils.getFullDateTime(it.time) }
            ?: NOT_APPLICABLE),
        "containsAlcohol" to trip.containsAlcohol(),
        "tripPickStatus" to trip.tripPickReadyStatus.name,
        "parkingBayEnableAtPickup" to (trip.deliveryStartPoint?.parkingBayFeature?.enableAtPickupArrival
            ?: false),
        "captureAssociateInfoOnReturn" to trip.isCaptureAssociateInfoOnReturn,
        "parkingBayEnableAtAtReturn" to (trip.deliveryStartPoint?.parkingBayFeature?.enableAtReturnArrival
            ?: false),
        "fulfillmentType" to (trip.deliveryStartPoint?.fulfillmentType?.name ?: NOT_APPLICABLE),
        "tasks" to trip.deliveryTasks.map { setupTaskMap(it) },
        "hasShopping" to trip.hasShopping,
        "shoppingTasks" to (trip.shoppingTasks?.map { setupShoppingTaskMap(it) } ?: NOT_APPLICABLE),
        "pickupASAP" to trip.isPickupASAP,
        "isDriverAssociatePinVerificationEnabled" to trip.isDriverAssociatePinVerificationEnabled,
        // The PIN itself is a credential, so only a masked value is reported
        "driverPin" to trip.driverPin?.let { "****" },
        "isEtaValidationMandatory" to trip.isEtaValidationMandatory,
        "isFraudDetectionEnabledForStoreReturns" to trip.isFraudDetectionEnabledForStoreReturns,
        "isFraudDetectionEnabled" to trip.fraudDetectionEnabled,
        "parkingBayFeature" to (trip.deliveryStartPoint?.parkingBayFeature?.let { parkingBayFeatureMap(it) }
            ?: NOT_APPLICABLE),
        "fraudArrivedAtPickupMaxRetryCount" to trip.fraudArrivedAtStoreMaxRetryCount,
        "fraudArrivedAtDropoffLocationMaxRetryCountAtTrip" to trip.fraudArrivedAtCustomerLocationMaxRetryCount
    )
}
