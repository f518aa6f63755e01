/*
 * Wraps the reject API call with analytics events: one event is sent before the call, then a
 * result or an error event depending on how the returned Completable ends. The enqueue and error
 * methods only forward to analytics, so callers report queueing and final failure themselves.
 */
package com.miroro.sparkdriver.workManager.chaining.rejection

import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.rest.TripExecutorApiService
import io.reactivex.Completable

class RejectionInteractor constructor(
    private val tripExecutorApiService: TripExecutorApiService,
    private val analytics: RejectionStatusAnalytics
) {
    fun postActivityRejectStatusEnqueue(rejectRequest: RejectRequest) {
        analytics.postActivityRejectStatusEnqueue(rejectRequest)
    }

    fun postReject(rejectRequest: RejectRequest): Completable =
        run {
            // This runs as soon as postReject is called, not on subscription, so the requested
            // event is sent even if the Completable is never subscribed.
            analytics.postRejectedRequested(rejectRequest)
            tripExecutorApiService.postRejected(rejectRequest)
                .doOnComplete {
                    analytics.postRejectResult(rejectRequest)
                }.doOnError { errorThrowable ->
                    analytics.postRejectError(rejectRequest, errorThrowable)
                }
        }

    fun postRejectError(rejectRequest: RejectRequest, throwable: Throwable) {
        analytics.postRejectError(rejectRequest, throwable)
    }
}
