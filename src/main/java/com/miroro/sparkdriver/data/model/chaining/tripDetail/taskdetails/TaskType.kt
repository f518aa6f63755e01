package com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails

import java.util.Locale

enum class TaskType {

    NONE,
    DELIVERY,
    RETURN;

    companion object {
        /**
         * Keys are the upper-case constant names, and the fixed English locale keeps lookups
         * independent of the device locale.
         */
        private val taskType = values().associateBy(TaskType::name)

        // Case-insensitive lookup by name; unknown or null values map to NONE
        fun getByValue(value: String?) = taskType[value?.toUpperCase(Locale.ENGLISH)] ?: NONE
    }
}
