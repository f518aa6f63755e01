/*
 * Forwards a reschedule request to the API service and hands back the resulting trips as an RxJava
 * Single.
 */
package com.miroro.sparkdriver.data.reschedule

import com.miroro.sparkdriver.data.model.RescheduleTaskRequest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.rest.ApiService
import io.reactivex.Single

class RescheduleRepository(private val apiService: ApiService) {
    fun rescheduleTasks(rescheduleTaskRequest: RescheduleTaskRequest): Single<List<Trip>> {
        // The service's Single is returned unchanged, so errors and threading come from it.
        return apiService.postRescheduleTasks(rescheduleTaskRequest)
    }
}
