/*
 * Builds the body of the create-conversation REST request from a chat configuration.
 * createConversationsRequest takes the channel and vertical ids from the global Converse.config,
 * using empty strings when the config or either id is null. It combines them with the metadata map
 * and peer id list from the two helper methods. The conversation type is always the name of
 * ConversationType.LMD.
 */
package com.miroro.voice.utils

import androidx.annotation.VisibleForTesting
import com.miroro.voice.Converse
import com.miroro.voice.model.CreateConversationsRequest
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.ConversationType

internal object ChatRestRequestGenerator {

    internal fun createConversationsRequest(
        chatConfiguration: ChatConfiguration
    ): CreateConversationsRequest {
        val channelId = Converse.config?.channelID.orEmpty()
        val verticalId = Converse.config?.verticalID.orEmpty()
        // The metadata map is empty for AGENT and BOT chats and carries sender, receiver and order
        // ids for every other chat type.
        val metadata = getMetadataForCreateConversation(chatConfiguration = chatConfiguration)
        val peersCIDs = getPeersCID(chatConfiguration = chatConfiguration)
        return CreateConversationsRequest(
            capability = verticalId,
            channelId = channelId,
            type = ConversationType.LMD.name,
            metadata = metadata,
            peerCIDs = peersCIDs
        )
    }

    @VisibleForTesting
    fun getMetadataForCreateConversation(
        chatConfiguration: ChatConfiguration
    ): Map<String, Any> {
        val metadata = mutableMapOf<String, Any>()
        // For any chat type other than AGENT and BOT, senderId and purchaseOrderId (taken from
        // identifier) are always set. receiverId is set only when the receiver and its id are
        // non-null and the id is non-empty. For AGENT or BOT the method returns an empty map.
        chatConfiguration?.run {
            if (typeOfChat != ChatType.AGENT && typeOfChat != ChatType.BOT) {
                metadata[Constants.CHAT_WEBSOCKET_CONVERSATIONS_SENDER_ID_KEY] = sender.id
                receiver?.id?.let { receiverId ->
                    if (receiverId.isNotEmpty()) {
                        metadata[Constants.CHAT_WEBSOCKET_CONVERSATIONS_RECEIVER_ID_KEY] =
                            receiverId
                    }
                }

                metadata[Constants.CHAT_WEBSOCKET_CONVERSATIONS_PURCHASE_ORDER_ID_KEY] = identifier
            }
        }
        return metadata
    }

    @VisibleForTesting
    fun getPeersCID(chatConfiguration: ChatConfiguration): List<String> {
        val peersCID = mutableListOf<String>()
        // The sender id is always the first entry. The receiver id is appended only when it is
        // non-null and non-empty, so the list holds one or two ids. For example, sender "a" with
        // receiver id "" gives ["a"], and with "b" gives ["a", "b"].
        peersCID.add(chatConfiguration.sender.id)
        val receiver = chatConfiguration.receiver
        receiver?.id?.let { receiverId ->
            if (receiverId.isNotEmpty()) {
                peersCID.add(receiverId)
            }
        }
        return peersCID
    }

}
