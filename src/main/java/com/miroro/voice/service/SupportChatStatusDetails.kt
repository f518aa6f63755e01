package com.miroro.voice.service

import android.os.Parcelable
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.PresentationStyle
import kotlinx.parcelize.Parcelize

/**
 * What is kept of a support chat so that it can be resumed: its title, people, metadata and
 * type, and when it was saved, that is when the user asked for an agent (connectWithAgentTime
 * defaults to that time).
 */
@Parcelize
data class SupportChatStatusDetails(
    val windowTitle: String?,
    val sender: SenderDetails?,
    val receiver: ReceiverDetails?,
    val timeStamp: Long,
    val metaData: Map<String, String?>?,
    val chatType: ChatType?,
    var connectWithAgentTime: Long? = timeStamp
) : Parcelable {
    /**
     * The stored chat as a configuration to launch it again.
     */
    fun asChatConfiguration(): ChatConfiguration = StoredChatConfiguration(this)
}

/**
 * A stored support chat's configuration; Parcelable, as the chat screen takes its configuration.
 */
@Parcelize
internal class StoredChatConfiguration(private val details: SupportChatStatusDetails) : ChatConfiguration, Parcelable {
    override fun getMetaData(): Map<String, String?>? = details.metaData
    override fun getTypeOfChat(): ChatType? = details.chatType
    override fun getWindowPresentationStyle(): PresentationStyle = PresentationStyle.FULLSCREEN
    override fun getReceiver(): ReceiverDetails? = details.receiver
    override fun getSender(): SenderDetails? = details.sender
    override fun getWindowtitle(): String? = details.windowTitle
    override fun isEligibleForChat(): Boolean = true
    override fun getIdentifier(): String = details.metaData?.get("orderId").orEmpty()
    override fun getChatHeader(): ChatHeader? = null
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
