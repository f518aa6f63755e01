package com.miroro.sparkdriver.features.feedback

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.feedback.Question
import com.miroro.sparkdriver.data.model.feedback.Survey
import com.miroro.sparkdriver.data.model.feedback.ValueType
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Interactor used to retrieve and post survey data.
 *
 * @property crFeedbackRepository The repository for consuming data.
 * @property featureFlagProvider The provider for retrieving if flag is
 * on/off.
 * @property crFeedbackAnalytics The analytics tracker for survey events.
 */
class CRFeedbackInteractor(
    private val crFeedbackRepository: CRFeedbackRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val crFeedbackAnalytics: CRFeedbackAnalytics,
) {

    fun isCrSurveyEnabled(): Boolean {
        return featureFlagProvider.isDriverFeedbackEnabled
    }

    /**
     * Requests the survey for the task, tracking the result or the error.
     * @return the survey stream from the repository.
     */
    fun getSurvey(taskId: String, tenantId: String): Single<CRSurvey> {
        // Runs as soon as this method is called, before the returned stream is used. So the
        // request is recorded even if that stream is never used.
        crFeedbackAnalytics.getSurveyRequested(taskId, tenantId)

        return crFeedbackRepository.getSurvey(taskId, tenantId)
            .doOnSuccess { crFeedbackAnalytics.getSurveyResult(it) }
            .doOnError { crFeedbackAnalytics.getSurveyError(taskId, tenantId, it) }
    }

    /**
     * Posts the survey payload, tracking the result or the error, and
     * deletes the stored survey.
     * @return a Completable type.
     */
    fun postSurvey(surveyPayload: CRSurveyPayload): Completable {
        // Runs as soon as this method is called, before the repository call is made.
        crFeedbackAnalytics.postSurveyRequested(surveyPayload)

        return crFeedbackRepository.postSurvey(surveyPayload)
            .doOnComplete { crFeedbackAnalytics.postSurveyResult(surveyPayload) }
            .doOnError { crFeedbackAnalytics.postSurveyError(surveyPayload, it) }
            .doFinally { crFeedbackRepository.deleteSurvey(surveyPayload.entityId) }
    }

    fun feedbackCancelled(taskId: String, tenantId: String, exception: Throwable) {
        crFeedbackAnalytics.postFeedbackCancelled(taskId, tenantId, exception)
    }

    /**
     * Map rating to its reason group.
     * @param survey: Survey
     * @return map with rating as key and its boolean reason questions as value
     */
    fun getReasonMap(survey: Survey): Map<Int, List<Question>> {
        val reasonMap = mutableMapOf<Int, List<Question>>()

        // Every rating from min to max maps to the same list of BOOLEAN sub-questions. For
        // example, min 1 and max 3 give keys 1, 2 and 3. Where ranges overlap, the later
        // question's list replaces the earlier one. A question with no sub-questions maps to an
        // empty list.
        getRatingQuestionsWithRange(survey) { ratingQuestion: Question, range: IntRange? ->
            range?.forEach { rating ->
                reasonMap[rating] = ratingQuestion.subQuestions
                    ?.filter { it.valueType == ValueType.BOOLEAN }
                    ?: emptyList()
            }
        }
        return reasonMap
    }

    /**
     * Get Rating questions of the first question group with rating range.
     * @param survey: Survey
     * @param rangeCallback receives each rating question and its range.
     */
    private fun getRatingQuestionsWithRange(
        survey: Survey,
        rangeCallback: ((Question, IntRange?) -> Unit),
    ) = survey.questionGroups.firstOrNull()?.questions?.filter {
        // Only INT questions in the first group count. If there are no groups, or no INT
        // questions, the callback never runs and the map stays empty.
        it.valueType == ValueType.INT
    }?.forEach { question ->
        val min = question.minValue?.toInt()
        val max = question.maxValue?.toInt()
        // A range exists only when both bounds are present. Otherwise the callback gets null and
        // that question adds no keys. If min is greater than max, the range is empty and adds
        // nothing either.
        val range = if (min != null && max != null) {
            IntRange(start = min, endInclusive = max)
        } else null
        rangeCallback(question, range)
    }

}
