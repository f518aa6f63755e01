/*
 * Builds request attributes for a list of conversations, one entry per input and in input order.
 * When websocket is disabled, each entry gets a conversation id computed locally from the sender
 * id, the receiver id and the identifier. When websocket is enabled, the id is left null. The
 * computed id is deterministic, so the same ids always produce the same conversation id.
 */
package com.miroro.voice.utils

import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationRequestAttributes
import java.util.Locale
import java.util.UUID

internal object ConversationInfoHelper {
    private fun getConversationId(
        senderId: String,
        purchaseOrderId: String,
        receiverId: String
    ): String {
        val sortedString =
            getSortedStringToGenerateConvId(
                senderId,
                purchaseOrderId,
                receiverId
            )
        // nameUUIDFromBytes gives a name-based UUID, so equal sorted strings always give the same
        // id. The id is lowercased with Locale.ROOT so the result does not vary with the device
        // locale.
        val uuid = UUID.nameUUIDFromBytes(sortedString.toByteArray()).toString()
        return uuid.toLowerCase(Locale.ROOT)
    }

    // Sorted alphanumeric characters of all ids, so the result does not depend on their order
    private fun getSortedStringToGenerateConvId(
        senderId: String,
        purchaseOrderId: String,
        receiverId: String
    ): String {
        // Removes everything except ASCII letters, digits and spaces, then pools the characters of
        // all three ids. For example, sender "u-1", receiver "B2" and order "9" give "u1B29",
        // which sorts by character code to "129Bu". Any triple of ids with the same pooled
        // characters therefore yields the same conversation id.
        val regex = "[^A-Za-z0-9 ]"
        val str = (senderId + receiverId + purchaseOrderId).replace(regex.toRegex(), "")
        val charArray = str.toCharArray()
        // Only arrays of two or more characters are sorted; an empty or single-character array is
        // returned as is.
        if (charArray.isNotEmpty() && charArray.size > 1) {
            charArray.sort()
        }
        return String(charArray)
    }

    fun getConversationRequestAttributes(
        conversationAttributesList: List<ConversationAttributes>,
        senderId: String,
        isWssEnabled: Boolean
    ): List<ConversationRequestAttributes> {
        val conversationRequestAttributesList = mutableListOf<ConversationRequestAttributes>()
        conversationAttributesList.forEach { conversationAttributes ->
            val conversationId = if (!isWssEnabled) {
                getConversationId(
                    senderId,
                    conversationAttributes.identifier,
                    conversationAttributes.receiverId
                )
            } else null
            conversationRequestAttributesList.add(
                ConversationRequestAttributes(
                    conversationId,
                    conversationAttributes.receiverId,
                    conversationAttributes.identifier
                )
            )
        }
        return conversationRequestAttributesList
    }
}
