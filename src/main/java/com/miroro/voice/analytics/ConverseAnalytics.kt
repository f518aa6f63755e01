/*
 * Holds the current conversation context and stamps every chat event with it before handing the
 * event to the AnalyticsService. setChatProperties and setSparkyAssistantNewConversationId update
 * the id and config used by later trackChatEvent calls. Every event uses the fixed name and action
 * from the companion.
 */
package com.miroro.voice.analytics

import com.miroro.voice.analytics.event.AnalyticsEventData
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.view.chat.ChatConfiguration

internal class ConverseAnalytics {
    private lateinit var analytics: AnalyticsService
    private var conversationID: String? = null
    private var chatConfig: ChatConfiguration? = null
    private var sdkConsumer: String? = null

    companion object {
        private const val eventName: String = "converseSdkChatLogEvent"
        private const val action: String = "asyncEvent"
    }

    /**
     * The no-argument constructor leaves analytics unset, so calling trackChatEvent on such an
     * instance throws UninitializedPropertyAccessException.
     */
    constructor()
    constructor(analytics: AnalyticsService, sdkConsumer: String?) : this() {
        this.analytics = analytics
        this.sdkConsumer = sdkConsumer
    }

    fun setChatProperties(
        conversationId: String?,
        chatConfig: ChatConfiguration?,
    ) {
        this.conversationID = conversationId
        this.chatConfig = chatConfig
    }

    /**
     * Changes only the id; the chat config set earlier stays as it was.
     */
    fun setSparkyAssistantNewConversationId(conversationId: String) {
        this.conversationID = conversationId
    }

    fun trackChatEvent(
        eventType: AnalyticsEventType,
        data: AnalyticsEventData = AnalyticsEventData(),
    ) {
        val event =
            AnalyticsUtils.createEventRequest(
                action,
                eventName,
                sdkConsumer,
                eventType,
                conversationID,
                chatConfig,
                data,
            )
        analytics.trackEvent(event)
    }
}
