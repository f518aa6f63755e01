package com.miroro.sparkdriver.chaining.shared.model

import android.os.Parcelable
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import kotlinx.parcelize.Parcelize

/**
 * What the order lines screen lists: the tasks' order lines with their item and unit counts in the
 * title, and whether the order line warning shows.
 */
@Parcelize
data class OrderLinesUiModel(
    val tripId: String? = null,
    val taskIds: List<String>,
    val itemCount: Int = 0,
    val qtyCount: Int = 0,
    val requestIdentifiers: List<TaskInfoItem>? = null,
    val showWarning: Boolean = true,
    val isScanFilterApplied: Boolean = false
) : Parcelable
