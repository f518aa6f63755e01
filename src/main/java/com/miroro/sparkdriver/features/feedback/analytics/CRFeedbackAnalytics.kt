/*
 * Builds and tracks analytics events for fetching and posting a survey. Each public method creates
 * an event through the shared Analytics instance, adds fields to it and tracks it at once.
 * Requested and result events come from buildEvent with an action ("getSurvey" or "postSurvey")
 * and a stage. Failures and cancellation come from buildErrorEvent. The two private helpers keep
 * the field keys the same across events about one survey.
 */
package com.miroro.sparkdriver.features.feedback.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload

class CRFeedbackAnalytics(
    private val analytics: Analytics,
) {

    /**
     * The entity id is reported as "taskId" and the tenant as "ten-id", the same keys the id-only
     * events use, so events for one task can be matched.
     */
    private fun setupSurvey(survey: CRSurvey): Map<String, Any?> {
        return mapOf(
            "questionCollectionId" to survey.questionCollectionId,
            "ten-id" to survey.tenantId,
            "entityType" to survey.entityType,
            "taskId" to survey.entityId,
            "createdId" to survey.createdId,
            "createdDate" to survey.createdDate
        )
    }

    /**
     * Uses the same keys as setupSurvey, plus "feedback" holding the answers.
     */
    private fun setupSurveyPayload(payload: CRSurveyPayload): Map<String, Any?> {
        return mapOf(
            "questionCollectionId" to payload.questionCollectionId,
            "ten-id" to payload.tenantId,
            "entityType" to payload.entityType,
            "taskId" to payload.entityId,
            "createdId" to payload.createdId,
            "createdDate" to payload.createdDate,
            "feedback" to payload.answers
        )
    }

    fun getSurveyRequested(taskId: String, tenantId: String) {
        val event = analytics.buildEvent("getSurvey", "requested").apply {
            putString("taskId", taskId)
            putString("ten-id", tenantId)
        }
        analytics.track(event)
    }

    fun getSurveyResult(survey: CRSurvey) {
        val event = analytics.buildEvent("getSurvey", "result").apply {
            putAll(setupSurvey(survey))
        }
        analytics.track(event)
    }

    fun getSurveyError(taskId: String, tenantId: String, throwable: Throwable) {
        // Carries only the ids passed in, since no survey exists when the fetch fails.
        val event = analytics.buildErrorEvent(throwable, "getSurvey").apply {
            putString("taskId", taskId)
            putString("ten-id", tenantId)
        }
        analytics.track(event)
    }

    fun postSurveyRequested(surveyPayload: CRSurveyPayload) {
        val event = analytics.buildEvent("postSurvey", "requested").apply {
            putAll(setupSurveyPayload(surveyPayload))
        }
        analytics.track(event)
    }

    fun postSurveyResult(payload: CRSurveyPayload) {
        val event = analytics.buildEvent("postSurvey", "result").apply {
            putAll(setupSurveyPayload(payload))
        }
        analytics.track(event)
    }

    fun postSurveyError(surveyPayload: CRSurveyPayload, throwable: Throwable) {
        val event = analytics.buildErrorEvent(throwable, "postSurvey").apply {
            putAll(setupSurveyPayload(surveyPayload))
        }
        analytics.track(event)
    }

    fun postFeedbackCancelled(taskId: String, tenantId: String, throwable: Throwable) {
        // Recorded as a "postSurvey" error event; only the "action" key set to "cancelled" sets it
        // apart from a failed post.
        val event = analytics.buildErrorEvent(throwable, "postSurvey").apply {
            putString("action", "cancelled")
            putString("taskId", taskId)
            putString("ten-id", tenantId)
        }
        analytics.track(event)
    }
}
