/*
 * Classifies a Task by comparing its status string with TaskStatusType names and by checking its
 * totes, and derives display values such as the drop-off time, the item label and address details.
 * Composite checks like isTaskAvailable, isUndelivered and notEligibleForStart are built from the
 * single-status checks. Address lookups read the address attributes and the first guided delivery
 * instruction, and each one has its own order of fallback.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import android.content.res.Resources
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.DropOffLocationType
import com.miroro.sparkdriver.data.model.PaymentType
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType

/**
 * Precedence is actual drop-off time, then ETA, then the scheduler window; a value of 0 or less
 * means unset. With dropoffTime 0 and a positive dropOffEta, the ETA is shown. Express tasks show
 * only the window end.
 */
fun Task.dropOffEtaFormatted(context: Context): String {
    return when {
        dropoffTime > 0 -> dropoffTime.formatTo("h:mm aa")
        dropOffEta > 0 -> dropOffEta.formatTo("h:mm aa")
        isExpressDelivery() -> schedulerEndTime
        else -> context.getString(R.string.task_delivery_time_range, schedulerStartTime, schedulerEndTime)
    }
}

/**
 * A null anywhere in the chain, or an empty instruction list, yields UNKNOWN.
 */
val Task.preferredDropOffLocation: DropOffLocationType
    get() = customerInfo.addressInfo
        ?.miscAttributes
        ?.guidedDeliveryInstructions
        ?.firstOrNull()
        ?.dropOffLocation ?: DropOffLocationType.UNKNOWN

/**
 * Both en-route-to-return and en-route-to-store count as rejected.
 */
fun Task.isRejected() = taskStatus == TaskStatusType.REJECTED.name ||
        taskStatus == TaskStatusType.ENROUTE_TO_RETURN.name ||
        taskStatus == TaskStatusType.ENROUTE_TO_STORE.name

/**
 * RESCHEDULED is treated as a cancellation here.
 */
fun Task.isCancelled() = taskStatus == TaskStatusType.CANCELLED.name ||
        taskStatus == TaskStatusType.DELIVERY_CANCELLED.name ||
        taskStatus == TaskStatusType.TASK_CANCELLED.name ||
        taskStatus == TaskStatusType.RESCHEDULED.name

fun Task.isTaskAvailable() = !isCancelled() && !isRejected()

fun Task.isColdChainTaskAvailable() = !isCancelled() && !isRejected() && isColdChainEnabled

fun Task.isPartialDelivery() = taskStatus == TaskStatusType.PARTIAL_DELIVERY.name

fun Task.isReturned() = taskStatus == TaskStatusType.RETURNED.name

fun Task.isReconciled() = taskStatus == TaskStatusType.RECONCILED.name

fun Task.isReturnedToStore() = taskStatus == TaskStatusType.RETURNED_TO_STORE.name

fun Task.isDeliveredOrReturned() = isDelivered() || isReturned()

/**
 * Needs a rejected-family status and a returnable task together.
 */
fun Task.isUndelivered() = isRejected() && isReturnable

fun Task.isReassigned() = taskStatus == TaskStatusType.REASSIGNED.name

fun Task.isDelivered() = taskStatus == TaskStatusType.DELIVERED.name

fun Task.isCompleted() = isDelivered()

fun Task.isPostponed() = taskStatus == TaskStatusType.DELIVERY_ON_HOLD.name

fun Task.isUnassigned() = taskStatus == TaskStatusType.UNASSIGNED.name

/**
 * Any status outside these six, including cancelled, returned or unassigned, counts as upcoming.
 */
fun Task.isUpcoming() = !arrayOf(
    TaskStatusType.ENROUTE_TO_DROPOFF.name,
    TaskStatusType.DELIVERED.name,
    TaskStatusType.PARTIAL_DELIVERY.name,
    TaskStatusType.REASSIGNED.name,
    TaskStatusType.REJECTED.name,
    TaskStatusType.ENROUTE_TO_RETURN.name
).contains(taskStatus)

/**
 * The status string is mapped to the enum first, so only these three enum values match.
 */
fun Task.isInPostCancellationState() = listOf(TaskStatusType.DISPATCHED, TaskStatusType.ENROUTE_TO_DROPOFF, TaskStatusType.ARRIVED_AT_PICKUP)
    .contains(TaskStatusType.getByValue(taskStatus))

/**
 * Returns false when there are no totes.
 */
fun Task.isAnyItemScannedAtDropOff() = totes.any { it.isScannedAtDropoff() }

fun Task.isExpressDelivery() = deliveryPriority == DeliveryPriority.EXPRESS

fun Task.isCustomerChatEnabled() = customerInfo?.isEligibleForChat ?: false

/**
 * Returns true when there are no totes, as `all` does on an empty list.
 */
fun Task.hasAllItemScannedAtDropOff() = totes.all { it.isScannedAtDropoff() }

/**
 * Deleted totes do not block completion. With 3 totes, 2 scanned and 1 deleted, this is true.
 */
fun Task.hasAllItemScannedAtDropOffOrDeleted() = totes.all { it.isScannedAtDropoff() || it.isDeleted() }

fun Task.hasAllTotesScannedOrDeleted() = totes.all { it.isScannedAtPickup() || it.isDeleted() }

fun Task.packageIdentifierOrOrderId(): String? = packageIdentifier ?: orderId

fun Task.eligibleForTracking() = isInProgress() || isArrivedAtDropoffLocation()

fun Task.containsAlcohol(): Boolean = restrictionInfo?.containAlcohol ?: false

fun Task.containsPharmacy(): Boolean = restrictionInfo?.containPharmacy ?: false

fun Task.deliveryPaymentRequired(): Boolean = billingInfo?.paymentType == PaymentType.PAY_ON_DELIVERY.name

fun Task.isDigitalDeliveryTask(): Boolean {
    return this.containsAlcohol() || this.containsPharmacy() || this.deliveryPaymentRequired()
}

/**
 * The other tasks must be shuffle-eligible and dispatched or arrived at pickup or drop-off. Tasks
 * with the same orderId are skipped, so the task never matches itself.
 */
fun Task.isShuffleEligible(tasks: List<Task>) = isShuffleEligible && tasks.any {
    if (it.orderId == this.orderId) false else (it.isDispatched() || it.isArrivedAtDropoffLocation() || it.isArrivedAtPickup()) && it.isShuffleEligible
}

fun Task.shouldDisplayColdchainAwareness() = hasPerishable && !isRejected() && !isDelivered()

fun Task.isInExpirableState() = isDispatched() || isInProgress()

/**
 * Both this and allTotesGroupedForScan are true for an empty tote list.
 */
fun Task.allTotesIndividualScan() = totes.all { !it.isGroupedForScan }

fun Task.allTotesGroupedForScan() = totes.all { it.isGroupedForScan }

/**
 * Counts with the same rule as hasAllItemScannedAtDropOffOrDeleted. In the 3-tote example it gives
 * 3.
 */
fun Task.countAllItemScannedAtDropOff() = totes.count { it.isScannedAtDropoff() || it.isDeleted() }

/**
 * The address attributes win; the first guided instruction is used only when they give no access
 * code.
 */
val Task.accessCode: String?
    get() = customerInfo.addressInfo?.attributes?.accessCode ?: customerInfo.addressInfo
        ?.miscAttributes?.guidedDeliveryInstructions?.firstOrNull()?.accessCode

/**
 * The order is the reverse of accessCode: the guided instruction comes first, and the task-level
 * deliveryInstructions is the fallback.
 */
val Task.customerNote: String?
    get() = customerInfo.addressInfo
        ?.miscAttributes?.guidedDeliveryInstructions?.firstOrNull()?.deliveryInstruction ?: deliveryInstructions

/**
 * The attributes value wins unless it is null or NONE. Then the first guided instruction's type is
 * used, and NONE when that is also absent.
 */
fun Task.getAddressType(): AddressType {
    val addressType: AddressType? =
        customerInfo?.addressInfo?.attributes?.run { return@run addressType }
    val guidedAddressType =
        customerInfo?.addressInfo?.miscAttributes?.guidedDeliveryInstructions?.firstOrNull()?.addressType
    return when {
        addressType == null || addressType == AddressType.NONE -> guidedAddressType ?: AddressType.NONE
        else -> addressType
    }
}

/**
 * Follows the same rule as getAddressType but returns the enum name, or an empty string when
 * neither source has a type.
 */
val Task.addressTypeName: String
    get() {
        val addressType: AddressType? =
            customerInfo?.addressInfo?.attributes?.run { return@run addressType }
        val guidedAddressType =
            customerInfo?.addressInfo?.miscAttributes?.guidedDeliveryInstructions?.firstOrNull()?.addressType
        return when {
            addressType == null || addressType == AddressType.NONE -> guidedAddressType?.name ?: ""
            else -> addressType.name
        }
    }

fun Task.isPickerFlow() = serviceType == ServiceType.PICKING_DELIVERY

/**
 * Any finished, rejected-family, partially delivered or returned status blocks starting.
 */
fun Task.notEligibleForStart() = isCompleted() || isRejected() || isPartialDelivery() || isReturned()

fun Task.shouldShowShuffle() = isShuffleEligible && !isOnGoing()

fun Task.isOnGoing() = isInProgress() || isArrivedAtDropoffLocation()

fun Task.isScanEnabled(): Boolean = restrictionInfo?.idScanEnabled ?: false

/**
 * The unit part is appended in parentheses only when unitCount is positive. Each count picks its
 * own plural form.
 */
fun Task.itemCountUnitCountLabel(resources: Resources): String {
    var label = resources.getQuantityString(R.plurals.trip_item_amount_plural, itemCount, itemCount)
    if (unitCount > 0) {
        label +=
            " (${resources.getQuantityString(R.plurals.task_unit_plural, unitCount, unitCount)})"
    }
    return label
}

/** [getAddressType] in property form, as some callers read it. */
@get:JvmName("addressTypeOf")
val Task.addressType: AddressType
    get() = getAddressType()
