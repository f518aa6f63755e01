package com.miroro.sparkdriver.data.model.trip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One task of a reshuffle request: the task, its order, its status and its new drop position.
 */
@Parcelize
data class DeliveryTask(
    val taskId: String,
    val orderId: String,
    val eventStatus: String,
    val dropNumber: Int
) : Parcelable
