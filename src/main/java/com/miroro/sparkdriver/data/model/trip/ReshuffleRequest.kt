/*
 * Parcelable trip payload: id, event time, optional coordinates defaulting to null, and delivery
 * tasks.
 */
package com.miroro.sparkdriver.data.model.trip

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReshuffleRequest(
    val tripId: String,
    val eventTime: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val deliveryTasks: List<DeliveryTask>
) : Parcelable
