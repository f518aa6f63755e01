/*
 * Date helpers for formatting in the device locale, hours-and-minutes text and comparisons against
 * the current time in the default zone.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import com.miroro.sparkdriver.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A new SimpleDateFormat is built on each call, so no formatter instance is shared.
 */
fun Date.formatTo(mask: String): String =
    SimpleDateFormat(mask, Locale.getDefault()).format(this)

/**
 * The same mask rendered in UTC can show a different hour or day than formatTo.
 */
fun Date.formatToUTC(mask: String): String =
    SimpleDateFormat(mask, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)

/**
 * For example, 135 gives hours 2 and minutes 15 for the hours_minutes string.
 */
fun getHoursMinutes(context: Context, minutesString: Int): String {
    val hours = minutesString / 60
    val minutes = minutesString % 60

    return context.getString(R.string.hours_minutes, hours, minutes)
}

/**
 * Positive for future dates, negative for past ones, with milliseconds truncated to whole seconds.
 */
fun Date.getTimeRemaining(): Long =
    TimeUnit.MILLISECONDS.toSeconds(time - Calendar.getInstance(TimeZone.getDefault()).timeInMillis)

/**
 * Both day-of-year and year must match, so the same date a year earlier is not today.
 */
fun Date.isToday(): Boolean {
    val date = Calendar.getInstance(TimeZone.getDefault())
        .apply { time = this@isToday }
    val today = Calendar.getInstance(TimeZone.getDefault())
    return date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
            date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
}

/**
 * Strictly later than now; the current instant itself is not future.
 */
fun Date.isFutureDate(): Boolean =
    Calendar.getInstance(TimeZone.getDefault())
        .apply { timeInMillis = this@isFutureDate.time }
        .after(Calendar.getInstance(TimeZone.getDefault()))
