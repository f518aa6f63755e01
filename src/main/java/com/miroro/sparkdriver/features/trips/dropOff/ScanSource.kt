/*
 * Lists the scan kinds a launch key can name; getByValue matches names case-insensitively and
 * returns NONE for null or unknown values.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import java.util.Locale

enum class ScanSource {
    NONE,
    PICKUP,
    RETURN,
    DROPOFF,
    ITEM_DROP_OFF;

    companion object {
        private val scanSourceValues = values().associateBy(ScanSource::name)
        fun getByValue(value: String?) =
            scanSourceValues[value?.uppercase(Locale.ENGLISH)] ?: NONE
    }
}
