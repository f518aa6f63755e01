package com.miroro.sparkdriver.data.model.reportIssue

/**
 * The issue categories the report service offers.
 */
data class ReportIssueCategory(
    val feedbackTypes: List<FeedBackType> = emptyList()
)
