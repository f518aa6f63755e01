/*
 * Exposes five DateUtils functions as instance methods that pass their arguments through
 * unchanged.
 */
package com.miroro.sparkdriver.util

import java.util.Date

/**
 * this wrapper class for [com.miroro.sparkdriver.util.DateUtils]
 */
class DateUtilsWrapper {
    fun getCurrentTimeEpoch(): Long {
        return DateUtils.getCurrentTimeEpoch()
    }

    fun getDateFromYearMonthDay(yearMonthDayString: String): Date {
        return DateUtils.getDateFromYearMonthDay(yearMonthDayString)
    }

    fun getHourMinutes(epoch: Long): String {
        return DateUtils.getHourMinutes(epoch)
    }

    /**
     * The offset is in minutes and is added to endDate before the current time is subtracted.
     */
    fun getMillisFromNow(endDate: Long, furtherOffsetInMinutes: Int): Long {
        return DateUtils.getMillisFromNow(endDate, furtherOffsetInMinutes)
    }

    fun getMonthDayYear(epoch: Long): String {
        return DateUtils.getMonthDayYear(epoch)
    }

}
