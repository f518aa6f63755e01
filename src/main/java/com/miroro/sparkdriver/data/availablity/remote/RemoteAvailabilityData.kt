/*
 * Passes each availability request unchanged to ApiService and returns its Single, so callers
 * choose the threading and when to subscribe.
 */
package com.miroro.sparkdriver.data.availablity.remote

import com.miroro.sparkdriver.data.model.availability.DayOfWeekScheduleUpdateRequest
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.rest.ApiService
import io.reactivex.Single

class RemoteAvailabilityData(private val apiService: ApiService) {
    fun getDeliveryArea(market: String): Single<DeliveryArea> {
        return apiService.getDeliveryArea(market)
    }

    /**
     * Gets the schedule for the given driver id from the user availability snapshot endpoint.
     */
    fun getWeeklySchedule(driverUserId: String): Single<WeeklySchedule> {
        return apiService.getUserAvailabilitySnapshot(driverUserId)
    }

    fun saveWeeklySchedule(request: DayOfWeekScheduleUpdateRequest): Single<WeeklySchedule> {
        return apiService.saveWeeklySchedule(request)
    }
}
