package com.miroro.sparkdriver.data.model.feedback

/**
 * A group of survey questions.
 */
data class QuestionGroup(
    val questions: List<Question>? = null
)
