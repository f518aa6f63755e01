package com.miroro.sparkdriver.data.model

/**
 * The status a task goes through, as the services name it. Unknown or null names read as NOT_SET.
 */
enum class TaskStatusType {
    NOT_SET,
    UNASSIGNED,
    SCHEDULED,
    DISPATCHED,
    LOADING,
    ARRIVED_AT_PICKUP,
    START_SHOPPING,
    SHOPPING_IN_PROGRESS,
    SHOPPING_COMPLETE,
    SHOPPING_CANCELLED,
    ENROUTE_TO_DROPOFF,
    ARRIVED_AT_DROPOFF,
    DELIVERY_ON_HOLD,
    CSPD_PROOF_OF_DELIVERY,
    DELIVERED,
    PARTIAL_DELIVERY,
    USER_THANKED,
    FEEDBACK,
    REJECTED,
    RETURN_ITEMS,
    ENROUTE_TO_RETURN,
    ENROUTE_TO_STORE,
    RETURNED,
    RETURNED_TO_STORE,
    RECONCILED,
    REASSIGNED,
    RESCHEDULED,
    COURIER_REQUESTED,
    CANCELLED,
    DELIVERY_CANCELLED,
    TASK_CANCELLED;

    companion object {
        fun getByValue(value: String?): TaskStatusType = values().firstOrNull { it.name == value } ?: NOT_SET
    }
}
