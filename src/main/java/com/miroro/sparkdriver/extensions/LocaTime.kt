/*
 * Formats Joda LocalTime values as short 12-hour clock strings.
 */
package com.miroro.sparkdriver.extensions

import org.joda.time.LocalTime

fun LocalTime.formatTime(): String = when {
    // On the hour the minutes are dropped: 9:00 gives "9 AM" and 9:30 gives "9:30 AM".
    minuteOfHour.isEqualsToZero() -> this.toString("h a")
    else -> this.toString("h:mm a")
}

fun LocalTime.formatOverlappedTime(): String = when {
    minuteOfHour.isEqualsToZero() -> this.toString("ha")
    else -> this.toString("h:mma")
}

fun LocalTime?.formatTimeToAmOrPm(): String? {
    // 9:00 PM gives 9p, and a null time gives null.
    return this?.toString("ha")?.replace("AM", "a")?.replace("PM", "p")
}

fun LocalTime.formatTimeToAOrP(): String? {
    return this.toString("a")?.getOrNull(0)?.toString()?.lowercase()
}

fun LocalTime.formatTimeToHoursOnly(): String? {
    return this.toString("h")
}
