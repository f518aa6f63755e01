package com.miroro.sparkdriver.data.survey

import com.miroro.sparkdriver.features.trips.survey.data.CurrentQuestionData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the current survey step in memory for the app's lifetime, so every screen of the survey
 * reads the step the last one set.
 */
@Singleton
class SurveyQuestionRepository @Inject constructor() : SurveyQuestionRepositoryContract {

    private var currentQuestionData: CurrentQuestionData? = null

    override fun getCurrentQuestionData(): CurrentQuestionData? = currentQuestionData

    override fun setCurrentQuestionData(currentQuestionData: CurrentQuestionData?) {
        this.currentQuestionData = currentQuestionData
    }
}
