package com.miroro.sparkdriver.data.model.feedback

import java.io.Serializable

/**
 * A cause a driver can give for trip feedback, by name and code. Serializable, as the feedback
 * screen keeps the causes in its saved state.
 */
data class FeedbackCause(
    val causeName: String,
    val causeCode: String
) : Serializable
