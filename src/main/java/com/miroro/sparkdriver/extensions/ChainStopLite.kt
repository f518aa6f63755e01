/*
 * Derives display text, counts, maxima and yes/no flags for a lite stop, mostly by folding over
 * its activities and delegating to the activity functions of the same name. Stop type is matched
 * case-insensitively against the store and customer constants. Several flags build on one another:
 * shopper and shopper-batching need a store pick-up, and a return is a store drop-off.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripLite.ActivityLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite
import com.miroro.sparkdriver.data.model.trip.FulfillmentType

private const val SPACE = " "
private const val STOP_TIME_FORMAT = "h:mm aa"
private const val STOP_TYPE_CUSTOMER = "CUSTOMER"
private const val STOP_TYPE_STORE = "STORE"

/**
 * Yields an empty string for a zero or negative timestamp; otherwise a single space follows the
 * formatted time as part of the result.
 */
fun StopLite.formatDisplayTimeStamp(): String {
    if (schedule.displayTimeStamp <= 0)
        return ""

    return (schedule.displayTimeStamp.formatTo(STOP_TIME_FORMAT) + SPACE)
}

fun StopLite.getTotalUnitCount(): Int = activities.sumOf { it.getTotalUnitCount() }

fun StopLite.getTotalItemCount(): Int = activities.sumOf { it.getTotalItemCount() }

/**
 * Takes the largest activity value by its compareTo ordering; a stop with no activities yields
 * OrderSize.NONE, and the weight category below follows the same rule.
 */
fun StopLite.getHighestOrderSize(): OrderSize =
    activities.map { it.getHighestOrderSize() }.maxWithOrNull { left, right -> left.compareTo(right) }
        ?: OrderSize.NONE

fun StopLite.getHighestWeightCategory(): WeightCategory =
    activities.map { it.getHighestWeightCategory() }.maxWithOrNull { left, right -> left.compareTo(right) }
        ?: WeightCategory.NONE

/**
 * Concatenates each activity's tasks, in activity order, into one new list; duplicates are kept
 * and no activities gives an empty list.
 */
fun StopLite.getAllRequestIdentifiers(): List<TaskInfoItem> =
    activities.fold(mutableListOf()) { accumulator, next ->
        accumulator.apply {
            addAll(next.tasks)
        }
    }

fun StopLite.getAllTaskIds(): List<String> =
    activities.fold(mutableListOf()) { accumulator, next ->
        accumulator.apply {
            addAll(next.taskIds)
        }
    }

/**
 * Store pick-up checks any activity, while store drop-off and the customer pick-up below check
 * only the first, so an empty activity list makes those false.
 */
fun StopLite.isStorePickUp(): Boolean = isTypeStore() && activities.any { it.isTypePickUp() }
fun StopLite.isStoreDropOff() : Boolean = isTypeStore() && activities.firstOrNull()?.isTypeDropOff() == true
/**
 * Curbside, booth and in-store checks map the access point's fulfillment value through getByValue
 * and compare enum names.
 */
fun StopLite.isCurbsidePickUp(): Boolean = isTypeStore() && FulfillmentType.CURBSIDE.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name
fun StopLite.isBoothPickUp(): Boolean = isTypeStore() && FulfillmentType.BOOTH.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name

fun StopLite.isStoreShopper(): Boolean = isStorePickUp() && totalShoppingTime > 0
fun StopLite.isCustomerPickUp(): Boolean = isTypeCustomer() && activities.firstOrNull()?.isTypePickUp() == true
fun StopLite.isCustomerDropOff(): Boolean = isTypeCustomer() && activities.any { it.isTypeDropOff() }

fun StopLite.isReturn() = isStoreDropOff()

fun StopLite.isTypeCustomer() = type.equals(STOP_TYPE_CUSTOMER, true)
fun StopLite.isTypeStore() = type.equals(STOP_TYPE_STORE, true)

/**
 * Ignores stop type, unlike the typed checks; no activities gives false.
 */
fun StopLite.isPickup(): Boolean = activities.firstOrNull()?.isTypePickUp() ?: false
fun StopLite.isShopperBatching(): Boolean = isStoreShopper() && activities.any {
    it.isShopperBatching()
}

fun StopLite.hasPharmacy(): Boolean = activities.any { it.hasPharmacy() }

fun StopLite.isInStorePickUp(): Boolean = isTypeStore() && FulfillmentType.INSTORE.name == FulfillmentType.getByValue(accessPoint.fulfillmentType).name

fun StopLite.hasBulkyItem(): Boolean = activities.any { it.hasBulkyItem() }

fun StopLite.hasAlcohol(): Boolean = activities.any { it.hasAlcohol() }

fun StopLite.hasShopperTasks() = activities.any { it.hasShopperTasks() }
