/*
 * Logging schedule settings within the consumer configuration; unknown JSON fields are ignored
 * while mapping.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CompassSpec(
    val logFrequency: Int?,
    val logUploadStartTime: String?,
    val logUploadEndTime: String?,
)
