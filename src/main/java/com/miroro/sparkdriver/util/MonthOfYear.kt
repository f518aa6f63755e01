/*
 * Maps a 1-based month number to the string resource for that month's name.
 */
package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.R

enum class MonthOfYear(val resId: Int) {
    JANUARY(R.string.jan),
    FEBRUARY(R.string.feb),
    MARCH(R.string.mar),
    APRIL(R.string.apr),
    MAY(R.string.may),
    JUNE(R.string.jun),
    JULY(R.string.jul),
    AUGUST(R.string.aug),
    SEPTEMBER(R.string.sep),
    OCTOBER(R.string.oct),
    NOVEMBER(R.string.nov),
    DECEMBER(R.string.dec);

    companion object {
        fun getResId(monthIndex: Int): Int {
            // Indexes 1 to 11 map directly, and every other value, including 12, 0 and 13, falls
            // through to December.
            return when (monthIndex) {
                1 -> JANUARY
                2 -> FEBRUARY
                3 -> MARCH
                4 -> APRIL
                5 -> MAY
                6 -> JUNE
                7 -> JULY
                8 -> AUGUST
                9 -> SEPTEMBER
                10 -> OCTOBER
                11 -> NOVEMBER
                else -> DECEMBER
            }.resId
        }
    }
}
