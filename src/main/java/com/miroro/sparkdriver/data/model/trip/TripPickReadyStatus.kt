/*
 * Maps pick-ready status strings to enum constants, ignoring case.
 */
package com.miroro.sparkdriver.data.model.trip

import java.util.Locale

enum class TripPickReadyStatus {
    DISABLED,
    GETTING_READY,
    READY,
    LOADING,
    ERROR,
    NOT_STARTED;

    companion object {
        /**
         * Keys are upper-case names, so "ready" finds READY after the English-locale uppercase
         * below.
         */
        private val tripPickReadyValues =
            enumValues<TripPickReadyStatus>().associateBy { it.name }

        // Unknown or missing values fall back to DISABLED
        fun getByValue(value: String?): TripPickReadyStatus =
            tripPickReadyValues[value?.uppercase(Locale.ENGLISH)] ?: DISABLED
    }
}
