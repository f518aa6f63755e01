/*
 * Handles the feedback network calls. Trip cancellation and the cause lookup go through
 * ApiService, while posting feedback is queued with WorkManager instead of being sent inline.
 */
package com.miroro.sparkdriver.data.feedback.remote

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.data.model.trip.CancelTripRequest
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker
import io.reactivex.Completable
import io.reactivex.Single

class RemoteFeedback(
    private val apiService: ApiService,
    private val workManager: WorkManager
) {

    fun cancelTrip(cancelTripRequest: CancelTripRequest): Completable {
        return apiService.postCancelTrip(cancelTripRequest)
    }

    fun getFeedbackCauses(): Single<List<FeedbackCause>> {
        // Unwraps the response to just its causes list, so the rest of the response is dropped.
        return apiService.getFeedbackCauses().map { it.causes }
    }

    // Feedback is not sent directly; it is handed to a background worker.
    fun postFeedback(feedback: PostFeedback): Completable {
        // The enqueue happens at subscription, so completion means only that
        // FeedbackWorker.enqueue returned. Any later outcome of that work is not reported through
        // this Completable.
        return Completable.fromAction { FeedbackWorker.enqueue(workManager, feedback) }
    }
}
