/*
 * Turns a timestamp string into relative text. Depending on how far it lies before the current
 * time, that text is "now", minutes ago, hours ago, "yesterday" or a day-month-year date. The
 * default time zone is used throughout, and currentDateTime can be passed in to get repeatable
 * results.
 */
package com.miroro.sparkdriver.util

import android.content.Context

import com.miroro.sparkdriver.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

private const val dayMonthYearPattern = "d MMMM yyyy"
private val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern(dayMonthYearPattern)

@JvmOverloads
fun formatToRelativeTimeText(
    inputDateString: String,
    context: Context,
    currentDateTime: DateTime = DateTime(DateTimeZone.getDefault())
): String {
    // Joda parses the string as ISO 8601 and converts it to the default zone.
    val dateTime = DateTime(inputDateString, DateTimeZone.getDefault())
    // Only the hours and minutes left over within the gap are kept. For 10:00 to 12:03 the result
    // is hours 2 and minutes 3, so the text reads 2 hours ago.
    val hours = Hours.hoursBetween(dateTime, currentDateTime).hours % 24
    val minutes = Minutes.minutesBetween(dateTime, currentDateTime).minutes % 60

    val hasToBeExpressedAsToday = dayIsToday(dateTime, currentDateTime)
    // Remainders from 0 to 5 count as now. For 10:00 to 10:04 the result is "now", while 10:00 to
    // 10:45 gives 45 minutes ago.
    val hasToBeExpressesAsNow = minutes < 6

    return when {
        hasToBeExpressedAsToday && hours == 0 && hasToBeExpressesAsNow -> context.getString(R.string.now)

        hasToBeExpressedAsToday && hours == 0 && !hasToBeExpressesAsNow ->
            context.resources.getQuantityString(R.plurals.minutes_ago, minutes, minutes)

        hasToBeExpressedAsToday && hours > 0 ->
            context.resources.getQuantityString(R.plurals.hours_ago, hours, hours)

        dayIsYesterday(dateTime, currentDateTime) -> context.getString(R.string.yesterday)

        else -> dateTime.toString(dateTimeFormatter)
    }
}

private fun dayIsToday(dateTime: DateTime, currentDateTime: DateTime) = dateTime.toLocalDate() == currentDateTime.toLocalDate()

private fun dayIsYesterday(day: DateTime, currentDateTime: DateTime): Boolean {
    // Both sides are truncated to midnight, so any time on the previous calendar day matches.
    val yesterday = currentDateTime.withTimeAtStartOfDay().minusDays(1)
    return day.withTimeAtStartOfDay().isEqual(yesterday)
}
