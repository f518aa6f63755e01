/*
 * One high-level event in GenericResponse.payload, with metadata kept as a string.
 */
package com.miroro.data.ingestion.highLevelEvent.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Both the target user list and its entries may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HighLevelResponse(
    val id: String?,
    val highLevelEventType: String?,
    val userId: String?,
    val clientId: String?,
    val sessionId: String?,
    val eventTimestamp: Long?,
    val location: EventLocation?,
    val metadataId: Int?,
    val metadata: String?,
    val targetUserIDs:List<String?>?

)
