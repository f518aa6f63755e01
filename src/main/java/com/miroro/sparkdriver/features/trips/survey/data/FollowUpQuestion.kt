package com.miroro.sparkdriver.features.trips.survey.data

import com.miroro.sparkdriver.data.model.survey.QuestionElement

/**
 * What follows an answered question: its sub-questions, the optional group its label names, or
 * nothing.
 */
sealed class FollowUpQuestion {
    object None : FollowUpQuestion()
    data class SubQuestion(override val elements: List<QuestionElement>) : FollowUpQuestion(), QuestionWithElements
    data class OptionalQuestion(override val elements: List<QuestionElement>) : FollowUpQuestion(), QuestionWithElements
}
