/*
 * Duration units for trip estimates, parsed leniently from strings.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.util.Locale

enum class UnitDuration {
    NONE,
    SECONDS;

    companion object {
        private val unitDuration: Map<String, UnitDuration> =
            UnitDuration.values().associateBy { it.name }

        /**
         * Uppercases in a fixed locale, so "seconds" gives SECONDS; null or unknown text gives
         * NONE.
         */
        fun getByValue(value: String?) = unitDuration[value?.uppercase(Locale.ENGLISH)] ?: NONE
    }
}
