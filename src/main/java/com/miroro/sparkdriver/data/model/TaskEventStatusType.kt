package com.miroro.sparkdriver.data.model

/**
 * The last task event stored on the device. Unknown or null names read as NOT_STARTED.
 */
enum class TaskEventStatusType {
    NOT_STARTED,
    DISPATCHED,
    ENROUTE_TO_PICKUP,
    ARRIVED_AT_PICKUP,
    ENROUTE_TO_DROPOFF,
    ARRIVED_AT_DROPOFF,
    DELIVERY_ON_HOLD,
    DELIVERED,
    ENROUTE_TO_RETURN,
    RETURNED;

    companion object {
        fun getByValue(value: String?): TaskEventStatusType = values().firstOrNull { it.name == value } ?: NOT_STARTED
    }
}
