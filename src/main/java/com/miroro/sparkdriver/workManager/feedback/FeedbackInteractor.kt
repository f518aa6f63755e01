package com.miroro.sparkdriver.workManager.feedback

import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics
import io.reactivex.Completable

/**
 * Posts the feedback FeedbackWorker carries, reporting each step; a cancelled post is only reported.
 */
class FeedbackInteractor(private val apiService: ApiService, private val analytics: FeedbackAnalytics) {

    fun postFeedback(feedback: PostFeedback): Completable {
        // This event is logged when postFeedback is called, not on subscription. A retried
        // Completable reports result or error again, but reports requested only once.
        analytics.feedbackRequested(feedback)
        return apiService.postFeedback(feedback)
            .doOnComplete { analytics.feedbackResult(feedback) }
            .doOnError { analytics.feedbackError(feedback, it) }
    }

    fun feedbackCancelled(feedback: PostFeedback, exception: Throwable) {
        analytics.feedbackCancelled(feedback, exception)
    }
}
