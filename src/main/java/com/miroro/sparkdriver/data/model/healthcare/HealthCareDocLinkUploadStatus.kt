package com.miroro.sparkdriver.data.model.healthcare

/**
 * The answer to posting the uploaded healthcare document's link: the document's new status.
 */
data class HealthCareDocLinkUploadStatus(
    val status: String? = null
)
