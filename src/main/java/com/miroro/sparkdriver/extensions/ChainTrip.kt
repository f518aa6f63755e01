/*
 * Answers status and content questions about a full trip by scanning its stops, with trip status
 * decoded through ChainTripStatus.getByValue.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus

fun ChainTrip.hasStarted() = ChainTripStatus.getByValue(status).hasStarted()

fun ChainTrip.isCompleted() = ChainTripStatus.getByValue(status).isCompleted()

fun ChainTrip.hasReturn() = stops.any(Stop::isStoreDropOff)

/**
 * A stop counts as pending when its status string matches none of the completed, rejected or
 * cancelled enum names; the match is case-sensitive.
 */
fun ChainTrip.hasAnyPendingStops() = stops.any {
    it.status != StopStatus.COMPLETED.name && it.status != StopStatus.REJECTED.name && it.status != StopStatus.CANCELLED.name
}

fun ChainTrip.isShopperBatching() = stops.any(Stop::isShopperBatching)

/**
 * Null when no stop is a store pick-up, or when the first such stop yields null.
 */
fun ChainTrip.getColdChainReturnInstructions() = stops.firstOrNull { it.isStorePickUp() }?.getColdChainReturnInstruction()

fun ChainTrip.getColdChainReturnInstructions(cancelledTaskIds: List<String>) =
    stops.firstOrNull { it.hasColdChainInstructions(cancelledTaskIds) }?.getColdChainReturnInstruction()

/**
 * Checks only the first pick-up stop; first throws NoSuchElementException when the trip has no
 * pick-up stop.
 */
fun ChainTrip.isTripEligibleForPrePickupCancel() = stops.first {
    it.isPickup()
}.isPending()

fun Collection<ChainTrip>.anyTripInProgress() = any { it.hasStarted() }

fun ChainTrip.hasGoneThroughPickup() = stops.any(Stop::isEligibleForPostPickupCancellation)

fun ChainTrip.hasRejectedLocallyActivities() = stops.any { it.activities.any { activity -> activity.isRejectedLocally() } }
