package com.miroro.voice.service

import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.PresentationStyle

/**
 * What is kept of a support chat so that it can be resumed: its title, people, metadata and
 * type, when it was saved, and when the user asked for an agent.
 */
data class SupportChatStatusDetails(
    val windowTitle: String?,
    val sender: SenderDetails?,
    val receiver: ReceiverDetails?,
    val timeStamp: Long,
    val metaData: Map<String, String?>?,
    val chatType: ChatType?,
    var connectWithAgentTime: Long? = null
) {
    /**
     * The stored chat as a configuration to launch it again.
     */
    fun asChatConfiguration(): ChatConfiguration = object : ChatConfiguration {
        override fun getMetaData(): Map<String, String?>? = this@SupportChatStatusDetails.metaData
        override fun getTypeOfChat(): ChatType? = chatType
        override fun getWindowPresentationStyle(): PresentationStyle = PresentationStyle.FULLSCREEN
        override fun getReceiver(): ReceiverDetails? = this@SupportChatStatusDetails.receiver
        override fun getSender(): SenderDetails? = this@SupportChatStatusDetails.sender
        override fun getWindowtitle(): String? = windowTitle
        override fun isEligibleForChat(): Boolean = true
        override fun getIdentifier(): String? = metaData?.get("orderId")
        override fun getChatHeader(): ChatHeader? = null
    }
}

/**
 * The session details of a chat resumed from the server's request attributes.
 */
internal fun ChatRequestAttributes.mapToCurrentChatParameters(metadata: Map<String, String>?) =
    SupportChatStatusDetails(
        windowTitle = windowTitle,
        sender = senderDetails,
        receiver = receiverDetails,
        timeStamp = System.currentTimeMillis(),
        metaData = metadata,
        chatType = chatType?.let { type -> ChatType.values().firstOrNull { it.name == type } }
    )
