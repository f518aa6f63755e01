package com.miroro.sparkdriver.data.feedback

import com.miroro.sparkdriver.data.feedback.local.LocalFeedback
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import io.reactivex.Single

class FeedbackRepository(
    private val localFeedback: LocalFeedback,
    private val remoteFeedback: RemoteFeedback
) {

    // Fetches causes from the server and caches them locally; falls back to the bundled asset list on error.
    private fun buildFeedbackCauses(): Single<List<FeedbackCause>> {
        // Errors from the fetch or the insert both end in the asset list, which is not stored, so
        // the next call tries the server again.
        return remoteFeedback.getFeedbackCauses()
            .flatMap { localFeedback.insertFeedbackCauses(it) }
            .onErrorReturn { localFeedback.feedbackCausesListFromAsset }
    }

    fun deleteFeedbackCauses() = localFeedback.deleteFeedbackCauses()

    // Uses the locally stored causes unless there are none, in which case they are loaded remotely.
    fun getFeedbackCauses(): Single<List<FeedbackCause>> {
        // Deferred so the remote request chain is built only if the stored list turns out empty.
        val fetchFeedbackCausesSingle = Single.defer { buildFeedbackCauses() }
        return localFeedback.getFeedbackCauses()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(fetchFeedbackCausesSingle)
    }

    fun postFeedback(request: PostFeedback) = remoteFeedback.postFeedback(request)
}
