package com.miroro.voice.analytics.event

import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.view.chat.ChatType
import com.squareup.moshi.JsonClass

/**
 * A message sent or received: its server id and type.
 */
@JsonClass(generateAdapter = true)
internal class AnalyticsMessageEventData(
    val msgId: Long,
    val msgType: String,
    val isChatOnWebsocketEnabled: Boolean
) : AnalyticsEventData()

/**
 * A resend or delete of an unsent message.
 */
@JsonClass(generateAdapter = true)
internal class AnalyticsResendMessage(
    val chatType: String,
    val isLocalCacheEnabled: Boolean,
    val isChatOnWebsocketEnabled: Boolean
) : AnalyticsEventData()

/**
 * The type of a support chat.
 */
@JsonClass(generateAdapter = true)
class AnalyticsSupportChatData(
    val chatType: ChatType
) : AnalyticsEventData()

/**
 * The websocket an event is about.
 */
@JsonClass(generateAdapter = true)
class AnalyticsWebsocketPayload(
    val url: String? = null,
    val pingPongInterval: Double? = null,
    val message: String? = null,
    val maxRetries: Double? = null,
    val initialDelay: Double? = null,
    val retryCount: Int? = null
) : AnalyticsEventData()

/**
 * The conversations returned by a conversations info call.
 */
internal class AnalyticsConversationsInfo(
    val conversationsInfo: List<ConversationInfo>
) : AnalyticsEventData()
