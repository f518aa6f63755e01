/*
 * Request model where metadata alone may be null; appContextStack is a var, so it can be
 * reassigned.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistantRequest(
    val channelId: String,
    val conversationId: String,
    val message: SparkyAssistantMessage,
    var appContextStack: List<Map<String, String>>,
    val metadata: SparkyAssistantContextRequest?,
    val verticalId: String,
)
