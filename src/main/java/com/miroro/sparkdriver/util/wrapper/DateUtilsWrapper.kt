/*
 * Exposes the static DateUtils date and time helpers as injectable instance methods. Most methods
 * forward their arguments unchanged, while a few compute differences of epoch values themselves.
 */
package com.miroro.sparkdriver.util.wrapper

import androidx.annotation.IntRange
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.util.DateUtils
import java.util.Date
import javax.inject.Inject
import org.joda.time.LocalTime

class DateUtilsWrapper @Inject constructor() {

    fun getDateFromYearMonthDay(yearMonthDayString: String): Date {
        return DateUtils.getDateFromYearMonthDay(yearMonthDayString)
    }

    fun getMonthDayYear(epoch: Long): String? {
        return DateUtils.getMonthDayYear(epoch)
    }

    fun getCurrentTimeEpoch(): Long {
        return DateUtils.getCurrentTimeEpoch()
    }

    fun getMilliSecondsSince(starEpoch: Long): Long {
        return DateUtils.getMilliSecondsSince(starEpoch)
    }

    fun getMinutesSince(starDate: Long): Int {
        return DateUtils.getMinutesSince(starDate)
    }

    /**
     * Formatting goes through the formatTo extension rather than DateUtils, using a 12-hour
     * pattern with an AM/PM marker.
     */
    fun getHourMinutes(epoch: Long): String = epoch.formatTo("h:mm aa")

    /**
     * The result is positive while epoch is still in the future and negative once it has passed;
     * for example, epoch 10000 with a current epoch of 4000 gives 6000.
     */
    fun getRemainingTimeEpoch(epoch: Long): Long {
        return epoch - getCurrentTimeEpoch()
    }

    /**
     * Returns end minus start without clamping, so a start later than the end gives a negative
     * result; for example, start 500 and end 200 gives -300.
     */
    fun getEpochDifference(epochStart: Long, epochEnd: Long): Long {
        return epochEnd - epochStart
    }

    fun checkIfTodayThenReturnHrOfTheDay(epoch: Long): Int? {
        return DateUtils.checkIfTodayThenReturnHrOfTheDay(epoch)
    }

    /**
     * The from = 0 range annotation is checked only by lint and not enforced at runtime.
     */
    fun getMillisFromNow(
        endDate: Long,
        @IntRange(from = 0) furtherOffsetInMinutes: Int
    ): Long {
        return DateUtils.getMillisFromNow(endDate, furtherOffsetInMinutes)
    }

    fun geLocalTimeForHour(time: Int): LocalTime {
        return DateUtils.geLocalTimeForHour(time)
    }

    fun timeStrSpaceFromTimestamp(timestamp: Long): String {
        return DateUtils.timeStrSpaceFromTimestamp(timestamp)
    }
}
