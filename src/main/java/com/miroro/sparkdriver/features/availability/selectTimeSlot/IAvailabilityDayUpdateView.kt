/*
 * The presenter uses this contract to drive the day-update screen, and it extends IProgressView
 * for the loading indicator. Rendering and navigation calls go from presenter to view. The two
 * Subject getters give the presenter the streams of slot taps from the list. The outcome of a save
 * is reported through either the success callback or the error callback.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot

import io.reactivex.subjects.Subject
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.features.IProgressView


interface IAvailabilityDayUpdateView : IProgressView {
    /**
     * Receives the schedule that the server accepted; the view is expected to return it to its
     * caller.
     */
    fun onUpdateScheduleSuccess(weeklySchedule: WeeklySchedule)

    fun onUpdateScheduleError()

    fun updateCustomTimeSlotOnAdapter(position: Int, availabilityTime: AvailabilityTime)

    fun addCustomTimeSlotOnAdapter(availabilityTime: AvailabilityTime)

    /**
     * Returned as Subject rather than Observable, so a holder can both subscribe and emit.
     */
    fun getUserSelectionObservable(): Subject<AvailabilityTime>

    fun getAddCustomTimeSlotSubject():  Subject<AvailabilityTime>

    fun setupLayout(
        title: Int,
        isNotAvailable: Boolean,
        isSameConfigAllWeekdays: Boolean,
        scheduleTimeRange: ScheduleTimeRange
    )

    fun navigateToAddCustomTime(
        availabilityTime: AvailabilityTime,
        scheduleTimeRange: ScheduleTimeRange
    )

    fun navigateToEditingCustomTime(
        availabilityTime: AvailabilityTime,
        scheduleTimeRange: ScheduleTimeRange
    )

    /**
     * Both times arrive already formatted as strings, ready to place in the message.
     */
    fun showOverlappingTimeError(overlappedStartTime: String, overlappedEndTime: String)
}
