package com.miroro.voice.model

import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.service.ConversationInfo

/**
 * Request of the get_messages call: the messages of a conversation after lastMessageId.
 */
data class GetMessagesRequest(
    val consumerID: String,
    val channelID: String,
    val verticalID: String,
    val conversationID: String,
    val lastMessageId: Long,
    val limit: Int
)

/**
 * The messages of a conversation, oldest first, as the REST call and the websocket return them.
 */
data class GetMessagesResponse(
    val conversationId: String? = null,
    val messages: List<ChatMessageResponse>? = null
)

/**
 * Request creating a conversation with its peers.
 */
data class CreateConversationsRequest(
    val capability: String,
    val channelId: String,
    val type: String,
    val metadata: Map<String, Any>,
    val peerCIDs: List<String>
)

/**
 * A created (or fetched) conversation: its id and the websocket that serves it.
 */
data class CreateConversationsResponse(
    val conversationId: String? = null,
    val websocketUrl: String? = null,
    val status: String? = null
)

/**
 * Request of the conversations info call.
 */
data class ConversationsInfoRequest(
    val consumerID: String,
    val channelID: String,
    val verticalID: String,
    val conversations: List<com.miroro.voice.service.ConversationRequestAttributes>
)

/**
 * The unread count and last message of each asked conversation.
 */
data class ConversationsInfoResponse(
    val conversations: List<ConversationInfo>? = null
) {
    fun asConversationsInfoList(): List<ConversationInfo> = conversations.orEmpty()
}

/**
 * Request of the agent chat session status call.
 */
data class AgentChatSessionStatusRequest(
    val consumerID: String,
    val channelID: String,
    val verticalID: String
)

/**
 * Whether the user has an agent chat session that can be resumed, and its conversation.
 */
data class AgentChatSessionStatusResponse(
    val conversationId: String? = null,
    val isActiveConversation: Boolean = false,
    val websocketConnectionUrl: String? = null,
    val metadata: Map<String, String>? = null,
    val requestAttributes: ChatRequestAttributes? = null
)

/**
 * Answer of the async talk call: the server id and time of the sent message.
 */
data class AsyncTalkResponse(
    val messageId: Long = 0L,
    val createdAt: Long? = null,
    val conversationId: String? = null
)

/**
 * Answer of the event call.
 */
data class AsyncEventResponse(
    val messageId: Long = 0L,
    val createdAt: Long? = null,
    val conversationId: String? = null
)

/**
 * Request of the key that signs image uploads and downloads of a conversation.
 */
data class SASKeyRequest(
    val companionAccountId: String,
    val accountId: String,
    val verticalId: String,
    val conversationId: String
)

/**
 * The storage key, the storage base URL and the path of the image check model.
 */
data class SASKeyResponse(
    val saskey: String? = null,
    val baseUrl: String? = null,
    val nsfwTensorFlowModel: String? = null
)

/**
 * A plain acknowledgement.
 */
data class SuccessResponse(
    val success: Boolean = true
)
