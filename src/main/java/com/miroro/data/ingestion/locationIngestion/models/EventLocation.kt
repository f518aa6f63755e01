/*
 * Places an event by store id, an EventRoc and an orientation angle, each nullable.
 */
package com.miroro.data.ingestion.locationIngestion.models

data class EventLocation(
    val storeId: Int? = 1234,
    val roc: EventRoc? = EventRoc(),
    val orientationAngle: Double? = .0
)
