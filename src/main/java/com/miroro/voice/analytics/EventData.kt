package com.miroro.voice.analytics

/**
 * Data put at the top level of an analytics batch; keys become the field names.
 */
interface EventData {
    fun toMap(): Map<String, Any?>
}
