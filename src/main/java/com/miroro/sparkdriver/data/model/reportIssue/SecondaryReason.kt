package com.miroro.sparkdriver.data.model.reportIssue

import java.io.Serializable

/**
 * A finer reason under an issue category.
 */
data class SecondaryReason(
    val id: String,
    val displayText: String
) : Serializable
