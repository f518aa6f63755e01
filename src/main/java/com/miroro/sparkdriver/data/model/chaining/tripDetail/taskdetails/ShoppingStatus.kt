/*
 * Enumerates shopping states and resolves raw status strings to them by name.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails

import java.util.Locale

enum class ShoppingStatus {
    NONE,
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    CANCELLED,
    ERROR;

    companion object {
        private val shoppingStatus = ShoppingStatus.values().associateBy { it.name }
        /**
         * Uppercasing with a fixed English locale makes "completed" give COMPLETED; null or
         * unknown text gives NONE.
         */
        fun getByValue(value: String?) = shoppingStatus[value?.uppercase(Locale.ENGLISH)] ?: NONE
    }
}
