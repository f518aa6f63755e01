/*
 * Carries a store, user id and timestamp, all required and non-null.
 */
package com.miroro.data.ingestion.highLevelEvent.models

data class HighEventRequest(
    val store: Int,
    val userId: String,
    val timestamp: Long
)
