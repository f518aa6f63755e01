package com.miroro.sparkdriver.data.model.reportIssue

/**
 * Where the storage service put the uploaded files.
 */
data class UploadImageResponse(
    val urls: List<String> = emptyList()
)
