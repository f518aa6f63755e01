/*
 * Describes one event by its type, timestamp and an optional message.
 */
package com.miroro.voice.cache.entity

data class EventDataEntity(
    val eventType: String,
    val eventTimestamp: Long,
    val eventMessage: String?
)
