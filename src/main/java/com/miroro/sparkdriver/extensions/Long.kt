/*
 * Turns epoch-millisecond timestamps and second counts into countdowns, expiry checks and
 * formatted dates. getTimeRemaining gives the seconds left, which the two string builders split
 * into hours, minutes and seconds.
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

import net.danlew.android.joda.DateUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The conversion truncates toward zero, so 1500 ms left gives 1, and a time already past gives a
 * negative count.
 */
fun Long.getTimeRemaining(): Long {
    val currentTimeInMillis = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
    val timeRemainingInMillis = this.minus(currentTimeInMillis)
    return TimeUnit.MILLISECONDS.toSeconds(timeRemainingInMillis)
}

fun Long.getRemainingTimeString(context: Context): String {
    // The receiver is a count of seconds: 3725 gives 1 hour, minutes "02" and seconds "05".
    val hHours = this.toInt() / 3600
    val mMinutes = (this % 3600 / 60).toInt()
    val sSeconds = String.format(Locale.getDefault(), "%02d", (this % 60).toInt())
    return if (hHours > 0) {
        val minutesValue = String.format(Locale.getDefault(), "%02d", mMinutes)
        context.getString(R.string.remaining_in_hours, hHours, minutesValue, sSeconds)
    } else {
        context.getString(R.string.remaining_in_mins, mMinutes, sSeconds)
    }
}

fun Long.getRemainingExpiryTimeString(context: Context): String {
    val hHours = this.toInt() / 3600
    val mMinutes = (this % 3600 / 60).toInt()
    val sSeconds = String.format(Locale.getDefault(), "%02d", (this % 60).toInt())

    // 3725 gives the hours text with 1, 725 gives the minutes text with 12, 305 gives "5:05", and
    // 45 gives "45".
    return when {
        hHours > 0 -> context.getString(R.string.remaining_expiry_in_hours, hHours)
        mMinutes >= 10 -> context.getString(R.string.remaining_expiry_in_mins, mMinutes)
        mMinutes in 1..9 -> "$mMinutes:$sSeconds"
        else -> sSeconds
    }
}

fun Long.isExpired(): Boolean {
    val timeout = Date(this)

    return timeout.before(Date())
}

fun Long.formatTo(
    mask: String
): String {
    val dateFormat = SimpleDateFormat(mask, Locale.getDefault())
    return dateFormat.format(Date(this))
}

/**
 * Works like formatTo but uses UTC instead of the device time zone.
 */
fun Long.formatToUTC(
    mask: String
): String {
    val dateFormat = SimpleDateFormat(mask, Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(this)
}

/**
 * The date is judged in the device's default time zone.
 */
fun Long.isToday(): Boolean {
    return DateUtils.isToday(DateTime(this).withZone(DateTimeZone.getDefault()))
}
