/*
 * Holds one event record that nests an optional EventLocation and an EventDetail; of its fields,
 * only event can be reassigned after construction.
 */
package com.miroro.data.ingestion.locationIngestion.models

data class EventData(
    val userId: String? = null,
    val clientId: String? = "YOUR_CLIENT_ID",
    val sessionId: String? = "123566",
    val timestamp: Long = 1111111111111,
    val location: EventLocation? = null,
    var event: EventDetail = EventDetail()
)
