/*
 * Wraps the trip status API call with analytics events. A requested event is tracked as soon as
 * postTripStatus is called. Result or error events are tracked when the returned Completable
 * completes or fails.
 */
package com.miroro.sparkdriver.workManager.tripstatus

import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics

import io.reactivex.Completable

class TripStatusInteractor(private val apiService: ApiService, private val analytics: TripStatusAnalytics) {

    fun postTripStatus(orderIds: List<String>, tripEventStatus: TripEventStatus): Completable {
        // Tracked at call time, before subscription, so it fires even if the Completable is never
        // subscribed.
        analytics.postTripStatusRequested(orderIds, tripEventStatus)
        return apiService.postTripStatus(tripEventStatus)
            .doOnComplete {
                analytics.postTripStatusResult(orderIds, tripEventStatus)
            }
            .doOnError {
                analytics.postTripStatusError(orderIds, tripEventStatus, it)
            }
    }

    fun postTripStatusCancelled(orderIds: List<String>, tripEventStatus: TripEventStatus) {
        analytics.postTripStatusCancelled(orderIds, tripEventStatus)
    }
}
