/*
 * Sends feedback submission events to analytics, and each one carries the same map of feedback
 * fields under the key "feedback". The request, result and cancellation events share one builder
 * keyed by an action name. The error path starts from an error event and attaches the same map.
 */
package com.miroro.sparkdriver.workManager.feedback.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.lanletra.anivia.Event as AniviaEvent

class FeedbackAnalytics(
    private val analytics: Analytics
) {

    private fun setupFeedback(feedback: PostFeedback): Map<String, String?> {
        // The driver user id is left out of the map. Cause codes are flattened to one string in
        // the set's iteration order, so a set of "LATE" and "COLD" becomes "[LATE, COLD]".
        return mapOf(
            "tripId" to feedback.tripId,
            "orderId" to feedback.orderId,
            "storeId" to feedback.storeId,
            "sentiment" to feedback.sentiment,
            "causeCodes" to feedback.causeCodes.toTypedArray().contentToString(),
            "comment" to feedback.comments
        )
    }

    private fun buildEventWithFeedback(feedback: PostFeedback, action: String): AniviaEvent {
        return analytics.buildEvent("postFeedback", action).apply {
            putMap(setupFeedback(feedback), "feedback")
        }
    }

    fun feedbackCancelled(feedback: PostFeedback, exception: Throwable) {
        analytics.track(
            buildEventWithFeedback(feedback, "cancelled").apply {
                // The cancellation event also carries the exception's message, as produced by the
                // analytics helper.
                putString("errorMessage", analytics.getErrorMessage(exception))
            }
        )
    }

    fun feedbackError(feedback: PostFeedback, exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "postFeedback",
                "Error while Submitting the Feedback"
            ).apply {
                putMap(setupFeedback(feedback), "feedback")
            }
        )
    }

    fun feedbackRequested(feedback: PostFeedback) {
        analytics.track(buildEventWithFeedback(feedback, "requested"))
    }

    fun feedbackResult(feedback: PostFeedback) {
        analytics.track(buildEventWithFeedback(feedback, "result"))
    }
}
