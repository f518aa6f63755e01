/*
 * Holds an event's location: a Roc position, store id and orientation angle, each nullable.
 */
package com.miroro.data.ingestion.highLevelEvent.models

import com.miroro.compassSDK.analytics.event.Roc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EventLocation(
    val roc: Roc?,
    val storeId: Int?,
    val orientationAngle: Double?
)
