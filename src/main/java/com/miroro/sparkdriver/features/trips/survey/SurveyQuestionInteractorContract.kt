/*
 * A single read of the current survey question data, which may be null.
 */
package com.miroro.sparkdriver.features.trips.survey

import com.miroro.sparkdriver.features.trips.survey.data.CurrentQuestionData

interface SurveyQuestionInteractorContract {
    fun getCurrentQuestionData(): CurrentQuestionData?
}
