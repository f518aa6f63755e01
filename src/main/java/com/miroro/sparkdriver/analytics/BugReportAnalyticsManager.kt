/*
 * Records the outcome of three bug-report steps as analytics events under the reportIssue
 * category: fetching issue categories, uploading an image and submitting the issue.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as AnalyticsEvent

class BugReportAnalyticsManager(private val analytics: Analytics) {

    /**
     * Failures of the three steps are told apart only by the fixed tag each caller passes.
     */
    private fun buildError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "reportIssue", tag)
    }

    /**
     * All three success paths share this one event and action, so they can be told apart only by
     * the responseData they carry. A null response is passed on as is.
     */
    private fun buildSuccess(): AnalyticsEvent {
        return analytics.buildEvent("reportIssue", "success")
    }

    private fun track(event: AnalyticsEvent) {
        analytics.track(event)
    }

    fun getIssueCategoriesError(exception: Throwable) {
        buildError(exception, "Error in fetching report issue category types").run(::track)
    }

    fun getIssueCategoriesSuccess(response: String?) {
        buildSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }

    fun imageUploadError(exception: Throwable) {
        buildError(exception, "Error in uploading image to report issue").run(::track)
    }

    fun imageUploadSuccess(response: String?) {
        buildSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }

    fun reportIssueError(exception: Throwable) {
        buildError(exception, "Error in reporting issue").run(::track)
    }

    fun reportIssueSuccess(response: String?) {
        buildSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }
}
