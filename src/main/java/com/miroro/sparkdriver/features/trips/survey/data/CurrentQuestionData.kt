/*
 * Holds a list of question elements together with the answers given so far, as a map from string
 * keys to values of any type.
 */
package com.miroro.sparkdriver.features.trips.survey.data

import com.miroro.sparkdriver.data.model.survey.QuestionElement

data class CurrentQuestionData(
    val questionElements: List<QuestionElement>,
    val answers: Map<String, Any>
)
