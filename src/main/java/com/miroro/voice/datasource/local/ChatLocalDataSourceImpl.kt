/*
 * Keeps chat messages and conversations in local storage for the voice chat feature. Each method
 * gets a DAO from the global Converse.config and passes the call straight to it. If the config is
 * absent, the call does nothing, and any method that returns a value returns null. Message calls
 * go to the chat message DAO and conversation calls go to the conversation DAO. saveChatMessage is
 * the only method that chains several steps: it reads a timestamp, builds an entity, inserts it,
 * and then reads the stored row back.
 */
package com.miroro.voice.datasource.local

import android.content.Context
import androidx.lifecycle.LiveData
import com.miroro.voice.Converse
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.cache.entity.ConversationEntity
import com.miroro.voice.cache.entity.MessageEntity
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatType
import java.util.Date

internal class ChatLocalDataSourceImpl(private val context: Context) : ChatLocalDataSource {

    /**
     * The result stays null unless both the config and the DAO exist; otherwise it is whatever the
     * DAO's bulk save returns.
     */
    override suspend fun saveAllChatMessages(convId: String, chatMessageList: List<ChatMessageEntity>): Long? {
        var insertedResult: Long? = null

        Converse.config?.getChatMessageDao(context)?.let {
            insertedResult = it.saveAllChatMessages(convId, chatMessageList)
        }
        return insertedResult
    }

    override suspend fun getLastSyncedServerId(convId: String): Long? {
        return Converse.config?.getChatMessageDao(context)?.getLastSyncedServerId(convId)
    }

    /**
     * This only forwards the conversation id and expiry time; the DAO query decides which rows
     * count as expired.
     */
    override suspend fun deleteAllExpiredConversations(conversationId: String, purgingExpiryTime: Long) {

        Converse.config?.getConversationDao(context)?.let {
            it.deleteAllExpiredConversations(conversationId, purgingExpiryTime)
        }
    }

    override suspend fun deleteAllConversations() {
        Converse.config?.getConversationDao(context)?.let {
            it.deleteAllConversation()
        }
    }

    override suspend fun updateMessageStatus(
            conversationId: String,
            localMessageId: Long,
            messageStatus: Int,
            serverId: Long,
            serverTimeStamp: Long?
    ): Long? {
        return Converse.config?.getChatMessageDao(context)?.updateMessageStatus(conversationId, localMessageId, messageStatus, serverId, serverTimeStamp)
    }

    override suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity) {
        Converse.config?.getChatMessageDao(context)?.saveNewChatMessage(chatMessageEntity)
    }

    /**
     * A new conversation always starts as CHAT_ACTIVE with the current time as its creation time;
     * endConversation later switches the same id to CHAT_ENDED.
     */
    override suspend fun insertConversation(conversationId: String, chatType: ChatType) {
        val conversationEntity = getConversationEntity(conversationId, chatType)
        Converse.config?.getConversationDao(context)?.insert(conversationEntity)
    }

    override suspend fun endConversation(conversationId: String) {
        Converse.config?.getConversationDao(context)?.updateConversation(conversationId, ConversationStatus.CHAT_ENDED)
    }

    /**
     * saveChatMessage uses this value as the creation time of new outgoing messages.
     */
    override suspend fun getLastSyncedMessageItemTimestamp(convId: String): Long? {
        return Converse.config?.getChatMessageDao(context)?.getLastSyncedMessageItemTimestamp(convId)
    }

    override suspend fun getLastInsertedMessage(convId: String): ChatMessageEntity? {
        return Converse.config?.getChatMessageDao(context)?.getLastInsertedMessageByConversation(convId)
    }

    override suspend fun deleteMessage(conversationId: String, localId: Long) {
        Converse.config?.getChatMessageDao(context)?.deleteMessageByConversationAndLocalId(conversationId, localId)
    }

    /**
     * The LiveData comes from the DAO, and callers observe it for updates; null means the config
     * was missing.
     */
    override suspend fun getMessages(conversationId: String): LiveData<List<ChatMessageEntity>>? {
        return Converse.config?.getChatMessageDao(context)?.getMessages(conversationId)
    }

    /**
     * A new message is not stamped with the current time. It is stamped with the conversation's
     * last synced timestamp, or with 0 when nothing has been synced. For example, if the last
     * synced message is at 1700, the new message gets createdAt 1700. After the insert returns a
     * local id, the row is read back by conversation and local id, so the caller gets it as
     * stored. A null id gives a null result.
     */
    override suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity? {
        val timestamp = getLastSyncedMessageItemTimestamp(convId)
        val chatMessageEntity = getChatMessageEntity(convId, msg, timestamp ?: 0L)
        val localId = Converse.config?.getChatMessageDao(context)?.saveNewChatMessage(chatMessageEntity)
        return localId?.let {
            Converse.config?.getChatMessageDao(context)?.getMessageByConversationAndLocalId(convId, it)
        }
    }

    override suspend fun deleteDatabase() {
        Converse.config?.deleteDatabase(context)
    }

    override suspend fun updatePendingMessagesAsFailed() {
        Converse.config?.getChatMessageDao(context)?.updatePendingMessagesAsFailed()
    }

    override suspend fun getMessageByConversationAndServerId(convId: String, serverMessageId: Long): ChatMessageEntity? {
        return Converse.config?.getChatMessageDao(context)?.getMessageByConversationAndServerId(convId, serverMessageId)
    }

    override suspend fun getAllExpiredMessagesWithJPEGMessageQuery(conversationId: String, purgingExpiryTime: Long): List<String>? {
        return Converse.config?.getChatMessageDao(context)?.getAllExpiredMessagesWithJPEGMessageQuery(conversationId, purgingExpiryTime)
    }

    override suspend fun markMessageAsFailed(convId: String, localMessageId: Long) {
        Converse.config?.getChatMessageDao(context)?.markMessageAsFailed(convId, localMessageId)
    }

    /**
     * createdAt is the wall-clock time in milliseconds at the moment the entity is built.
     */
    private fun getConversationEntity(conversationId: String, chatType: ChatType): ConversationEntity {

        return ConversationEntity(
                conversationId = conversationId,
                status = ConversationStatus.CHAT_ACTIVE,
                chatType = chatType,
                createdAt = Date().time)
    }

    /**
     * The entity is marked as a user text message with send status 1. Its channel id and user id
     * are read from global config and auth params and can be null. The text goes through
     * VoiceUtils.encodeMessage before it is stored.
     */
    private fun getChatMessageEntity(conversationId: String, msg: String, serverTimeStamp: Long): ChatMessageEntity {
        return ChatMessageEntity(
                conversationId = conversationId,
                channelId = Converse.config?.channelID,
                userId = Converse.authParams?.accountID,
                messageType = "USER_MESSAGE",
                messageSendStatus = 1,
                message = MessageEntity("TEXT", VoiceUtils.encodeMessage(msg)),
                createdAt = serverTimeStamp
        )
    }
}
