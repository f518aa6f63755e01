/*
 * Adapts a FeedbackCausesDataSource to RxJava, so each data-source call runs only when the
 * returned Single or Completable is subscribed, and thrown errors reach the subscriber as errors.
 */
package com.miroro.sparkdriver.data.feedback.local

import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.db.FeedbackCausesDataSource
import io.reactivex.Completable
import io.reactivex.Single

class LocalFeedback(
    private val feedbackCausesDataSource: FeedbackCausesDataSource
) {

    /**
     * Read from the data source again on every access, not held in a field.
     */
    val feedbackCausesListFromAsset: List<FeedbackCause>
        get() = feedbackCausesDataSource.getFeedbackCauseListFromAsset()

    fun deleteFeedbackCauses(): Completable {
        return Completable.fromAction { feedbackCausesDataSource.delete() }
    }

    fun getFeedbackCauses(): Single<List<FeedbackCause>> {
        return Single.create { emitter ->
            emitter.onSuccess(feedbackCausesDataSource.getFeedbackCauses())
        }
    }

    fun insertFeedbackCauses(feedbackCauseList: List<FeedbackCause>): Single<List<FeedbackCause>> {
        return Single.create { emitter ->
            feedbackCausesDataSource.insertFeedbackCauses(feedbackCauseList)
            // Emits the same list that was passed in, and only after the insert returns, so a
            // failed insert becomes an error and no list is emitted.
            emitter.onSuccess(feedbackCauseList)
        }
    }
}
