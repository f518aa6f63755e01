/*
 * Contract for the availability screen. It combines the progress, booster, busy-hours and
 * deactivation views with calls that render the weekly schedule, react to a tapped time range,
 * replace one edited day and show workload and delivery-area state.
 */
package com.miroro.sparkdriver.features.availability

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.features.IDeactivation
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.availability.busyHour.IBusyHoursView
import com.miroro.sparkdriver.features.boosterOffers.IBoosterView

interface IAvailabilityView : IProgressView, IBoosterView, IBusyHoursView,IDeactivation {
    fun showWeeklySchedule(flexibleItems: List<IFlexible<*>>)
    /**
     * Receives the tapped day, with its list position, and the exact time range that was tapped.
     */
    fun onScheduleClicked(dayScheduleWithPosition: ObjectAndPosition<DayOfWeekSchedule>,
                          selectedSchedule: ScheduleTimeRange)
    /**
     * The position says which displayed day the modified schedule replaces.
     */
    fun updateModifiedSchedule(scheduledDayPosition: Int, modifiedSchedule: DayOfWeekSchedule)
    /**
     * Workload with a minutes part; showHourWorkloadText covers whole hours only.
     */
    fun showHoursMinutesWorkloadText(hours: Int, minutes: Int)
    fun showHourWorkloadText(hours: Int)
    fun updateAreaName(name: String)
    fun changeDeliveryAreaCardViewEnablebility(isEnable: Boolean)
    fun onLoadScheduleError()
}
