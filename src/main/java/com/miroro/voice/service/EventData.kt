/*
 * Records one app event with a type, a timestamp and an optional message, and copies it field by
 * field into the cache's EventDataEntity.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass
import com.miroro.voice.cache.entity.EventDataEntity

@JsonClass(generateAdapter = true)
data class EventData(
    val eventType: String,

    val eventTimestamp: Long,

    val eventMessage: String?,
) {
    fun asEventDataEntity() = EventDataEntity(
        eventType = eventType,
        eventTimestamp = eventTimestamp,
        eventMessage = eventMessage,
    )
}
