/*
 * Builds the key-value payload for the "Send event tag" API log entry as a function object, so the
 * map is only created when the logger invokes it.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType

internal class SendEventTagPayloadProvider(
    private val eventTag: String,
    private val timestamp: Long,
    private val delta: Long,
    private val eventType: EventTagType,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "eventTag" to eventTag,
            "ts" to timestamp,
            "eventTagsCachingEnabled" to Positioning.configManager().realTimeConfig.misc.eventTagsCachingEnabled,
            "delta" to delta,
            "eventType" to eventType.value
        )
    }
}
