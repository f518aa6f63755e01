/*
 * Lists the units an amended value can be measured in, matching strings case-insensitively with
 * NONE as the fallback.
 */
package com.miroro.sparkdriver.data.model.notification

import java.util.Locale

enum class UOM {
    NONE,
    SECONDS,
    USD,
    MXN,
    CAD;

    companion object {
        private val unitType = values().associateBy(UOM::name)

        fun getByValue(value: String?) =
            unitType[value?.toUpperCase(Locale.ENGLISH)] ?: NONE
    }
}
