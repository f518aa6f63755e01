package com.miroro.sparkdriver.features.availability.custom_time

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import org.joda.time.LocalTime

/**
 * The custom availability time screen: a start and an end time picker.
 */
interface IAvailabilityCustomTimeView {
    fun sendResult(timeData: AvailabilityTime)
    fun setEndPickerHour(hour: Int)
    fun setEndPickerMinute(minute: Int)
    fun setStartPickerHour(hour: Int)
    fun setStartPickerMinute(minute: Int)
    fun setupTimePicker(currentStartTime: LocalTime, currentEndTime: LocalTime)
}
