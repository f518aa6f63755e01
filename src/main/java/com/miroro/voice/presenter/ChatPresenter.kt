package com.miroro.voice.presenter

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSupportChatData
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.model.ChatMessageResponse
import com.miroro.voice.model.ConverseWebsocketReceiveMessageResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import java.net.URLDecoder

/**
 * Presenter class to manipulate the network responses.
 */
internal class ChatPresenter {
    /*
    * Function to create message items to be displayed in the UI,from server response
    * @param msg : Single message item object from the server response.
    * @param chatType: chat type
    * return : created message item object [ChatMessageItem]
   */
    internal fun createChatMessageItemFromServerModel(msg: ChatMessageResponse, chatType: ChatType): ChatMessageItem {
        // A null conversationId is passed on as an empty string.
        val entityObject = msg.asChatMessageEntity(msg.conversationId ?: "")
        return createChatMessageItemFromEntityModel(entityObject, chatType)
    }

    // Sends the analytics event for a chat that was ended by the agent or by inactivity
    private fun sendAnalyticsEventForEndChat (chatType: ChatType, messageType: String?) {
        if (chatType == ChatType.AGENT || chatType == ChatType.BOT) {
            if (messageType == "CONVERSATION_CLOSED") {
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.CHAT_ENDED_BY_AGENT,
                    AnalyticsSupportChatData(chatType)
                )
            } else {
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.CHAT_ENDED_DUE_TO_INACTIVITY,
                    AnalyticsSupportChatData(chatType)
                )
            }
        }
    }

    /**
     * Event messages become 5 in CUSTOMER chats and 3 in all others.
     */
    private fun setMessageTypeForEventMessage (chatType: ChatType, cm: ChatMessageItem) {
        when (chatType) {
            ChatType.CUSTOMER -> {
                cm.messageType = Constants.MESSAGE_TYPE_EVENT
            }
            else -> {
                cm.messageType = Constants.MESSAGE_TYPE_LABEL
            }
        }
    }

    /**
     * CUSTOMER chats use their own codes: 21 for text, 26 for image. Other chats use 1 and 10. The
     * image check runs on the already decoded text.
     */
    private fun setMessageTypeForUserMessage (chatType: ChatType, cm: ChatMessageItem) {
        when (chatType) {
            ChatType.CUSTOMER -> {
                cm.messageType = if (VoiceUtils.isMessageOfTypeImage(cm.messageText)) Constants.LD_IMAGE_TYPE_OUT else Constants.LD_MESSAGE_TYPE_OUT
            }
            else -> {
                cm.messageType = if (VoiceUtils.isMessageOfTypeImage(cm.messageText)) Constants.IMAGE_TYPE_OUT else Constants.MESSAGE_TYPE_OUT
            }
        }
    }

    /**
     * The reply codes follow the same split: CUSTOMER uses 22 for text and 27 for image, others
     * use 2 and 11.
     */
    private fun setMessageTypeForUserReplyMessage (chatType: ChatType, cm: ChatMessageItem) {
        when (chatType) {
            ChatType.CUSTOMER -> {
                cm.messageType = if (VoiceUtils.isMessageOfTypeImage(cm.messageText)) Constants.LD_IMAGE_TYPE_IN else Constants.LD_MESSAGE_TYPE_IN
            }
            else -> {
                cm.messageType = if (VoiceUtils.isMessageOfTypeImage(cm.messageText)) Constants.IMAGE_TYPE_IN else Constants.MESSAGE_TYPE_IN
            }
        }
    }

    /*
     * Function to create message items to be displayed in the UI,from server or cached response
     * @param msg : Single message item object from the server or cached response.
     * @param chatType: chat type
     * return : created message item object [ChatMessageItem]
    */
    internal fun createChatMessageItemFromEntityModel(msg: ChatMessageEntity, chatType: ChatType): ChatMessageItem {
        val messsageItem = ChatMessageItem()
        messsageItem.messageId = msg.serverMessageId
        messsageItem.messageStatus = msg.messageSendStatus
        messsageItem.localMessageId = msg.localMessageId
        messsageItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        messsageItem.createdAt = msg.createdAt
        messsageItem.conversationId = msg.conversationId
        // This is the default text. USER_MESSAGE replaces it with the decoded query and
        // USER_TO_USER_EVENT_MESSAGE with templateMsg.
        messsageItem.messageText = decodeMessage(msg.shortText)
        messsageItem.additionalData = VoiceUtils.getAdditionalDataFromEntityModel(msg)
        messsageItem.pills = VoiceUtils.getPillsFromEntityModel(msg)
        messsageItem.agentInitials = msg.agentNameInitials ?: ""
        when (msg.messageType) {
            "USER_MESSAGE" -> {
                val additionalMessage = msg.message
                messsageItem.messageText = decodeMessage(additionalMessage?.query)
                setMessageTypeForUserMessage(chatType, messsageItem)
            }
            "CONVERSE_RESPONSE" -> {
                messsageItem.messageType = VoiceUtils.getMessageTypeForBotResponse(msg)
                if (messsageItem.messageText.isBlank()
                    && messsageItem.messageType == Constants.MESSAGE_TYPE_BOT_PILLS
                ) {
                    // A bot-pills item with no text gets the literal "pills" so its text is never
                    // blank.
                    messsageItem.messageText = "pills"
                }
            }
            "ESCALATION_ERROR" -> messsageItem.messageType = Constants.MESSAGE_TYPE_AGENT_ERROR
            "AGENT_UNAVAILABLE" -> messsageItem.messageType = Constants.MESSAGE_TYPE_AGENT_ERROR
            "ENGAGEMENT_WAIT_INFORMATION" -> messsageItem.messageType = Constants.MESSAGE_TYPE_ENGAGEMENT_WAIT_INFORMATION
            "CONVERSATION_CLOSED" -> {
                // The end-of-chat analytics event fires on every conversion, cached entities
                // included, so rebuilding a list re-sends it.
                sendAnalyticsEventForEndChat(chatType, msg.messageType)
                messsageItem.messageType = Constants.MESSAGE_TYPE_END_CHAT
            }
            "CONVERSATION_CLOSED_INACTIVE" -> {
                sendAnalyticsEventForEndChat(chatType, msg.messageType)
                messsageItem.messageType = Constants.MESSAGE_TYPE_END_CHAT
            }
            "AGENT_MESSAGE" -> messsageItem.messageType = Constants.MESSAGE_TYPE_IN
            "USER_REPLY_MESSAGE" -> setMessageTypeForUserReplyMessage(chatType, messsageItem)
            "USER_TO_USER_EVENT_MESSAGE" -> {
                // templateMsg is used as is, without decodeMessage.
                messsageItem.messageText = msg.templateMsg
                setMessageTypeForEventMessage(chatType, messsageItem)
                messsageItem.messageSubType = msg.msgSubType
            }
            "AGENT_ASSIGNED" -> messsageItem.messageType = Constants.MESSAGE_TYPE_AGENT_ASSIGNMENT
            else -> messsageItem.messageType = Constants.MESSAGE_TYPE_LABEL
        }
        return messsageItem
    }

    /**
     * Null or blank input yields "". Otherwise URLDecoder turns '+' into a space and throws
     * IllegalArgumentException on a malformed % sequence.
     */
    fun decodeMessage(value: String?): String =
        if (value.isNullOrBlank()) {
            ""
        } else {
            URLDecoder.decode(value, "UTF-8")
        }

    /*
    * Function to generate the list of messages display in the UI.
    * @param msg : server response holding the messages to be displayed
    * @param chatType : chat type
    * return : List of formatted messages to displayed in the UI [ChatMessageItem].
   */
    fun createChatMessageItemForBotMessage(
        msg: ChatMessageResponse,
        chatType: ChatType
    ): List<ChatMessageItem> {
        val modelMessageItem = ArrayList<ChatMessageItem>()
        // One response can flatten into several entities. The output keeps their order, one item
        // per entity.
        val serverMessageItems: List<ChatMessageEntity> =
            msg.flattenMessage(msg.conversationId ?: "")
        for (index in serverMessageItems.indices) {
            modelMessageItem.add(
                createChatMessageItemFromEntityModel(serverMessageItems[index], chatType)
            )
        }
        return modelMessageItem
    }

    /*
     * Function to create message items to be displayed in the UI,for self messages
     * @param msg : text of the message being sent.
     * @param cid: conversation id
     * @param chatConfig: chat configuration
     * @param lastCreatedAt: creation time of the message
     * return : created message item object [ChatMessageItem]
    */
    fun createChatMessageItemForSendMessage(msg: String, cid: String, chatConfig: ChatConfiguration?, lastCreatedAt: Long): ChatMessageItem {
        val createdItem = ChatMessageItem()
        createdItem.messageText = msg
        // With no chatConfig, messageType and userId are not chosen here. userId becomes "".
        // A chat's type and the text (an image's file name or not) choose messageType, as for a stored message.
        if (chatConfig != null) {
            setMessageTypeForUserMessage(chatConfig.typeOfChat, createdItem)
        }
        createdItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        // New outgoing items start at status 1. Status 2 is what isMessageUnAcknowledged treats as
        // acknowledged.
        createdItem.messageStatus = Constants.MESSAGE_STATUS_SENDING
        createdItem.createdAt = lastCreatedAt
        createdItem.conversationId = cid
        createdItem.userId = chatConfig?.sender?.id ?: ""
        return createdItem
    }

    /**
     * create ChatMessageItem for Websocket
     */
    fun createChatMessageItemForWebsocketSendMessage(message: String, chatConfig: ChatConfiguration?, cid: String): ChatMessageItem {
        val createdItem = ChatMessageItem()
        createdItem.messageText = message
        if (chatConfig != null) {
            if (chatConfig.typeOfChat == ChatType.CUSTOMER) {
                createdItem.messageType =  Constants.LD_MESSAGE_TYPE_OUT
            } else {
                createdItem.messageType =  Constants.MESSAGE_TYPE_OUT
            }
            createdItem.userId = chatConfig.sender.id
        }
        createdItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        createdItem.messageStatus = Constants.MESSAGE_STATUS_SENDING
        // Unlike createChatMessageItemForSendMessage, the timestamp is the current time, not a
        // caller-supplied value.
        createdItem.createdAt = System.currentTimeMillis()
        createdItem.conversationId = cid
        return createdItem
    }

    fun createChatMessageEntityForBotInactivity(convId: String, lastMsgId: Long, createdAt: Long?): ChatMessageEntity {
        // Building this entity also sends the BOT inactivity analytics event, so each call reports
        // once.
        sendAnalyticsEventForEndChat(ChatType.BOT, "CONVERSATION_CLOSED_INACTIVE")
        return ChatMessageEntity(
            localMessageId = 0,
            serverMessageId = lastMsgId + 1L,
            messageType = "CONVERSATION_CLOSED_INACTIVE",
            shortText = "This session has ended due to inactivity.",
            createdAt = createdAt ?: System.currentTimeMillis(),
            messageSendStatus = Constants.MESSAGE_STATUS_SENT,
            conversationId = convId
        )
    }

    /*
   * Function to create message items display in the UI, for bot no cache support.
   * return : created message item object [ChatMessageItem]
  */
    fun createEndChatMessageItemForNonCachingFlow(): ChatMessageItem {
        sendAnalyticsEventForEndChat(ChatType.BOT, "CONVERSATION_CLOSED_INACTIVE")
        val createdItem = ChatMessageItem()
        createdItem.messageText = "This session has ended due to inactivity."
        createdItem.messageType = Constants.MESSAGE_TYPE_END_CHAT
        return createdItem
    }

    /**
     * Method to convert the Coverse websocket server model to API model
     */

    fun getGetMessagesResponseFromWebsocketServerModel(reponse: ConverseWebsocketReceiveMessageResponse): GetMessagesResponse {
        return reponse.payload ?: GetMessagesResponse()
    }

    /**
     * A match needs a non-zero localMessageId in the response, equal to the local item's id, on a
     * local item not yet at status 2.
     */
    fun isMessageUnAcknowledged(localMessage: ChatMessageItem, messageFromResponse: ChatMessageResponse) : Boolean =
        (messageFromResponse.requestAttributes?.localMessageId != 0L && localMessage.localMessageId == messageFromResponse.requestAttributes?.localMessageId && localMessage.messageStatus != 2)

    /**
     * Only the first matching item is swapped in place for the server version. The list length
     * never changes, and with no match the list is left untouched.
     */
    fun removeUnAcknowledgedMessageFromMessageList(
        messageList: MutableList<ChatMessageItem>,
        msg: ChatMessageResponse,
        chatType: ChatType
    ) {
        // find the message item with matching localMessageID
        val matchingLocalIdItemIndex = messageList.indices.firstOrNull {
            isMessageUnAcknowledged(messageList[it], msg)
        }
        if (matchingLocalIdItemIndex != null) {
            val updatedItem = createChatMessageItemFromServerModel(msg, chatType)
            messageList[matchingLocalIdItemIndex] = updatedItem
        }
    }
}
