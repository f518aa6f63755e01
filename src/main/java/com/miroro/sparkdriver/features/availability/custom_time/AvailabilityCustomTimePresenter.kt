/*
 * Holds the state of a screen for choosing a custom start and end time inside a schedule range,
 * and sends picker corrections back to the view. initializePresenter or setData must run first:
 * they fill the lateinit fields and draw the pickers. The picker callbacks then store the picked
 * time and move the other picker so the two stay apart. confirmNewCustomTime writes the current
 * times into the AvailabilityTime and sends it, while onSaveInstanceState and setData carry the
 * state across a restore.
 */
package com.miroro.sparkdriver.features.availability.custom_time

import android.os.Bundle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.availability.AvailabilityCustomTimeScreenSnapshot
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import org.joda.time.LocalTime

class AvailabilityCustomTimePresenter : LifecyclePresenter<IAvailabilityCustomTimeView>() {

    /**
     * The initial times are set only by initializePresenter or setData, and
     * hasAvailableDataChanged compares against them.
     */
    private lateinit var initialStartTime: LocalTime
    private lateinit var initialEndTime: LocalTime
    private lateinit var currentStartTime: LocalTime
    private lateinit var currentEndTime: LocalTime
    /**
     * This is the object passed in or restored, and confirmNewCustomTime changes it in place
     * before sending it as the result.
     */
    private lateinit var availabilityTime: AvailabilityTime
    lateinit var scheduleTimeRange: ScheduleTimeRange
        private set
    var snapshot: AvailabilityCustomTimeScreenSnapshot? = null

    private fun setupView() {
        view?.let {
            it.setupTimePicker(
                currentStartTime = currentStartTime,
                currentEndTime = currentEndTime
            )
        }
    }

    /**
     * The stored end time is the raw picked value, set before any clamping. The end hour must lie
     * one hour inside the schedule at each edge. For a schedule of 8:00–18:00 that range is 9 to
     * 17: 20 becomes 17, 17 forces minute 0, and 7 becomes 9.
     */
    fun onEndTimeChanged(newEndHour: Int, newEndMinute: Int, currentStartHour: Int) {
        updateCurrentEndTime(hour = newEndHour, minutes = newEndMinute)
        val minimumEndTime = scheduleTimeRange.startTime.hourOfDay + 1
        val maximumEndTime = scheduleTimeRange.endTime.hourOfDay - 1

        // keep the end picker inside the schedule range
        when {
            newEndHour > maximumEndTime -> view?.setEndPickerHour(maximumEndTime)
            newEndHour == maximumEndTime -> view?.setEndPickerMinute(0)
            newEndHour < minimumEndTime -> view?.setEndPickerHour(minimumEndTime)
        }

        // reset the start time
        val timeSpan = newEndHour - currentStartHour
        // The start picker moves so it stays below the end. With end 10:30, start 11 becomes hour
        // 9, start 10 becomes 9:30, and start 9 gets minute 30, giving exactly one hour.
        when {
            currentStartHour > newEndHour -> view?.setStartPickerHour(newEndHour - 1)
            currentStartHour == newEndHour -> {
                view?.setStartPickerHour(newEndHour - 1)
                view?.setStartPickerMinute(newEndMinute)
            }
            timeSpan == 1 -> view?.setStartPickerMinute(newEndMinute)
        }
    }

    fun confirmNewCustomTime() {
        availabilityTime.startTime = currentStartTime
        availabilityTime.endTime = currentEndTime
        availabilityTime.status = DayOfWeekAvailability.AVAILABLE
        view?.sendResult(timeData = availabilityTime)
    }

    /**
     * For a schedule of 8:00–18:00, a start hour of 18 or later is set to 17 and one below 8 is
     * set to 8.
     */
    fun onStartTimeChanged(newStartHour: Int, newStartMinute: Int, currentEndHour: Int) {
        updateCurrentStartTime(hour = newStartHour, minutes = newStartMinute)
        val minimumStartTime = scheduleTimeRange.startTime.hourOfDay
        val maximumStartTime = scheduleTimeRange.endTime.hourOfDay

        when {
            newStartHour >= maximumStartTime -> view?.setStartPickerHour(maximumStartTime - 1)
            newStartHour < minimumStartTime -> view?.setStartPickerHour(minimumStartTime)
            newStartHour == maximumStartTime -> view?.setStartPickerMinute(0)
        }

        val timeSpan = currentEndHour - newStartHour
        // The end picker moves so it stays an hour past the start. With start 14:15, end 14
        // becomes 15:15 and end 15 gets minute 15.
        when {
            currentEndHour < newStartHour -> view?.setEndPickerHour(newStartHour + 1)
            currentEndHour == newStartHour -> {
                view?.setEndPickerMinute(newStartMinute)
                view?.setEndPickerHour(newStartHour + 1)
            }
            timeSpan == 1 -> view?.setEndPickerMinute(newStartMinute)
        }
    }

    fun updateCurrentStartTime(hour: Int, minutes: Int) {
        currentStartTime = LocalTime(hour, minutes)
    }

    fun updateCurrentEndTime(hour: Int, minutes: Int) {
        currentEndTime = LocalTime(hour, minutes)
    }

    /**
     * This must be called before any other method, because every lateinit field is read later.
     */
    fun initializePresenter(
        availabilityTime: AvailabilityTime,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        this.availabilityTime = availabilityTime
        this.scheduleTimeRange = scheduleTimeRange
        snapshot = AvailabilityCustomTimeScreenSnapshot(
            availabilityTime = availabilityTime,
            scheduleTimeRange = scheduleTimeRange
        )

        currentStartTime = availabilityTime.startTime
        currentEndTime = availabilityTime.endTime
        initialStartTime = availabilityTime.startTime
        initialEndTime = availabilityTime.endTime

        setupView()
    }

    /**
     * LocalTime equality is by value, so an edit that returns to the original times counts as
     * unchanged.
     */
    fun hasAvailableDataChanged(): Boolean {
        return currentStartTime != initialStartTime || currentEndTime != initialEndTime
    }

    /**
     * The initial times are restored as well, so after a restore the change check still compares
     * against the times first loaded.
     */
    fun setData(snapshot: AvailabilityCustomTimeScreenSnapshot) {
        this.snapshot = snapshot

        currentStartTime = snapshot.currentStartTime
        currentEndTime = snapshot.currentEndTime
        initialStartTime = snapshot.initialStartTime
        initialEndTime = snapshot.initialEndTime
        availabilityTime = snapshot.availabilityTime
        scheduleTimeRange = snapshot.scheduleTimeRange

        setupView()
    }

    /**
     * Nothing is written until initializePresenter or setData has set snapshot. The snapshot takes
     * the current times first, so a restored screen shows the edited times.
     */
    fun onSaveInstanceState(outState: Bundle) {
        snapshot?.apply {
            currentStartTime = this@AvailabilityCustomTimePresenter.currentStartTime
            currentEndTime = this@AvailabilityCustomTimePresenter.currentEndTime
            outState.putSerializable(
                "AvailabilityCustomTimeActivity.SCREEN_SNAPSHOT",
                this
            )
        }
    }
}
