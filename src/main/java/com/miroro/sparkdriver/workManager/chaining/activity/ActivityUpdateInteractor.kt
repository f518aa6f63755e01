/*
 * Wraps the trip API call that posts an activity update with analytics events for each stage:
 * requested, succeeded, failed and enqueued. The worker calls postActivityStatusUpdate to do the
 * network post and postActivityStatusError when its work fails; the enqueue method only records
 * analytics.
 */
package com.miroro.sparkdriver.workManager.chaining.activity

import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.rest.TripExecutorApiService
import io.reactivex.Completable

class ActivityUpdateInteractor(
    private val tripExecutorApiService: TripExecutorApiService,
    private val analytics: ActivityStatusAnalytics
) {

    fun postActivityStatusUpdate(activityUpdateRequest: ActivityUpdateRequest): Completable {
        // Recorded when the Completable is built, not when it is subscribed.
        analytics.postActivityStatusRequested(activityUpdateRequest)
        // The result and error events fire only once the returned Completable is subscribed and
        // the call finishes. doOnError leaves the error in the stream for the caller.
        return tripExecutorApiService
            .postActivityUpdate(activityUpdateRequest)
            .doOnComplete { analytics.postActivityStatusResult(activityUpdateRequest) }
            .doOnError { analytics.postActivityStatusError(activityUpdateRequest, it) }
    }

    fun postActivityStatusEnqueue(activityUpdateRequest: ActivityUpdateRequest) {
        analytics.postActivityStatusEnqueue(activityUpdateRequest)
    }

    fun postActivityStatusError(activityUpdateRequest: ActivityUpdateRequest, throwable: Throwable) {
        analytics.postActivityStatusError(activityUpdateRequest, throwable)
    }
}
