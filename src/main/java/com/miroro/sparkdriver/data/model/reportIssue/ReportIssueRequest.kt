package com.miroro.sparkdriver.data.model.reportIssue

/**
 * Body of the issue report: the driver, the chosen categories, the comments and the uploaded files.
 */
data class ReportIssueRequest(
    val driverId: String,
    val imageMedias: List<ImageMedia> = emptyList(),
    val feedBacks: List<FeedBack>,
    val comments: String
)
