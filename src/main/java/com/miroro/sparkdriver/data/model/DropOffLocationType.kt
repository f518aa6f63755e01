/*
 * Drop-off spots, each paired with a string resource for display, where UNKNOWN holds -1 because
 * it has no text. getByValue upper-cases its input with the English locale and falls back to
 * UNKNOWN, so "front_door" gives FRONT_DOOR while null or "porch" gives UNKNOWN.
 */
package com.miroro.sparkdriver.data.model

import com.miroro.sparkdriver.data.R
import java.util.Locale

enum class DropOffLocationType(val readableValueRes: Int) {
    FRONT_DOOR(R.string.front_door),
    BACK_DOOR(R.string.back_door),
    SIDE_PORCH(R.string.side_porch),
    GARAGE(R.string.garage_door),
    BUILDING_RECEPTION(R.string.building_reception),
    MAILROOM_OR_PROPERTY_STAFF(R.string.mailroom_or_property_staff),
    PROPERTY_STAFF(R.string.property_staff),
    UNKNOWN(-1);

    companion object {
        /**
         * Built once from the enum names, so lookups need no loop.
         */
        private val dropOffLocationValues = values().associateBy { it.name }

        fun getByValue(value: String?): DropOffLocationType {
            return dropOffLocationValues[value?.toUpperCase(Locale.ENGLISH)] ?: UNKNOWN
        }
    }
}
