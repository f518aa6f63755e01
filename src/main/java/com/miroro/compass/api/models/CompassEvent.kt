/*
 * An event as type and value strings with optional metadata.
 */
package com.miroro.compass.api.models

data class CompassEvent(
    val eventType: String,
    val eventValue: String,
    val eventMetadata: Map<String, Any> = emptyMap()
)
