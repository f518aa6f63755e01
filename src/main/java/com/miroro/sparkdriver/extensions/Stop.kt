/*
 * Extension functions on Stop that answer status questions and gather task data from its
 * activities. Each status check maps the raw status through StopStatus.getByValue and tests the
 * resulting value. The task helpers flatten each activity's tasks or task ids into one list, in
 * activity order. The cold-chain helpers combine the stop type, its activities and its typed
 * instructions. Nothing is cached, so every call reads the stop as it is now.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus

internal fun Stop.getAllRequestIdentifiers(): MutableList<TaskInfoItem> {
    return this.activities
        .flatMap { activity -> activity.tasks }
        .toMutableList()
}

/**
 * Only activities with scanningEnabled that are not rejected, including locally, contribute ids.
 * Null or empty ids are dropped, so a stop with no such activity yields an empty list.
 */
internal fun Stop.getAllScanRequiredTaskIds() =
    this.activities
        .filter { it.featureFlag.scanningEnabled && !it.isRejectedOrRejectedLocally() }
        .flatMap { activity -> activity.taskIds.filter { it.isNotNullOrEmpty() } }
        .toMutableList()

/**
 * Filters the same way as the scan list above, but keys on itemLevelScanningEnabled instead.
 */
internal fun Stop.getAllItemScanRequiredTaskIds() =
    this.activities
        .filter { it.featureFlag.itemLevelScanningEnabled && !it.isRejectedOrRejectedLocally() }
        .flatMap { activity -> activity.taskIds.filter { it.isNotNullOrEmpty() } }
        .toMutableList()

/**
 * Matching is by exact taskId. A task appears once for each time it occurs in the activities,
 * however often its id repeats in taskIdsToFilter.
 */
internal fun Stop.getRequestIdentifierByTaskId(taskIdsToFilter: List<String>): MutableList<TaskInfoItem> {
    return this.activities
        .flatMap { activity -> activity.tasks }
        .filter { taskIdsToFilter.contains(it.taskId) }
        .toMutableList()
}

/**
 * Builds new TaskInfoItem values from each perishable task detail's taskId and orderId rather than
 * reusing activity.tasks.
 */
internal fun Stop.getPerishableRequestIdentifiers(): List<TaskInfoItem> {
    return this.activities
        .flatMap { activity ->
            activity.taskDetailsList
                .filter { it.taskAttributes.hasPerishable }
                .map { TaskInfoItem(it.taskId, it.orderId) }
        }
}

internal fun Stop.isEligibleForPostPickupCancellation(): Boolean {
    // A stop with no activities returns false.
    return this.activities.any { it.isInProgress() || it.isCompleted() }
}

internal fun Stop.isInCreatedState(): Boolean {
    // A status that StopStatus maps to unknown counts as created here, so isPending treats it as
    // pending too.
    return (StopStatus.getByValue(this.status)
        .isCreated() || StopStatus.getByValue(this.status).isUnknown())
}

internal fun Stop.isRejectedLocallyOrRejected(): Boolean {
    return StopStatus.getByValue(this.status).isInRejectedState()
}

internal fun Stop.isEnRouteOrCreated(): Boolean {
    val stopStatus = StopStatus.getByValue(this.status)
    return stopStatus.isCreated() || stopStatus.isEnRoute()
}

internal fun Stop.isPending(): Boolean {
    val stopStatus = StopStatus.getByValue(this.status)
    // Created covers the unknown case via isInCreatedState, so stopStatus is only needed for the
    // in-progress half.
    return this.isInCreatedState() || stopStatus.isInProgress()
}

internal fun Stop.isAnyActivityOrStopInProgress(): Boolean {
    // This is still true when the stop itself is past pending but one of its activities is
    // pending.
    return this.isPending() || this.activities.any { it.isPending() }
}

internal fun Stop.isCancelled(): Boolean {
    return StopStatus.getByValue(this.status).isCancelled()
}

internal fun Stop.getAllTaskIds(): List<String> {
    return this.activities
        .flatMap { it.taskIds }
        .filter { it.isNotNullOrEmpty() }
}

internal fun Stop.isUpcomingETAUpdated(): Boolean {
    // Missing metadata reads as not updated.
    return this.stopMetaData?.isUpcomingETAUpdated ?: false
}

internal fun Stop.isArrived(): Boolean {
    return StopStatus.getByValue(this.status).isArrived()
}

internal fun Stop.isCompleted(): Boolean {
    return StopStatus.getByValue(this.status).isCompleted()
}

internal fun Stop.isCompletedStorePickup(): Boolean {
    return this.isStorePickUp() && this.isCompleted()
}

internal fun Stop.containsColdChainAwareActivity(): Boolean {
    return this.activities.any { it.shouldDisplayColdChainAwareness() }
}

internal fun Stop.shouldShowColdChainBanner(): Boolean {
    return this.isCustomerDropOff() && this.containsColdChainAwareActivity()
}

internal fun Stop.getColdChainReturnInstruction(): String? {
    // The first COLD_CHAIN_RETURN instruction wins. Null instructions, no match or empty text all
    // give null.
    return this.instructions?.find { it.type == InstructionType.COLD_CHAIN_RETURN }
        ?.instruction
        ?.takeIf { it.isNotEmpty() }
}

internal fun Stop.hasColdChainInstructions(cancelledTaskIds: List<String>): Boolean {
    // The checks run in order: the stop must be a store pickup, then hold a cancelled task, then
    // carry a COLD_CHAIN_RETURN instruction of any text. Null instructions give false.
    if (!this.isStorePickUp()) return false
    if (this.activities.none { it.hasTask(cancelledTaskIds) }) return false

    return this.instructions?.any { it.type == InstructionType.COLD_CHAIN_RETURN } == true
}

internal fun Stop.getDropOffActivities(): List<Activity> {
    return this.activities.filter { it.isTypeDropOff() }
}

internal fun Stop.getDropOffPendingActivities(): List<Activity> {
    return this.activities.filter { it.isTypeDropOff() && it.isPending() }
}

internal fun Stop.toMap(): Map<String, Any?> {
    // The keys mirror the property names. orderLabelInfo is stored as its toString text, while the
    // other values are kept as they are.
    return mapOf(
        "seqNo" to seqNo,
        "type" to type,
        "stopId" to stopId,
        "status" to status,
        "lastUpdatedTimestamp" to lastUpdatedTimestamp,
        "totalShoppingTime" to totalShoppingTime,
        "fraudDetectionEnabled" to fraudDetectionEnabled,
        "fraudMaxRetryCount" to fraudMaxRetryCount,
        "orderLabelInfo" to orderLabelInfo.toString()
    )
}

internal fun Stop.hasActivityRejectedLocally(): Boolean {
    return this.activities.any { it.isRejectedLocally() }
}
