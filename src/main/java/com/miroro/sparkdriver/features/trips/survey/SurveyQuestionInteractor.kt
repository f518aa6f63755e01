package com.miroro.sparkdriver.features.trips.survey

import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract
import com.miroro.sparkdriver.features.trips.survey.data.CurrentQuestionData

/**
 * Reads the question the survey flow stored as current, for the question screen to show.
 */
class SurveyQuestionInteractor(
    private val surveyQuestionRepository: SurveyQuestionRepositoryContract
) : SurveyQuestionInteractorContract {

    override fun getCurrentQuestionData(): CurrentQuestionData? = surveyQuestionRepository.getCurrentQuestionData()
}
