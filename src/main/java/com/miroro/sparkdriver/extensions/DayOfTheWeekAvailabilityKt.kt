/*
 * Maps each availability state to the string resource used as its title.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability

fun DayOfWeekAvailability.getTitleResId(): Int {
    // The when covers every constant, so a new state fails to compile until it gets a title.
    return when (this) {
        DayOfWeekAvailability.AVAILABLE -> R.string.availability_multiple_shifts
        DayOfWeekAvailability.NOT_AVAILABLE -> R.string.availability_time_type_not_available
        DayOfWeekAvailability.NOT_SET -> R.string.availability_not_set
    }
}
