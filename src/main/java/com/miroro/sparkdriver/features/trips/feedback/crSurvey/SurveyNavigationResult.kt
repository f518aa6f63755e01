/*
 * Result of moving through the survey: it ended, or the next step's question elements.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

import com.miroro.sparkdriver.data.model.survey.QuestionElement

sealed class SurveyNavigationResult {
    object End : SurveyNavigationResult()
    data class Step(val questionElements: List<QuestionElement>) : SurveyNavigationResult()
}
