/*
 * The outcome a survey screen reports to its caller: skipped or submitted.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

enum class SurveyAction {
    SKIP, SUBMITTED
}
