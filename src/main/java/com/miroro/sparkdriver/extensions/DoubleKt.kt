/*
 * Formats Double values for display: distances, short decimals, currency earnings, and second
 * counts as hour and minute text. Both duration functions split the seconds into hours, leftover
 * minutes and seconds. They pick each piece's text through a ChoiceFormat pattern and fill its
 * placeholder with String.format. The bolded variant also passes every piece through bolding with
 * its count.
 */
package com.miroro.sparkdriver.extensions

import java.text.ChoiceFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.util.Currency

/**
 * The comparison is exact, so a tiny value such as 1e-9 is not zero, while -0.0 is.
 */
fun Double.isEqualsToZero() = this == 0.0
/**
 * Uses 1609.34 meters per mile, so 2.0 gives 3218.68.
 */
fun Double.convertMilesToMeters() = this * 1609.34
/**
 * Drops a trailing zero: 3.14 gives "3.1" and 3.0 gives "3", with the default locale's decimal
 * separator.
 */
fun Double.formatDoubleToOneDecimal(): String = DecimalFormat("0.#").run {
    format(this@formatDoubleToOneDecimal)
}

fun Double.formatMileage(): String = DecimalFormat("0.##").run {
    format(this@formatMileage).toString()
}

/**
 * Zero, negative and NaN amounts all show "-" instead of a currency value.
 */
fun Double.formatEarningValue(currencyCode: String = "USD") = when {
    this > 0 -> formatWithCurrency(currencyCode)
    else -> "-"
}

fun Double.formatWithUSCurrency() = formatWithCurrency("USD")
/**
 * Symbol placement and separators follow the default locale while the currency comes from the
 * code; an unknown code makes Currency.getInstance throw.
 */
fun Double.formatWithCurrency(currencyCode: String) = NumberFormat.getCurrencyInstance().run {
    currency = Currency.getInstance(currencyCode)
    format(this@formatWithCurrency)
}

/**
 * Fractional seconds are truncated, and zero or negative input yields "". For 3725 seconds, hours
 * is 1, minutes is 2 and seconds is 5, so the hour text, ", " and the minute text are joined. For
 * 45 seconds both counts are 0, so a one-minute text is appended after them.
 */
fun Double.getFormatHourMinutes(hourFormat: String, minuteFormat: String): String {
    val totalTimeSeconds = toInt()
    val buf = StringBuilder()
    val formatterHour: Format = ChoiceFormat(hourFormat)
    val formatterMinute: Format = ChoiceFormat(minuteFormat)
    if (totalTimeSeconds > 0) {
        val hours = totalTimeSeconds / HOUR_IN_SECONDS
        val minutes = totalTimeSeconds % HOUR_IN_SECONDS / MINUTE_IN_SECONDS
        val seconds = totalTimeSeconds % MINUTE_IN_SECONDS
        buf.append(String.format(formatterHour.format(hours), hours))
        if (hours > 0 && minutes > 0) {
            // Trimming before the separator removes trailing spaces the hour pattern may leave.
            val bufferValue = buf.toString().trim()
            buf.setLength(0)
            buf.append(bufferValue)
            buf.append(", ")
        }
        buf.append(String.format(formatterMinute.format(minutes), minutes))
        if (hours == 0 && minutes == 0 && seconds > 0) {
            buf.append(String.format(formatterMinute.format(ONE_MINUTE), ONE_MINUTE))
        }
    }
    return buf.toString().trim()
}

fun Double.getFormatHourMinutesBolded(hourFormat: String, minuteFormat: String): String {
    val totalTimeSeconds = toInt()
    val buf = StringBuilder()
    val formatterHour: Format = ChoiceFormat(hourFormat)
    val formatterMinute: Format = ChoiceFormat(minuteFormat)

    if (totalTimeSeconds > 0) {
        val hours = totalTimeSeconds / HOUR_IN_SECONDS
        val minutes = (totalTimeSeconds % HOUR_IN_SECONDS) / MINUTE_IN_SECONDS
        val seconds = totalTimeSeconds % MINUTE_IN_SECONDS

        val hourWithFormatting = String.format(formatterHour.format(hours), hours)
        buf.append(hourWithFormatting.bolding(hours))

        if (hours > 0 && minutes > 0) {
            val bufferValue = buf.toString().trim()
            buf.setLength(0)
            buf.append(bufferValue)
            buf.append(", ")
        }

        val minuteWithFormatting = String.format(formatterMinute.format(minutes), minutes)
        buf.append(minuteWithFormatting.bolding(minutes))

        if (hours == 0 && minutes == 0 && seconds > 0) {
            val oneMinuteWithFormatting =
                String.format(formatterMinute.format(ONE_MINUTE), ONE_MINUTE)
            buf.append(oneMinuteWithFormatting.bolding(ONE_MINUTE))
        }
    }
    return buf.toString().trim()
}

private const val HOUR_IN_SECONDS = 3600
private const val MINUTE_IN_SECONDS = 60

private const val ONE_MINUTE = 1
