package com.miroro.sparkdriver.data.model.feedback

/**
 * A posted survey as the server returns it, its questions grouped.
 */
data class Survey(
    val questionGroups: List<QuestionGroup> = emptyList()
)
