/*
 * Derives display and workflow decisions for a delivery stop from its type string, its access
 * point, its instructions and its activities. Pickup, drop-off and return checks read only the
 * first activity, while task checks such as alcohol or pharmacy look across every activity.
 * Composite predicates like the pharmacy, booth and help-category checks are built from the simple
 * type checks at the end of the file. UI getters turn those results into string or drawable
 * resource ids and help categories.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.FulfillmentType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum

private const val SPACE = " "
private const val STOP_TIME_FORMAT = "h:mm aa"

// Stop Attributes
fun Stop.containsPerishableTask() = activities.any { it.hasPerishable() }

/**
 * A timestamp of zero or less gives an empty string; otherwise the formatted time has a trailing
 * space so it can prefix other text.
 */
fun Stop.formatDisplayTimeStamp() = if (schedule.displayTimeStamp > 0) (schedule.displayTimeStamp
        .formatTo(STOP_TIME_FORMAT) + SPACE) else ""

/**
 * Compares the raw type string with the enum name, so every non-store stop, including a return
 * stop, maps to customer arrival.
 */
fun Stop.fraudDetectionSource(): FraudDetectionSourceEnum =
    if (type == StopType.STORE.name) {
        FraudDetectionSourceEnum.STORE_ARRIVAL
    } else {
        FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION
    }

/**
 * Only the first ACCESS_CODE instruction is read; if it is empty the result is null even when a
 * later one has text.
 */
val Stop.accessCode: String?
    get() = instructions?.firstOrNull {
        it.type == InstructionType.ACCESS_CODE
    }?.instruction.takeIf { !it.isNullOrEmpty() }

/**
 * First is the title resource and second the description; store drop-offs get the easy-returns
 * wording.
 */
val Stop.cocMismatchTitleDescription: Pair<Int, Int>
    get() = if (isStoreDropOff()) {
        Pair(
            R.string.mismatch_scan_title_for_easy_returns,
            R.string.mismatch_scan_description_for_easy_returns)
    } else {
        Pair(R.string.mismatch_scan_title, R.string.mismatch_scan_description)
    }

/**
 * Customer stops get the icon with messaging; any other type gets the call-only icon.
 */
val Stop.contactCustomerImageRes
    get() = if (type == StopType.CUSTOMER.name) {
        R.drawable.ic_contact_call_msg
    } else {
        R.drawable.ic_contact_call
    }

val Stop.contextHelpCategory
    get(): ContextAwareCategory {
        // Branch order decides overlaps: a customer pickup lands in arrival and pickup before the
        // return check is reached, and a customer stop whose first activity is a drop-off gives
        // DELIVERY.
        return when {
            isStorePickUp() || isCustomerPickUp() -> ContextAwareCategory.ARRIVAL_AND_PICKUP

            isCustomerDropOff() -> ContextAwareCategory.DELIVERY

            isStoreReturnOrDropOff() || isTypeReturn() -> ContextAwareCategory.RETURNS

            else -> ContextAwareCategory.USING_THE_APP
        }
    }

val Stop.customerNote: String?
    get() = instructions?.firstOrNull {
        it.type == InstructionType.CUSTOMER_NOTE
    }?.instruction.takeIf { !it.isNullOrEmpty() }

val Stop.preferredLocation: String?
    get() = instructions?.firstOrNull {
        it.type == InstructionType.LOCATION
    }?.instruction.takeIf { !it.isNullOrEmpty() }

/**
 * Only a customer pickup gets the drop-return variant; store stops and customer drop-offs get
 * PRE_ARRIVAL_DROP.
 */
val Stop.rejectActionType: RejectActionType
    get() = if (isCustomerPickUp()) {
        RejectActionType.PRE_ARRIVAL_DROP_RETURN
    } else {
        RejectActionType.PRE_ARRIVAL_DROP
    }

// Driver Code Checks
val Stop.shouldDisplayDriverCode: Boolean
    get() = stopMetaData?.pin.isNotNullOrEmpty()

val Stop.storeNote: String?
    get() = instructions?.firstOrNull {
        it.type == InstructionType.STORE_NOTE
    }?.instruction.takeIf { !it.isNullOrEmpty() }

// Task Checks
fun Stop.hasAlcohol() = activities.any { it.hasAlcohol() }

fun Stop.hasBatchedTasks() = activities.any { it.hasBatchedTasks() }

fun Stop.hasPharmacy() = activities.any { it.hasPharmacy() }

fun Stop.hasShopperTasks() = activities.any { it.hasShopperTasks() }

/**
 * The store note is not counted here, only customer-facing instructions.
 */
fun Stop.hasStopInstruction() = accessCode.isNotNullOrEmpty() ||
        preferredLocation.isNotNullOrEmpty() ||
        customerNote.isNotNullOrEmpty()

fun Stop.isAddressTypeTagEnabled() = isTypeCustomer() && accessPoint.addressType.isNotNullOrEmpty()

/**
 * Requires a store stop, booth fulfillment and a first activity that is a return or drop-off.
 */
fun Stop.isBoothReturnOrDropOff() = (isTypeStore() && isFulfillmentTypeBooth())
        && activities.firstOrNull()?.isReturnOrDropOff() == true

fun Stop.isCustomerDropOff() = isTypeCustomer() && activities.firstOrNull()?.isTypeDropOff() == true

fun Stop.isCustomerPickUp() = isTypeCustomer() && isPickup()

fun Stop.isDropOff() = activities.firstOrNull()?.isTypeDropOff() ?: false

fun Stop.isFulfillmentTypeBooth() =
    (FulfillmentType.BOOTH.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name)

fun Stop.isFulfillmentTypeCurbside() =
    (FulfillmentType.CURBSIDE.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name)

fun Stop.isIdVerificationPendingAtPickup() =
    isPickup() && (stopMetaData?.idv?.status?.isPending() == true)

fun Stop.isIdVerificationPendingAtReturnOrDropOff() =
    isReturnOrDropOff() && (stopMetaData?.idv?.status?.isPending() == true)

fun Stop.isInStore() =
    (FulfillmentType.INSTORE.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name)

fun Stop.isItemScanningEnabled() = activities.any { it.isItemScanningEnabled() }

/**
 * A stop that also has shopper tasks is never treated as a pharmacy pickup.
 */
fun Stop.isPharmacyCurbsidePickUp() =
    !hasShopperTasks() && hasPharmacy() && isStorePickUp() && isFulfillmentTypeCurbside()

fun Stop.isPharmacyInStorePickUp() =
    !hasShopperTasks() && hasPharmacy() && isStorePickUp() && isInStore()

fun Stop.isPharmacyReturn() = hasPharmacy() && isStoreReturnOrDropOff()

/**
 * The feature flag is taken from the first activity only.
 */
fun Stop.isPickStatusEnabled() =
    isStorePickUp() && activities.firstOrNull()?.featureFlag?.pickStatusEnabled == true

fun Stop.isPickup() = activities.firstOrNull()?.isTypePickUp() ?: false

fun Stop.isReturnOrDropOff() = activities.firstOrNull()?.isReturnOrDropOff() ?: false

fun Stop.isShopperBatching() =
    isStoreShopper() && activities.any { it.isShopperBatching() }

/**
 * With no activities the elvis gives false, so the result is false.
 */
fun Stop.isStoreDropOff() = isTypeStore() && activities.firstOrNull()?.isTypeDropOff() ?: false

fun Stop.isStorePickUp() = isTypeStore() && isPickup()

fun Stop.isStoreReturn() = isTypeStore() && activities.firstOrNull()?.isTypeReturn() ?: false

fun Stop.isStoreReturnOrDropOff() =
    isTypeStore() && activities.firstOrNull()?.isReturnOrDropOff() ?: false

/**
 * A store pickup counts as shopper only when its total shopping time is above zero.
 */
fun Stop.isStoreShopper() = isStorePickUp() && totalShoppingTime > 0

/**
 * Unlike the name comparisons above, these map the type string through getByValue before
 * comparing.
 */
fun Stop.isTypeCustomer() = StopType.getByValue(type) == StopType.CUSTOMER

fun Stop.isTypeReturn() = StopType.getByValue(type) == StopType.RETURN

fun Stop.isTypeStore() = StopType.getByValue(type) == StopType.STORE
