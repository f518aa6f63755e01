/*
 * Checks that the date helpers round-trip between US month/day/year text and ISO days. It also
 * checks that they decide "today" against the default zone's calendar day and word notification
 * times relative to a fixed instant. The relative-time case passes its own current time, so its
 * results do not depend on when the test runs.
 */
package com.miroro.sparkdriver.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Dates as the schedule and payment screens print and parse them.
 */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    @Test
    fun usDatesTurnIntoIsoDaysAndBack() {
        // The input is read month first: 03/09/2024 becomes 9 March, 2024-03-09.
        assertEquals("2024-03-09", DateUtils.getYearMonthDay("03/09/2024"))
        val date = DateUtils.getDateFromYearMonthDay("2024-12-31")
        assertEquals("2024-12-31", DateUtils.getYearMonthDay(date))
        assertEquals("12/31/2024", DateUtils.getMonthDayYear(date.time))
    }

    @Test
    fun todayIsTheCalendarDayOfTheDatesZone() {
        val zone = DateTimeZone.getDefault()
        assertTrue(DateUtils.isToday(DateTime.now(zone).withTimeAtStartOfDay()))
        // One millisecond before midnight is yesterday, so today starts at the start of the day,
        // inclusive.
        assertFalse(DateUtils.isToday(DateTime.now(zone).withTimeAtStartOfDay().minusMillis(1)))
        assertTrue(DateUtils.isToday(System.currentTimeMillis()))
    }

    @Test
    fun notificationTimesReadAsNowMinutesHoursYesterdayOrTheDate() {
        val context = RuntimeEnvironment.getApplication()
        val zone = DateTimeZone.getDefault()
        val current = DateTime(2024, 5, 10, 15, 30, zone)
        // The sent time reaches the formatter as DateTime's ISO string, with the fixed instant of
        // 10 May 2024, 15:30 as now.
        fun text(sent: DateTime) = formatToRelativeTimeText(sent.toString(), context, current)

        // Five minutes back still reads Now, while twelve minutes gives the count in minutes.
        assertEquals("Now", text(current.minusMinutes(5)))
        assertEquals("12 minutes ago", text(current.minusMinutes(12)))
        assertEquals("2 hours ago", text(current.minusHours(2)))
        assertEquals("Yesterday", text(current.minusDays(1)))
        // Two days back is past Yesterday, so 8 May prints as a plain date in day month year
        // order.
        assertEquals("8 May 2024", text(current.minusDays(2)))
    }
}
