package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.data.model.TaskStatusType
import java.io.Serializable

/**
 * One stop of a sortation trip, made by SortationTaskMapper. deliveryStatus holds a status name
 * (TaskStatusType or TaskEventStatusType) and changes in place; the times are display texts.
 */
data class SortationTask(
    val id: String,
    val orderId: String,
    val dropNumber: String,
    var deliveryStatus: String,
    val orderLines: List<OrderLine>,
    val customerInfo: CustomerInfo,
    val pickupLocation: SortationLocation,
    val dropOffLocation: SortationLocation,
    val schedulerStartTime: String,
    val schedulerEndTime: String,
    val dispatchedDateTime: String,
    val actualDeliveryTime: String
) : Serializable {

    private val statusType: TaskStatusType
        get() = TaskStatusType.getByValue(deliveryStatus)

    /** Delivered or skipped. */
    val isStopCompleted: Boolean
        get() = statusType == TaskStatusType.DELIVERED || statusType == TaskStatusType.REJECTED

    /** Picked up (dispatched or further) or skipped. */
    val isPickupCompleted: Boolean
        get() = statusType in PICKED_UP || statusType == TaskStatusType.REJECTED

    fun inProgressBeforeDispatched(): Boolean = !isPickupCompleted

    fun isLoadingOrArrivedAtPickupStatus(): Boolean =
        statusType == TaskStatusType.LOADING || statusType == TaskStatusType.ARRIVED_AT_PICKUP

    fun isTaskRejectedOrOrderLineEmpty(): Boolean =
        statusType == TaskStatusType.REJECTED || orderLines.isEmpty()

    private companion object {
        val PICKED_UP = listOf(
            TaskStatusType.DISPATCHED,
            TaskStatusType.ENROUTE_TO_DROPOFF,
            TaskStatusType.ARRIVED_AT_DROPOFF,
            TaskStatusType.DELIVERED
        )
    }
}
