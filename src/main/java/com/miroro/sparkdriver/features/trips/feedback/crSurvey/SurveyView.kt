/*
 * Calls the survey presenter makes on its screen: showing a question with its direction, loading,
 * skipping, errors and leaving.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

interface SurveyView {
    fun skip()
    fun exitToLandingPage()
    fun displayLoading(show: Boolean)
    fun displayQuestion(inForwardDirection: Boolean, isLastQuestion: Boolean)
    fun showSkipFeedbackError()
    fun finishTripOrStartNextTask()
}
