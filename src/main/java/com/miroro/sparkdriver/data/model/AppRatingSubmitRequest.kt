/*
 * Request body carrying a rating status, with optional app version and OS.
 */
package com.miroro.sparkdriver.data.model

data class AppRatingSubmitRequest(
    val status: String,
    val appVersion: String? = null,
    val os: String? = null
)
