/*
 * Builds the text for today's availability from a weekly schedule. The entry whose day matches the
 * current day is picked. When that day is available and has times, the times are sorted and joined
 * wherever one ends exactly as the next starts. Each resulting range is turned into "start - end"
 * text, and the ranges are separated by " / ".
 */
package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.extensions.availableTimes
import com.miroro.sparkdriver.extensions.getDayOfTheWeek
import com.miroro.sparkdriver.extensions.isAvailable
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

object AvailabilityUtils {
    class PresentableTimeSlot(
        private val startTime: DateTime,
        private val endTime: DateTime
    ) {
        private fun getFormattedTime(dateTime: DateTime): String {
            return DateUtils.getHourMinutes(
                dateTime.toCalendar(Locale.getDefault()).time
            ).lowercase(Locale.getDefault())
        }

        fun getPresentableTime(): String {
            return getFormattedTime(startTime) + " - " + getFormattedTime(endTime)
        }
    }

    /**
     * Requires at least one element, since it reads index 0. The list passed in is sorted in
     * place.
     */
    private fun getTimeRangeWithDuplicatesRemoved(availabilityTimes: MutableList<AvailabilityTime>): String {
        Collections.sort(availabilityTimes)
        var startTime = availabilityTimes[0].getDateTimeStartTime()
        var endTime = availabilityTimes[0].getDateTimeEndTime()
        val timeSlots = ArrayList<PresentableTimeSlot>()
        for (i in 1 until availabilityTimes.size) {
            val currentAvailabilityTime = availabilityTimes[i]
            // After sorting, 9:00-10:00 followed by 10:00-11:00 becomes one 9:00-11:00 range. A
            // following 12:00-13:00 closes that range and opens a new one. Slots that overlap
            // without touching exactly stay separate.
            if(endTime.millis == currentAvailabilityTime.getDateTimeStartTime().millis) {
                endTime = currentAvailabilityTime.getDateTimeEndTime()
            } else {
                timeSlots.add(PresentableTimeSlot(startTime, endTime))
                startTime = currentAvailabilityTime.getDateTimeStartTime()
                endTime = currentAvailabilityTime.getDateTimeEndTime()
            }
        }
        // The range still open when the loop ends is added here, so a single slot yields one
        // range.
        timeSlots.add(PresentableTimeSlot(startTime, endTime))
        return prepareAvailabilityText(timeSlots)
    }

    private fun prepareAvailabilityText(presentableTimeSlots: List<PresentableTimeSlot>): String {
        // Needs at least one slot, which the caller always supplies. Two ranges A and B give "A /
        // B".
        var availabilityText = StringBuilder(presentableTimeSlots[0].getPresentableTime())
        for(i in 1 until presentableTimeSlots.size) {
            availabilityText.append(" / ")
            availabilityText.append(presentableTimeSlots[i].getPresentableTime())
        }
        return availabilityText.toString()
    }

    fun getTodaysAvailabilityText(dayOfWeekScheduleList: List<DayOfWeekSchedule>?): String {
        // A null list, or a day that is missing, unavailable or without times, yields an empty
        // string.
        if (dayOfWeekScheduleList == null) {
            return ""
        }
        val todaysDayOfTheWeek = DateUtils.getDayOfWeek()
        val todaysAvailability = dayOfWeekScheduleList.firstOrNull { dayOfWeekSchedule ->
            dayOfWeekSchedule.dayOfWeek.getDayOfTheWeek() == todaysDayOfTheWeek
        }
        return if (
            todaysAvailability != null &&
            todaysAvailability.availableTimes().isNotEmpty() &&
            todaysAvailability.isAvailable()
        ) {
            getTimeRangeWithDuplicatesRemoved(todaysAvailability.availableTimes())
        } else {
            ""
        }
    }
}
