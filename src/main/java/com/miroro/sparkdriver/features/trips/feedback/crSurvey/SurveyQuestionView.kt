/*
 * Lets the question presenter show rows, toggle the action button and submit answers.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

interface SurveyQuestionView {
    fun displayElements(elements: List<SurveyElement>)
    fun enableActionButton()
    fun disableActionButton()
    fun saveAndLoadNext(answers: Map<String, Any>)
}
