/*
 * Extension functions over ActivityLite that summarise its task details for display: task IDs,
 * size and weight maxima, item and unit totals, and attribute flags. They mirror the Activity
 * helpers but compare the type enum directly, with no parsing step. A single matching task is
 * enough to set an attribute flag.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripLite.ActivityLite

fun ActivityLite.firstTaskIdOrNull(): String? {
    // Skips tasks whose taskId is null and returns the first non-null one. It gives null only when
    // no task has an ID.
    return taskDetailsList.firstNotNullOfOrNull { it.taskId }
}

fun ActivityLite.getHighestOrderSize(): OrderSize {
    // Missing sizes count as NONE, and an empty task list also gives NONE.
    return taskDetailsList.maxOfOrNull { it.size ?: OrderSize.NONE } ?: OrderSize.NONE
}

fun ActivityLite.getHighestWeightCategory(): WeightCategory {
    return taskDetailsList.maxOfOrNull { it.weightCategory } ?: WeightCategory.NONE
}

/**
 * Sums itemCount over all tasks; with no tasks the total is 0.
 */
fun ActivityLite.getTotalItemCount(): Int = taskDetailsList.sumOf { it.itemCount }

fun ActivityLite.getTotalUnitCount(): Int = taskDetailsList.sumOf { it.unitCount }

fun ActivityLite.hasAlcohol(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasAlcohol }
}

fun ActivityLite.hasBatchedTasks(): Boolean {
    return taskIds.count() > 1
}

fun ActivityLite.hasBulkyItem(): Boolean {
    // Reads the billable-bulky attribute, so bulky items that are not billable do not count.
    return taskDetailsList.any { it.taskAttributes.hasBillableBulky }
}

fun ActivityLite.hasPerishable(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasPerishable }
}

fun ActivityLite.hasPharmacy(): Boolean {
    return taskDetailsList.any { it.taskAttributes.hasPharmacy }
}

fun ActivityLite.hasShopperTasks(): Boolean {
    return taskDetailsList.any { it.taskAttributes.isShopper }
}

fun ActivityLite.isShopperBatching(): Boolean {
    return if (hasBatchedTasks()) {
        // Requires more than one taskId and every task to be a shopper task. An empty details list
        // still passes the `all` check.
        taskDetailsList.all { it.taskAttributes.isShopper }
    } else {
        false
    }
}

fun ActivityLite.isTypeDropOff(): Boolean {
    return type == ActivityType.DROPOFF
}

fun ActivityLite.isTypePickUp(): Boolean {
    return type == ActivityType.PICKUP
}

fun ActivityLite.shouldDisplayOrderLines(): Boolean {
    return taskDetailsList.any { it.taskAttributes.orderlineDisplay }
}
