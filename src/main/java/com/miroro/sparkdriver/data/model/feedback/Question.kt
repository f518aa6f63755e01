package com.miroro.sparkdriver.data.model.feedback

/**
 * A survey question; a rating (INT) question carries its bounds and its reason sub-questions.
 */
data class Question(
    val valueType: ValueType? = null,
    val minValue: String? = null,
    val maxValue: String? = null,
    val subQuestions: List<Question>? = null
)
