/*
 * Maps each availability DayOfWeek constant to a plural-day title string resource and to a
 * one-based day number.
 */
package com.miroro.sparkdriver.extensions

import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.DayOfWeek

@StringRes
fun DayOfWeek.getTitleResId() = when (this) {
    DayOfWeek.MONDAY -> R.string.mondays
    DayOfWeek.TUESDAY -> R.string.tuesdays
    DayOfWeek.WEDNESDAY -> R.string.wednesdays
    DayOfWeek.THURSDAY -> R.string.thursdays
    DayOfWeek.FRIDAY -> R.string.fridays
    DayOfWeek.SATURDAY -> R.string.saturdays
    DayOfWeek.SUNDAY -> R.string.sundays
}

/**
 * Follows declaration order, so the first constant declared in DayOfWeek gives 1 and reordering
 * the enum changes every result.
 */
fun DayOfWeek.getDayOfTheWeek() = ordinal + 1
