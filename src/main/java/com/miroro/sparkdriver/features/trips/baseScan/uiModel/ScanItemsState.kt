package com.miroro.sparkdriver.features.trips.baseScan.uiModel

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.extensions.isItemScanningEnabled

/**
 * The stop a chaining scan screen works on, split into the activities scanned item by item and
 * those scanned by tote.
 */
data class ScanItemsState(
    val tripId: String,
    val stop: Stop,
    val isItemScanEnabled: Boolean
) {
    val itemScanActivities: List<Activity> get() = stop.activities.filter { it.isItemScanningEnabled() }
    val toteScanActivities: List<Activity> get() = stop.activities.filterNot { it.isItemScanningEnabled() }
    val itemScanTasks: List<TaskDetails> get() = itemScanActivities.flatMap { it.taskDetailsList }
    val toteScanTasks: List<TaskDetails> get() = toteScanActivities.flatMap { it.taskDetailsList }
}
