/*
 * Distance units for trip estimates, parsed leniently from strings.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.util.Locale

enum class UnitDistance {
    NONE,
    MILES;

    companion object {
        private val unitDistance: Map<String, UnitDistance> =
            UnitDistance.values().associateBy { it.name }

        /**
         * Uppercases in a fixed locale, so "miles" gives MILES; null or unknown text gives NONE.
         */
        fun getByValue(value: String?) = unitDistance[value?.uppercase(Locale.ENGLISH)] ?: NONE
    }
}
