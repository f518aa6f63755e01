/*
 * Logs the in-app rating flow as Anivia events that are all named "appRating" and told apart by
 * their action string: displayed, cancelled, requested, result, reviewLaunchAttempted,
 * reviewLaunchFailed or error. Each method builds its event through Analytics and sends it with
 * Analytics.track, adding at most a few payload or error fields.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.AppRatingSubmitRequest
import com.lanletra.anivia.Event as AniviaEvent

class AppRatingAnalyticsManager(private val analytics: Analytics) {

    /**
     * Only forwards to Analytics.track, which stamps the common attributes and sends the event on
     * the IO scheduler.
     */
    private fun track(event: AniviaEvent) {
        analytics.track(event)
    }

    fun logAppRatingBottomSheetDisplayed() {
        track(analytics.buildEvent("appRating", "displayed"))
    }

    fun logAppRatingSubmissionCancellation(interaction: String) {
        track(analytics.buildEvent("appRating", "cancelled").apply {
            putString("payload", interaction)
        })
    }

    fun logAppRatingSubmitError(
        exception: Throwable,
        actionDescription: String?
    ) {
        // Uses the shared error builder, so endpoint, status code and response body are filled
        // from HTTP details only when the exception is a DefaultException.
        track(analytics.buildErrorEvent(exception, "appRating", actionDescription))
    }

    fun logAppRatingSubmitRequest(request: AppRatingSubmitRequest) {
        // The request's status, app version and OS are grouped as one nested map under "payload".
        val payload = analytics.buildEvent("appRating", "requested")
        payload.putValue(
            mapOf(
                "status" to request.status,
                "appVersion" to request.appVersion,
                "os" to request.os
            ),
            "payload"
        )
        track(payload)
    }

    fun logAppRatingSubmitSuccess() {
        track(analytics.buildEvent("appRating", "result"))
    }

    fun logAppReviewLaunchAttempted() {
        track(analytics.buildEvent("appRating", "reviewLaunchAttempted"))
    }

    fun logAppReviewLaunchFailed(errorCode: String, errorMessage: String) {
        track(analytics.buildEvent("appRating", "reviewLaunchFailed").apply {
            putString("errorMessage", errorMessage)
            putString("errorCode", errorCode)
        })
    }
}
