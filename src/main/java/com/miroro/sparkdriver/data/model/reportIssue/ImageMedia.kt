package com.miroro.sparkdriver.data.model.reportIssue

/**
 * One uploaded file attached to an issue report: its media type and where it was stored.
 */
data class ImageMedia(
    val type: String,
    val url: String
)
