/*
 * Parcelable bundle of the trip id, task ids, task info, stop name and order id that the
 * return-label screen uses to fetch totes and build labels.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan

import android.os.Parcelable
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnMetaData(
    val tripId: String,
    val taskIds: List<String>,
    val taskInfoItemList: List<TaskInfoItem>,
    val stopAccessPointName: String,
    val orderId: String,
) : Parcelable
