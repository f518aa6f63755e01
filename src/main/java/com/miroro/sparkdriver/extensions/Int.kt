/*
 * Reads Int values as comparisons, flags and English ordinal suffixes.
 */
package com.miroro.sparkdriver.extensions

fun Int.isEqualsTo(other: Int): Boolean {
    return this == other
}

fun Int.isGreaterThan(other: Int): Boolean {
    return this > other
}

fun Int.isGreaterOrEqualsTo(other: Int): Boolean {
    return this >= other
}

fun Int.isLowerThan(other: Int): Boolean {
    return this < other
}

fun Int.isLowerThanZero() = isLowerThan(other = 0)

fun Int.isEqualsToZero() = isEqualsTo(other = 0)

fun Int.toBoolean() = this == 1

/**
 * Numbers ending in 11 to 13 take th from their last two digits: 112 gives th, 22 gives nd and 3
 * gives rd. Zero and negatives give an empty string.
 */
fun Int.toOrdinalSuffix(): String {
    if (this <= 0) return ""

    if (this % 100 in 11..13) return "th"

    return when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}
