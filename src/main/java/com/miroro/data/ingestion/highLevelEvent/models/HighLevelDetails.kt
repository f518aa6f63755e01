/*
 * Describes one high-level event like HighLevelResponse, but with metadata as a map and no target
 * user list.
 */
package com.miroro.data.ingestion.highLevelEvent.models

data class HighLevelDetails(
    val id: String?,
    val highLevelEventType: String?,
    val userId: String?,
    val clientId: String?,
    val sessionId: String?,
    val eventTimestamp: Long?,
    val location: EventLocation?,
    val metadataId: Int?,
    val metadata: Map<String, Any>?
)
