package com.miroro.sparkdriver.data.model.feedback

/**
 * The driver's rating of a trip; its name is what PostFeedback sends.
 */
enum class Feedback {
    NONE,
    POSITIVE,
    NEGATIVE
}
