package com.miroro.sparkdriver.features.trips.feedback.crSurvey

/**
 * One row of a survey question as the list shows it; answerable rows report changes with their
 * question id.
 */
sealed class SurveyElement {
    data class Title(val title: String?) : SurveyElement()
    data class SubTitle(val title: String?) : SurveyElement()
    data class RadioOption(
        val title: String?,
        val id: String,
        val answer: Boolean,
        val onAnswerUpdated: (String, Any?) -> Unit
    ) : SurveyElement()
    data class Checkbox(
        val title: String?,
        val id: String,
        val answer: Boolean,
        val onAnswerUpdated: (String, Any?) -> Unit
    ) : SurveyElement()
    data class EditText(
        val title: String?,
        val id: String,
        val answer: String,
        val onAnswerUpdated: (String, Any?) -> Unit
    ) : SurveyElement()
}
