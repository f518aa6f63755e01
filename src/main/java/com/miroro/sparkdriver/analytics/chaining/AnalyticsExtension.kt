/*
 * Flattens the chained-trip, stop, activity, task, offer and item-scan models into String-keyed
 * maps. Nested models become nested maps by calling the matching toMap overload, so the result is
 * a tree of maps, lists and plain values that follows the model tree. Each function builds its map
 * with mapOf, so entries keep the order written here and the result is read-only. Overloads on
 * nullable receivers never return null: a missing object yields a map whose values are null or a
 * placeholder. Several keys differ from the property they read, so consumers must go by the key
 * strings, not the property names.
 */
package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.data.model.BilledCustomer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.OfferMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDuration
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityRestrictionInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Phone
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Spot
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskAttributes
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripLite.ActivityLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ScannedItem
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber

import java.util.Collections

/**
 * Enum fields are emitted by their constant name, so the map carries plain strings rather than
 * enum objects. The item's id goes out under "itemId".
 */
fun Item.toMap(): Map<String, Any?> {
    val map = mapOf(
        "itemId" to id,
        "category" to category.name,
        "description" to description,
        "barcode" to barcode,
        "status" to status.name,
        "scanSource" to scanSource.name
    )
    return map
}

/**
 * Narrower than Item.toMap: only id, barcode and scan status, with scanStatus reported under the
 * plain key "status".
 */
fun ScannedItem.toMap(): Map<String, Any?> {
    val map = mapOf(
        "itemId" to id,
        "barcode" to barcode,
        "status" to scanStatus.name
    )
    return map
}


fun ParkingBayNumber.toMap(): Map<String, String?> {
    val map = mapOf(
        "parkingBayId" to id,
        "parkingBaySpot" to spotNumber
    )
    return map
}


/**
 * Callable on a null reference: the result is then a map with "type" and "instructions" both null,
 * so the instruction lists in Activity.toMap need no null check per element.
 */
fun ActivityInstruction?.toMap(): Map<String, String?> {
    val map = mapOf(
        "type" to this?.type?.name,
        "instructions" to this?.instruction
    )
    return map
}




/**
 * Returns a six-entry map even for a null flag, with every value null. pickStatusEnabled is
 * reported under "pickupStatusEnabled", and restrictionInfo is nested through
 * ActivityRestrictionInfo.toMap or left null when absent.
 */
fun FeatureFlag?.toMap(): Map<String, Any?> {
    val map = mapOf(
        "pickupStatusEnabled" to this?.pickStatusEnabled,
        "scanningEnabled" to this?.scanningEnabled,
        "isScanningMandatory" to this?.isScanningMandatory,
        "orderNotReadyEnabled" to this?.orderNotReadyEnabled,
        "orderNotReadyConfirmationTimer" to this?.orderNotReadyConfirmationTimer,
        "restrictionInfo" to this?.restrictionInfo?.toMap()
    )
    return map
}

/**
 * Non-null receiver, so FeatureFlag.toMap reaches it only through a safe call; isContainAlcohol is
 * renamed to "containsAlcohol".
 */
fun ActivityRestrictionInfo.toMap(): Map<String, Boolean> {
    val map = mapOf(
        "containsAlcohol" to this.isContainAlcohol,
        "idScanEnabled" to this.idScanEnabled,
    )
    return map
}


/**
 * Full stop snapshot: schedule, access point, activities and metadata become nested maps, while
 * "instructions" stays null rather than an empty list when the stop has none.
 * isAtHomeGeofenceEnabled is renamed to "isDynamicGeofenceEnabled" and atHomeMaxRetryCount to
 * "dynamicGeofenceMaxRetryCount".
 */
fun Stop.toMap(): Map<String, Any?> {
    val stopMap = mapOf(
        "seqNo" to seqNo,
        "type" to type,
        "id" to stopId,
        "status" to status,
        "lastUpdatedTimestamp" to lastUpdatedTimestamp,
        "schedule" to schedule.toMap(),
        "totalShoppingTime" to totalShoppingTime,
        "accessPoint" to accessPoint.toMap(),
        "instructions" to instructions?.map { it.toMap() },
        "activities" to activities.map { it.toMap() },
        "data" to stopMetaData.toMap(),
        "isFraudDetectionEnabled" to fraudDetectionEnabled,
        "fraudMaxRetryCount" to fraudMaxRetryCount,
        "isDynamicGeofenceEnabled" to isAtHomeGeofenceEnabled,
        "dynamicGeofenceMaxRetryCount" to atHomeMaxRetryCount
    )
    return stopMap
}


/**
 * Lite counterpart of Stop.toMap. It uses "stopId" where the full version uses "id" and has no
 * status, timestamp, instructions, fraud or geofence entries, so maps from the two versions do not
 * share a key set.
 */
fun StopLite.toMap(): Map<String, Any?> {
    val stopLiteMap = mapOf(
        "seqNo" to seqNo,
        "type" to type,
        "stopId" to stopId,
        "schedule" to schedule.toMap(),
        "totalShoppingTime" to totalShoppingTime,
        "accessPoint" to accessPoint.toMap(),
        "activities" to activities.map { it.toMap() },
        "data" to stopMetaData.toMap(),
    )
    return stopLiteMap
}

/**
 * Works on a null receiver, giving null for the plain fields and "N/A" for both ID verification
 * entries. The two fallbacks differ: idvStatus is "N/A" whenever the metadata, idv or its status
 * is null, while expiryTS is "N/A" only when idv itself is absent. For example, with idv present
 * but its status and expiryTS both null, the map holds idvStatus "N/A" and expiryTS null.
 */
fun StopMetaData?.toMap(): Map<String, Any?> {
    val stopMetaDataMap = mapOf(
        "spotEnabled" to this?.spotEnabled,
        "spot" to this?.spot?.toMap(),
        "pin" to this?.pin,
        "estDistance" to this?.nextEstDistance?.toMap(),
        "isUpcomingETAUpdated" to this?.isUpcomingETAUpdated,
        "idvStatus" to (this?.idv?.status?.name ?: "N/A"),
        // "N/A" only when there is no ID verification at all
        "expiryTS" to (this?.idv.let { idv -> if (idv != null) idv.expiryTS else "N/A" })
    )
    return stopMetaDataMap
}

/**
 * Value and unit are copied as they are; no unit conversion happens here.
 */
fun EstDistance.toMap(): Map<String, Any?> {
    val estDistanceMap = mapOf(
        "value" to value,
        "unit" to unit
    )
    return estDistanceMap
}

/**
 * Same shape as ActivityInstruction.toMap, so stop-level and activity-level instructions share the
 * keys "type" and "instructions".
 */
fun StopInstruction?.toMap(): Map<String, String?> {
    val stopInstructionMap = mapOf(
        "type" to this?.type?.name,
        "instructions" to this?.instruction
    )
    return stopInstructionMap
}

/**
 * Every entry goes through a safe call, so a null activity gives null values except "featureFlag",
 * which is still a map of nulls, and "taskIds". taskIds is rendered through a string template, so
 * it is always a String: for a list holding a and b it is "[a, b]", and when missing it is the
 * text "null".
 */
fun Activity?.toMap(): Map<String, Any?> {
    val map = mapOf(
        "id" to this?.activityId,
        "seqNo" to this?.sequenceNumber,
        "type" to this?.type?.name,
        "status" to this?.status,
        "lastUpdatedTimestamp" to this?.lastUpdatedTimestamp,
        "featureFlag" to this?.featureFlag.toMap(),
        "taskIds" to "${this?.taskIds}",
        "instructions" to this?.instructions?.map { it.toMap() },
        "tasks" to this?.tasks?.map { it.toMap() }
    )
    return map
}

/**
 * A null size becomes an empty string rather than null, while estDistance and estDuration stay
 * null when absent. Renamed keys: weightCategory goes to "wghtCtgry", hasShopper to "hasShopping",
 * and addressTypes to "AddressTypes" as a list of enum names.
 */
fun TripMetaData.toMap(): Map<String, Any?> {
    val metaDataMap = mapOf(
        "displayId" to displayId,
        "estDistance" to estDistance?.toMap(),
        "estDuration" to estDuration?.toMap(),
        "size" to (size?.name ?: ""),
        "wghtCtgry" to weightCategory.name,
        "hasAlcohol" to hasAlcohol,
        "hasPharmacy" to hasPharmacy,
        "hasPerishable" to hasPerishable,
        "hasShopping" to hasShopper,
        "hasReturn" to hasReturn,
        "hasExpressDelivery" to hasExpressDelivery,
        "isTipEligible" to isTipEligible,
        "tripStartValidationEnabled" to tripStartValidationEnabled,
        "totalTasks" to totalTasks,
        "stopCount" to stopCount,
        "AddressTypes" to addressTypes?.map { it.name },
        "pickUpActivityCount" to pickUpActivityCount,
        "pickupStopCount" to pickUpStopsCount,
        "dropOffStopCount" to dropOffStopsCount,
        "multipleChatSupported" to multipleChatSupported,
        "hasBatchedShoppingTask" to hasBatchedShoppingTask
    )
    return metaDataMap
}

/**
 * address and latLong are always nested, phone only when present; the remaining fields are copied
 * without conversion.
 */
fun AccessPoint.toMap(): Map<String, Any?> {
    val accessPointMap = mapOf(
        "id" to id,
        "clientId" to clientId,
        "name" to name,
        "store" to store,
        "logo" to logo,
        "pickUpImageURL" to pickUpImageURL,
        "address" to address.toMap(),
        "phone" to phone?.toMap(),
        "latLong" to latLong.toMap(),
        "fulfillmentType" to fulfillmentType,
        "addressType" to addressType,
        "useAddressForNavigation" to useAddressForNavigation,
        "latLongSource" to latLongSource,
        "isReverseGeocodeVerifiedWithGoogleApi" to isReverseGeocodeVerifiedWithGoogleApi,
        "isHighConfidenceLatLong" to isHighConfidenceLatLong
    )
    return accessPointMap
}
fun Address.toMap(): Map<String, String?> {
    val addressMap = mapOf(
        "line1" to line1,
        "line2" to line2,
        "city" to city,
        "state" to state,
        "zip" to zip,
        "countryCode" to countryCode
    )
    return addressMap
}

fun Phone.toMap(): Map<String, String> {
    val phoneMap = mapOf("number" to number)
    return phoneMap
}

fun LatLong.toMap(): Map<String, Double?> {
    val latLongMap = mapOf(
        "lat" to lat,
        "lng" to lng
    )
    return latLongMap
}

/**
 * A null spot, or null properties on it, give null values; spotNo is reported as "spotNumber".
 */
fun Spot?.toMap(): Map<String, String?> {
    val spotMap = mapOf(
        "spotId" to this?.id,
        "spotNumber" to this?.spotNo
    )
    return spotMap
}

/**
 * Holds a single entry, the display timestamp as a non-null Long.
 */
fun StopSchedule.toMap(): Map<String, Long> {
    val map = mapOf("displayTimeStamp" to this.displayTimeStamp)
    return map
}

/**
 * Used for the tasks of an activity; a null item yields both ids as null.
 */
fun TaskInfoItem?.toMap(): Map<String, String?> {
    val map = mapOf(
        "taskId" to this?.taskId,
        "orderId" to this?.orderId
    )
    return map
}

/**
 * Unlike Activity.toMap, the feature flag is stored as its toString text rather than a nested map,
 * and taskIds keeps its original value instead of being turned into a string.
 */
fun ActivityLite.toMap(): Map<String, Any?> {
    val map = mapOf(
        "seqNo" to sequenceNumber,
        "activityId" to activityId,
        "type" to type.name,
        "taskIds" to taskIds,
        "featureFlagLite" to featureFlag.toString(),
        "tasks" to tasks.map { it.toMap() }
    )
    return map
}

/**
 * Compared with map() below, this variant leaves out "status" and stores the schedule as its
 * toString text, whereas map() nests the schedule through its toMap.
 */
fun ChainTripDetailLite.toMap(): Map<String, Any?> {
    val map = mapOf(
        "tripId" to tripId,
        "schedule" to schedule.toString(),
        "tripMetaData" to tripMetaData.toMap(),
        "offerPrice" to offerPrice.toMap(),
        "stops" to stops.map { it.toMap() },
        "taskDetailsList" to tasksDetailsList.map { it.toMap() }
    )
    return map
}

/**
 * Same entries as toMap above plus "status", with the schedule nested as a map; the two differ
 * only in these points, so callers choose by the shape they need.
 */
fun ChainTripDetailLite.map(): Map<String, Any?> {
    val map = mapOf(
        "tripId" to tripId,
        "status" to status,
        "schedule" to schedule.toMap(),
        "tripMetaData" to tripMetaData.toMap(),
        "offerPrice" to offerPrice.toMap(),
        "stops" to stops.map { it.toMap() },
        "taskDetailsList" to tasksDetailsList.map { it.toMap() }
    )
    return map
}

/**
 * Optional parts (shoppingTaskDetails, phone, billedCustomer, loadedLocation, size) become null
 * when absent, while taskAttributes is always nested. The store value is reported under the plural
 * key "stores".
 */
fun TaskDetails.toMap(): Map<String, Any?> {
    val map = mapOf(
        "taskId" to taskId,
        "start" to startTime,
        "end" to endTime,
        "orderId" to orderId,
        "poNo" to poNumber,
        "customerName" to customerName,
        "packageIdentifier" to packageIdentifier,
        "clientId" to clientId,
        "type" to type,
        "priority" to priority.name,
        "loadedLocation" to loadedLocation?.name,
        "unitCount" to unitCount,
        "itemCount" to itemCount,
        "size" to size?.name,
        "wghtCtgry" to weightCategory.name,
        "shopDetails" to shoppingTaskDetails?.toMap(),
        "taskAttributes" to taskAttributes.toMap(),
        "returnWaitDuration" to returnWaitDuration,
        "minAgeForIdVerification" to minAgeForIdVerification,
        "phone" to phone?.toMap(),
        "stores" to store,
        "customerId" to customerId,
        "tenantName" to tenantName,
        "billedCustomer" to billedCustomer?.toMap(),
        "email" to email
    )
    return map
}

/**
 * Only the two name parts are emitted; other customer data is not included.
 */
fun BilledCustomer.toMap(): Map<String, String?> {
    val map = mapOf(
        "firstName" to firstName,
        "lastName" to lastName
    )
    return map
}

/**
 * All sixteen values are non-null Booleans. Renamed keys include signatureRequired as "signReqd"
 * and barcodeValidation as "isBarcodeValidation".
 */
fun TaskAttributes.toMap(): Map<String, Boolean> {
    val map = mapOf(
        "hasAlcohol" to hasAlcohol,
        "hasPharmacy" to hasPharmacy,
        "ageRestriction" to ageRestriction,
        "hasPerishable" to hasPerishable,
        "signReqd" to signatureRequired,
        "unattendedEligibility" to unattendedEligibility,
        "isContactless" to isContactless,
        "orderlineDisplay" to orderlineDisplay,
        "photoPodRequired" to photoPodRequired,
        "isReturnable" to isReturnable,
        "shuffleEligible" to shuffleEligible,
        "isShopper" to isShopper,
        "captureAssociateInfoOnReturn" to captureAssociateInfoOnReturn,
        "itemSelectionInReturnsEnabled" to itemSelectionInReturnsEnabled,
        "isBarcodeValidation" to barcodeValidation,
        "isEligibleForChat" to isEligibleForChat
    )
    return map
}

fun ShoppingTaskDetails.toMap(): Map<String, Any?> {
    val map = mapOf(
        "status" to status,
        "shopTimeInMin" to shopTimeInMin
    )
    return map
}

/**
 * Overload for the trip-package OfferPrice. Each amount is reduced to its currencyAmount, and a
 * null at any level, the offer price or one of its parts, gives null for that key.
 */
fun OfferPrice?.toMap(): Map<String, Double?> {
    val map =  mapOf(
        "preTipAmount" to this?.preTipAmount?.currencyAmount,
        "priceOffered" to this?.priceOffered?.currencyAmount,
        "estimatedPayout" to this?.estimatedPayout?.currencyAmount
    )
    return map
}

/**
 * The offer type goes out under the upper-case key "OFFER_TYPE", unlike the camel-case keys
 * elsewhere; both values are null for a null receiver.
 */
fun OfferMetaData?.toMap(): Map<String, String?> {
    val map = mapOf(
        "driverOfferId" to this?.driverOfferId,
        "OFFER_TYPE" to this?.offerType
    )
    return map
}

/**
 * The fully qualified name is needed because the trip-package OfferPrice is imported under the
 * same simple name. Each of the four price parts becomes a nested map through its own toMap, or
 * null when missing.
 */
fun com.miroro.sparkdriver.data.model.chaining.tripDetail.OfferPrice?.toMap(): Map<String, Map<String,Any?>?> {
    val map = mapOf(
        "totalPrice" to this?.totalPrice?.toMap(),
        "deliveryPrice" to this?.deliveryPrice?.toMap(),
        "tip" to this?.tip?.toMap(),
        "extra" to this?.extra?.toMap()
    )
    return map
}

fun PriceDetail.toMap(): Map<String, Any?> {
    val map = mapOf(
        "value" to value,
        "unit" to unit
    )
    return map
}

/**
 * isASAP is reported as "pickupASAP" and pickUpTime as "pickupTime".
 */
fun ChainTripLiteSchedule.toMap(): Map<String, Any?> {
    val map = mapOf(
        "pickupASAP" to isASAP,
        "pickupTime" to pickUpTime
    )
    return map
}

/**
 * Null-safe like the other nullable overloads: a null start point gives five null entries.
 */
fun StartPoint?.toMap(): Map<String, Any?> {
    val map = mapOf(
        "stopType" to this?.stopType,
        "label" to this?.label,
        "logo" to this?.logo,
        "clientId" to this?.clientId,
        "clientInstructions" to this?.clientInstructions
    )
    return map
}

fun EstDuration.toMap(): Map<String, Any?> {
    val map = mapOf(
        "value" to value,
        "unit" to unit
    )
    return map
}

/**
 * Collections.singletonMap gives an immutable one-entry map keyed "isASAP".
 */
fun ChainTripSchedule.toMap(): Map<String, Boolean> {
    return Collections.singletonMap("isASAP", isASAP)
}
