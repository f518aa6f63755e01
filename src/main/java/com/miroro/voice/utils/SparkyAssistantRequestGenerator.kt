/*
 * Builds a SparkyAssistantRequest from the configuration, an incoming message and a conversation
 * id. Missing channel and vertical ids become empty strings, and the query is encoded with
 * VoiceUtils.encodeMessage only when it is non-empty. Before the configuration's context is
 * converted into request metadata, this code writes the greetingMessageGeneration flag on that
 * context. The flag is set first, so its new value is already in place when
 * toSparkyAssistantContextRequest runs.
 */
package com.miroro.voice.utils

import com.miroro.voice.api.SparkyAssistantConfiguration
import com.miroro.voice.api.toSparkyAssistantContextRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantMessage
import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest

object SparkyAssistantRequestGenerator {
    fun create(
        sparkyAssistantConfiguration: SparkyAssistantConfiguration,
        sparkyAssistantMessage: SparkyAssistantMessage,
        conversationId: String
    ): SparkyAssistantRequest {
        val channelId = sparkyAssistantConfiguration.converseConfiguration?.channelID ?: ""
        val verticalId = sparkyAssistantConfiguration.converseConfiguration?.verticalID ?: ""
        var encodedMessage = ""

        if (sparkyAssistantMessage.query.isNullOrEmpty().not()) {
            encodedMessage = VoiceUtils.encodeMessage(sparkyAssistantMessage.query.orEmpty()).toString()
        }

        // An empty query sets the flag to true, and a non-empty one clears it to null rather than
        // false. This mutates the shared configuration object, so it keeps whatever the last
        // request set.
        if (encodedMessage.isEmpty()) {
            sparkyAssistantConfiguration.sparkyAssistantContext?.greetingMessageGeneration = true
        } else {
            sparkyAssistantConfiguration.sparkyAssistantContext?.greetingMessageGeneration = null
        }

        val appContextStack = sparkyAssistantConfiguration.sparkyAssistantContext?.appContextStack
            ?: emptyList()

        // The outgoing message keeps the caller's type but carries the encoded query in place of
        // the raw one.
        val message = SparkyAssistantMessage(type = sparkyAssistantMessage.type, query = encodedMessage)

        val context = sparkyAssistantConfiguration.sparkyAssistantContext?.toSparkyAssistantContextRequest()

        return SparkyAssistantRequest(
            channelId = channelId,
            conversationId = conversationId,
            message = message,
            appContextStack = appContextStack,
            metadata = context,
            verticalId = verticalId
        )
    }
}
