package com.miroro.sparkdriver.data.survey

import com.miroro.sparkdriver.features.trips.survey.data.CurrentQuestionData

/**
 * Holds the survey step on screen (its questions and the answers given) while the survey runs.
 */
interface SurveyQuestionRepositoryContract {
    fun getCurrentQuestionData(): CurrentQuestionData?

    fun setCurrentQuestionData(currentQuestionData: CurrentQuestionData?)
}
