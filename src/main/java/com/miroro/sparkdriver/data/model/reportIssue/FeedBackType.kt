package com.miroro.sparkdriver.data.model.reportIssue

import java.io.Serializable

/**
 * A category of issue a driver can report, and the finer reasons under it.
 */
data class FeedBackType(
    val id: String,
    val displayText: String,
    val secondaryReasons: List<SecondaryReason> = emptyList()
) : Serializable
