/*
 * Describes an event by id, type and value, plus a replaceable map of arbitrary nullable
 * properties.
 */
package com.miroro.data.ingestion.locationIngestion.models

data class EventDetail(
    val eventId: String = "id=1",
    val eventType: String = "",
    val eventValue: String = "123",
    var properties: Map<String, Any?> = emptyMap()
)
