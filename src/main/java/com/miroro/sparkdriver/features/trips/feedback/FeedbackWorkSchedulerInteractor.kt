/*
 * Gives the feedback presenter Rx access to two repositories: FeedbackRepository loads the causes
 * and posts the feedback, and TaskRepository records that feedback was given. Neither call
 * triggers the other, so the caller decides when to post and when to mark.
 */
package com.miroro.sparkdriver.features.trips.feedback

import com.miroro.sparkdriver.data.feedback.FeedbackRepository
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.asCompletable
import io.reactivex.Completable
import io.reactivex.Single

class FeedbackWorkSchedulerInteractor(private val feedbackRepository: FeedbackRepository,
                                      private val taskRepository: TaskRepository) {
    fun getFeedbackCauses(): Single<List<FeedbackCause>> {
        return feedbackRepository.getFeedbackCauses()
    }

    /**
     * Packs the arguments into PostFeedback by name, so the storeId/orderId order here does not
     * matter. The sentiment is the enum name, for example Feedback.NONE becomes "NONE", and the
     * returned Completable comes straight from postFeedback.
     */
    fun scheduleFeedbackPosting(driverUserId: String,
                                tripId: String,
                                storeId: String,
                                orderId: String,
                                feedback: Feedback,
                                causeCodes: HashSet<String>,
                                comments: String): Completable {
        return feedbackRepository.postFeedback(PostFeedback(
            driverUserId = driverUserId,
            tripId = tripId,
            orderId = orderId,
            storeId = storeId,
            sentiment = feedback.name,
            comments = comments,
            causeCodes = causeCodes
        ))
    }

    /**
     * The result of setFeedbackStatus is adapted with asCompletable, so callers only get
     * completion or an error.
     */
    fun markFeedbackAsGiven(): Completable {
        return taskRepository.setFeedbackStatus().asCompletable()
    }
}
