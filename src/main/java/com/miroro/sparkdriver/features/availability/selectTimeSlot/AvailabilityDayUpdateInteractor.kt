/*
 * Saves a week's day schedules through AvailabilityInteractor and adds side effects to the
 * returned Single. A failure is reported to analytics and still reaches the subscriber unchanged.
 * On success, today's availability text is recomputed from the saved list and stored in settings,
 * a refresh flag is raised, and the save is logged. These side effects run only when the caller
 * subscribes.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot

import io.reactivex.Single
import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.features.availability.AvailabilityInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.util.AvailabilityUtils


class AvailabilityDayUpdateInteractor(
    private val availabilityInteractor: AvailabilityInteractor,
    private val availabilityAnalyticsManager: AvailabilityAnalyticsManager,
    private val settingsRepository: SettingsRepository
) {
    /**
     * The list is copied into a mutable one because the underlying interactor takes a MutableList;
     * the caller's list is not passed on.
     */
    fun saveWeeklySchedule(dayOfWeekScheduleList: List<DayOfWeekSchedule>): Single<WeeklySchedule> =
        availabilityInteractor.saveWeeklySchedule(dayOfWeekScheduleList.toMutableList())
            .doOnError { e: Throwable ->
                availabilityAnalyticsManager.error(
                    e,
                    "Error on saving week schedule"
                )
            }
            .doOnSuccess { weeklySchedule: WeeklySchedule ->
                settingsRepository.availabilityText =
                    AvailabilityUtils.getTodaysAvailabilityText(weeklySchedule.dayOfWeekScheduleList)
                // Flags that the user's availability should be refreshed by whatever reads this
                // setting.
                settingsRepository.setRefreshUserAvailability(true)
                availabilityAnalyticsManager.saveWeekSchedule(weeklySchedule)
            }
}
