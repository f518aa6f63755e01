package com.miroro.sparkdriver.features.earning.barChart

import com.miroro.sparkdriver.R

enum class DayOfWeek(val titleResId: Int) {
    MONDAY(R.string.mon),
    TUESDAY(R.string.tue),
    WEDNESDAY(R.string.wed),
    THURSDAY(R.string.thu),
    FRIDAY(R.string.fri),
    SATURDAY(R.string.sat),
    SUNDAY(R.string.sun);

    companion object {

        /**
         * Matches the enum name in any case ("Tuesday" as the earnings service sends it). Null or
         * unknown input falls back to SUNDAY rather than failing.
         */
        fun getValue(value: String?): DayOfWeek {
            return values().firstOrNull {
                it.name.equals(value, ignoreCase = true)
            } ?: SUNDAY
        }

        // 1 = Monday ... 6 = Saturday, anything else falls back to Sunday
        fun getTitleResId(dayOfWeek: Int) = when (dayOfWeek) {
            1 -> MONDAY.titleResId
            2 -> TUESDAY.titleResId
            3 -> WEDNESDAY.titleResId
            4 -> THURSDAY.titleResId
            5 -> FRIDAY.titleResId
            6 -> SATURDAY.titleResId
            else -> SUNDAY.titleResId
        }

    }
}
