/*
 * Extension functions that answer display and workflow questions about an Activity by reading its
 * task details, its instructions, its feature flags and its status string. Most task checks are
 * "any task has this attribute", so a single matching task is enough. The "highest" helpers reduce
 * the tasks to their largest value. Every status check parses the raw status through
 * ActivityStatus.getByValue except isPending, which compares the string directly. The combined
 * checks, such as the cold-chain and shopper-batching ones, build on these smaller checks.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

fun Activity.getChatEligibleTaskDetails(): List<TaskDetails> {
    return taskDetailsList.filter { it.taskAttributes.isEligibleForChat }
}

fun Activity.getCustomerNote(): String? {
    // Only the first CUSTOMER_NOTE instruction is read, so a later non-empty note of that type is
    // ignored. A null instruction list, a missing note and an empty note all give null.
    return instructions?.firstOrNull { it.type == InstructionType.CUSTOMER_NOTE }?.let {
        if (it.instruction.isNullOrEmpty()) null else it.instruction
    }
}

fun Activity.getHighestOrderSize(): OrderSize {
    // A task with no size counts as OrderSize.NONE, and an empty task list also gives NONE. The
    // largest value is picked by OrderSize's own ordering.
    return taskDetailsList.maxOfOrNull { it.size ?: OrderSize.NONE } ?: OrderSize.NONE
}

fun Activity.getHighestWeightCategory(): WeightCategory {
    return taskDetailsList.maxOfOrNull { it.weightCategory } ?: WeightCategory.NONE
}

/**
 * Takes the largest minimum age across tasks so the strictest requirement wins; for example, tasks
 * needing 18 and 21 give 21.
 */
fun Activity.getMinAgeForIdVerification(): Int {
    // Falls back to 21 when there are no tasks
    return taskDetailsList.maxOfOrNull { it.minAgeForIdVerification } ?: 21
}

fun Activity.getSpecialNote(): String? {
    return instructions?.firstOrNull { it.type == InstructionType.SPECIAL_NOTE }?.let {
        if (it.instruction.isNullOrEmpty()) null else it.instruction
    }
}

/**
 * Only the customer note is checked; a special note alone does not make this true.
 */
fun Activity.hasActivityInstructions(): Boolean = getCustomerNote().isNotNullOrEmpty()

fun Activity.hasAgeRestriction(): Boolean {
    return taskDetailsList.any { it.taskAttributes.ageRestriction }
}

fun Activity.hasAlcohol(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasAlcohol }
}

fun Activity.hasBatchedTasks(): Boolean {
    // Counts taskIds rather than taskDetailsList, so batching depends on the ID list even if the
    // details list differs in size.
    return taskIds.count() > 1
}

fun Activity.hasBeenCancelledRejectedOrCompleted(): Boolean {
    return ActivityStatus.getByValue(status).let {
        it.isCancelled() || it.isRejected() || it.isRejectedLocally() || it.isCompleted()
    }
}

fun Activity.hasPerishable(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasPerishable }
}

fun Activity.hasPharmacy(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasPharmacy }
}

fun Activity.hasShopperTasks(): Boolean {
    return taskDetailsList.any { it.taskAttributes.isShopper }
}

fun Activity.hasTask(cancelledTaskIds: List<String>): Boolean {
    // True when at least one of the given IDs belongs to this activity; an empty list gives false.
    return cancelledTaskIds.any { taskIds.contains(it) }
}

fun Activity.isBarcodeScanRequired(): Boolean {
    return featureFlag.scanningEnabled
}

fun Activity.isCancelled(): Boolean {
    return ActivityStatus.getByValue(status).isCancelled()
}

fun Activity.isCompleted(): Boolean {
    return ActivityStatus.getByValue(status) == ActivityStatus.COMPLETED
}


fun Activity.isContactless(): Boolean {
    return taskDetailsList.any { it.taskAttributes.isContactless }
}

fun Activity.isContainAlcohol(): Boolean {
    return featureFlag.restrictionInfo.isContainAlcohol
}

fun Activity.isInPostCancellationState(): Boolean {
    // This is the exact negation of hasBeenCancelledRejectedOrCompleted, because it applies the
    // same four status predicates negated and joined with AND.
    return ActivityStatus.getByValue(status).let {
        !it.isCancelled() &&
                !it.isRejected() &&
                !it.isRejectedLocally() &&
                !it.isCompleted()
    }
}

fun Activity.isInProgress(): Boolean {
    return ActivityStatus.getByValue(status) == ActivityStatus.INPROGRESS
}

fun Activity.isItemScanningEnabled(): Boolean {
    return featureFlag.itemLevelScanningEnabled
}

@Suppress("NestedBlockDepth")
fun Activity.isItemSelectionInReturnsEnabled(): Boolean {
    // Outside the INPROGRESS status this is false, whatever the task attributes say.
    return if (isInProgress()) {
        taskDetailsList.any { it.taskAttributes.itemSelectionInReturnsEnabled }
    } else {
        false
    }
}

fun Activity.isPending(): Boolean {
    // Compares the raw status string to the enum names without going through
    // ActivityStatus.getByValue. A status spelled differently from a name therefore counts as
    // pending.
    return status != ActivityStatus.CANCELLED.name
            && status != ActivityStatus.COMPLETED.name
            && status != ActivityStatus.REJECTED.name
            && status != ActivityStatus.REJECTED_LOCALLY.name
}

fun Activity.isRejected(): Boolean {
    return ActivityStatus.getByValue(status).isRejected()
}

fun Activity.isRejectedLocally(): Boolean {
    return ActivityStatus.getByValue(status).isRejectedLocally()
}

fun Activity.isRejectedOrRejectedLocally(): Boolean {
    return isRejected() || isRejectedLocally()
}

fun Activity.isReturnOrDropOff(): Boolean {
    return isTypeDropOff() || isTypeReturn()
}

fun Activity.isScanningMandatory(): Boolean {
    return featureFlag.isScanningMandatory
}

fun Activity.isShopperBatching(): Boolean {
    return if (hasBatchedTasks()) {
        // The caller has already required more than one taskId. If taskDetailsList is empty, `all`
        // returns true here.
        taskDetailsList.all { it.taskAttributes.isShopper }
    } else {
        false
    }
}

fun Activity.isTypeDropOff(): Boolean {
    // The type is converted to its name and parsed back through ActivityType.getByValue before the
    // comparison.
    return ActivityType.getByValue(type.name) == ActivityType.DROPOFF
}

fun Activity.isTypePickUp(): Boolean {
    return ActivityType.getByValue(type.name) == ActivityType.PICKUP
}

fun Activity.isTypeReturn(): Boolean {
    return ActivityType.getByValue(type.name) == ActivityType.RETURN
}

fun Activity.isUnattendedEligibility(): Boolean {
    return taskDetailsList.any { it.taskAttributes.unattendedEligibility }
}

fun Activity.needsBarcodeScan(): Boolean {
    return taskDetailsList.any { it.taskAttributes.barcodeValidation }
}

fun Activity.shouldDisplayColdChainAwareness(): Boolean {
    // Needs at least one perishable task and a status that is not cancelled, rejected, rejected
    // locally or completed.
    return hasPerishable() && isInPostCancellationState()
}
