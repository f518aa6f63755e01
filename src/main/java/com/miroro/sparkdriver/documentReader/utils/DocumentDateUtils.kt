/*
 * Provides the date checks applied to extracted document fields: a minimum-age test on a birth
 * date, an expiry test against a reference date, and parsing of a date string against a fixed list
 * of patterns. The Int-based overloads build a Calendar from the current moment and delegate to
 * the Date-based versions. Because of that, their month is zero-based and the current time of day
 * is kept.
 */
package com.miroro.sparkdriver.documentReader.utils

import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

/**
 * Set of utility methods meant to facilitate reading, parsing and validation of
 * dates returned on the document detection/extraction process
 */
class DocumentDateUtils {

    companion object {
        /**
         * Tried in this order by toDateTime, and the earliest pattern that parses wins. So
         * 12312020 reads as MMddyyyy, while 20201231 fails MMddyyyy on month 20 and is read as
         * yyyyMMdd.
         */
        private val DATE_FORMATS = arrayOf(
            "MMddyyyy",
            "yyyyMMdd",
            "MM-dd-yyyy"
        )
    }

    fun isUserAgeValid(year: Int, month: Int, day: Int, minAgeForIdVerification: Int): Boolean {
        val dobCalendar = Calendar.getInstance().apply { set(year, month, day) }
        return isUserAgeValid(dobCalendar.time, Date(), minAgeForIdVerification)
    }

    fun isUserAgeValid(
        birthDate: Date,
        expectedDate: Date,
        minAgeForIdVerification: Int
    ): Boolean {
        // The boundary is the expected date moved back minAgeForIdVerification years. With 18, a
        // birth instant exactly 18 years earlier passes and any later one fails.
        val dateOfBirthForVerification = DateTime(expectedDate).minusYears(minAgeForIdVerification)
        return !DateTime(birthDate).isAfter(dateOfBirthForVerification)
    }

    /**
     * Equal instants count as future, so an expiry at exactly the expected moment is valid.
     */
    private fun isExpiryDateInAnyFutureTime(expiryDateTime: Date, expectedDateTime: Date): Boolean =
        expiryDateTime.time - expectedDateTime.time >= 0

    private fun isExpiryDateInTheSameDayAsExpectedDate(
        expiryDateTime: Date,
        expectedDateTime: Date
    ): Boolean {

        val expirationDate = Calendar.getInstance().apply { time = expiryDateTime }
        val expectedDate = Calendar.getInstance().apply { time = expectedDateTime }

        // Fields are read in the default time zone, so an expiry earlier on the same calendar day
        // still passes.
        return (expirationDate.get(Calendar.YEAR) == expectedDate.get(Calendar.YEAR)
                && expirationDate.get(Calendar.MONTH) == expectedDate.get(Calendar.MONTH)
                && expirationDate.get(Calendar.DAY_OF_MONTH) == expectedDate.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * month is zero-based, as in Calendar.set.
     */
    fun isStillValid(year: Int, month: Int, day: Int): Boolean {
        val expirationDate = Calendar.getInstance().apply {
            set(year, month, day)
        }

        return isValidForExpectedDate(expirationDate.time, Date())
    }

    fun isValidForExpectedDate(
        expiryDate: Date,
        expectedDate: Date
    ): Boolean =
        isExpiryDateInAnyFutureTime(
            expiryDate,
            expectedDate
        ) || isExpiryDateInTheSameDayAsExpectedDate(
            expiryDate,
            expectedDate
        )

    fun toDateTime(dateAsString: String): DateTime {

        // Every pattern is attempted, not just until the first success; failures become null and
        // are filtered out.
        val parsedDates = DATE_FORMATS.map {
            val formatter =
                DateTimeFormatterBuilder().append(DateTimeFormat.forPattern(it).parser)
                    .toFormatter()
            try {
                formatter.parseDateTime(dateAsString)
            } catch (exception: Exception) {
                // ignore failed parsing
                null
            }
        }
            .filter { d -> d != null }
            .map { d -> d as DateTime }

        // Throws IllegalArgumentException when no pattern parses the string.
        return parsedDates.firstOrNull()
            ?: throw IllegalArgumentException("Date $dateAsString is invalid.")
    }

}
