package com.miroro.sparkdriver.workManager.chaining.stops

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics

import io.reactivex.Completable

class StopStatusUpdateInteractor(
    private val tripExecutorApiService: TripExecutorApiService,
    private val analytics: StopStatusAnalytics,
) {

    /*
    * This function will perform two actions
    * 1.: Call the endpoint with the stopStatusUpdate payload
    * 2.: Report the request, and the success or error metrics based on whether the endpoint was successful
    */
    fun postStopStatus(stopStatusUpdate: StopUpdateRequest): Completable {
        // Runs when postStopStatus is called, not on subscribe, so a resubscribed Completable does
        // not log the request again.
        analytics.postStopStatusRequested(stopStatusUpdate)
        // Result and error metrics fire once per subscription of the returned Completable.
        return tripExecutorApiService.postStopUpdate(stopStatusUpdate)
            .doOnComplete { analytics.postStopStatusResult(stopStatusUpdate) }
            .doOnError { analytics.postStopStatusError(stopStatusUpdate, it) }

    }

    /**
     * A cancelled post is reported through the same error metric as a failed request.
     */
    fun postStopStatusCancelled(stopStatusUpdate: StopUpdateRequest, throwable: Throwable) {
        analytics.postStopStatusError(stopStatusUpdate, throwable)
    }

    fun postStopStatusEnqueue(stopStatusUpdate: StopUpdateRequest) {
        analytics.postStopStatusEnqueue(stopStatusUpdate)
    }
}
