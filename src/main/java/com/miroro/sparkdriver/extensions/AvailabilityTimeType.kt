/*
 * Maps an AvailabilityTimeType to its title string and its icon drawable.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.AvailabilityTimeType

/**
 * MORNING, AFTERNOON and EVENING get their own titles. Every other value, CUSTOM included, gets
 * the custom title.
 */
fun AvailabilityTimeType.getTitleResId(): Int {
    return when (this) {
        AvailabilityTimeType.MORNING -> R.string.availability_time_type_mornings
        AvailabilityTimeType.AFTERNOON -> R.string.availability_time_type_afternoons
        AvailabilityTimeType.EVENING -> R.string.availability_time_type_evenings
        else -> R.string.availability_time_type_custom
    }
}

/**
 * Follows the same fallback as getTitleResId: any type outside the three named ones gets
 * custom_time.
 */
fun AvailabilityTimeType.getIconResId(): Int {
    return when (this) {
        AvailabilityTimeType.MORNING -> R.drawable.mornings
        AvailabilityTimeType.AFTERNOON -> R.drawable.afternoons
        AvailabilityTimeType.EVENING -> R.drawable.evenings
        else -> R.drawable.custom_time
    }
}
