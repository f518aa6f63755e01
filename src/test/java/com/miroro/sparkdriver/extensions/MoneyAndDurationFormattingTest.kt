/*
 * Pins the default locale to US before each test and restores the one captured when the test
 * instance was built. This keeps currency signs and digit separators fixed whatever machine runs
 * it. The hours and minutes patterns are passed to the duration formatters, which fill in the
 * counts.
 */
package com.miroro.sparkdriver.extensions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

/**
 * Earnings and durations as the earning and trip screens print them.
 */
class MoneyAndDurationFormattingTest {

    private val defaultLocale = Locale.getDefault()

    /**
     * These patterns use ChoiceFormat syntax: 0 gives empty text, exactly 1 the singular, more
     * than 1 the plural. %d receives the count.
     */
    private val hours = "0#|1#%d hour|1<%d hours"
    private val minutes = "0#|1#%d min|1<%d mins"

    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun earningsShowTheCurrencyAndNothingEarnedShowsADash() {
        // Zero and negative earnings both print a dash, while positive ones get the dollar sign,
        // grouping and two decimals.
        assertEquals("$1,234.50", 1234.5.formatEarningValue())
        assertEquals("-", 0.0.formatEarningValue())
        assertEquals("-", (-3.0).formatEarningValue())
        assertEquals("$7.00", 7.0.formatWithUSCurrency())
    }

    @Test
    fun durationsJoinHoursAndMinutesAndRoundShortOnesUpToAMinute() {
        // 3720 seconds is 1 hour plus 120 seconds, giving "1 hour, 2 mins". 7200 has no minutes
        // left, so that part is dropped. 30 seconds rounds up to 1 min, while 0 gives an empty
        // string.
        assertEquals("1 hour, 2 mins", 3720.0.getFormatHourMinutes(hours, minutes))
        assertEquals("2 hours", 7200.0.getFormatHourMinutes(hours, minutes))
        assertEquals("1 min", 30.0.getFormatHourMinutes(hours, minutes))
        assertEquals("", 0.0.getFormatHourMinutes(hours, minutes))
        assertEquals("<b>1</b> hour, <b>2</b> mins", 3720.0.getFormatHourMinutesBolded(hours, minutes))
    }

    @Test
    fun mileageKeepsAtMostTwoDecimals() {
        // 3.456 rounds to two decimals as 3.46, and 3.0 drops its trailing zeros to 3; at one
        // decimal, 3.46 becomes 3.5.
        assertEquals("3.46", 3.456.formatMileage())
        assertEquals("3", 3.0.formatMileage())
        assertEquals("3.5", 3.46.formatDoubleToOneDecimal())
    }
}
