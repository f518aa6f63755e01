package com.miroro.sparkdriver.features.trips.feedback

/**
 * Implemented by the survey's host activity; a question screen hands it the answers and moves the
 * survey forward, back or past its end.
 */
interface SurveyQuestionRouter {
    fun saveAnswer(answers: Map<String, Any>)
    fun loadNextStep()
    fun loadPreviousStep()
    fun skip()
}
