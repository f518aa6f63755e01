/*
 * Lets code read the elements of either follow-up kind that carries them.
 */
package com.miroro.sparkdriver.features.trips.survey.data

import com.miroro.sparkdriver.data.model.survey.QuestionElement

interface QuestionWithElements {
    val elements: List<QuestionElement>
}
