/*
 * Declares local storage for a conversation's chat messages: observing them, saving sent and
 * fetched messages, reading sync markers, and updating, failing or deleting single messages. Only
 * some calls wrap errors in a Result.
 */
package com.miroro.voice.usecase

import androidx.lifecycle.LiveData
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

interface ChatLocalUseCase {
    suspend fun getMessagesLiveData(convId: String): LiveData<List<ChatMessageEntity>>
    suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity
    suspend fun saveMessagesFromRemote(convId: String, response: GetMessagesResponse): Long
    suspend fun getLastSyncedServerId(convId: String): Result<Long, Failure>
    suspend fun updatePendingMessagesAsFailed(): Result<Boolean, Failure>
    /**
     * serverId and serverTimeStamp default to 0 here, and Kotlin applies these defaults to every
     * override, so status-only updates send zeros.
     */
    suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long = 0,
        serverTimeStamp: Long? = 0
    ): Long

    suspend fun getLastInsertedMessage(convId: String): Result<ChatMessageEntity, Failure>
    suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity)

    suspend fun deleteMessage(
        convId: String,
        localMessageId: Long
    ): Result<Boolean, Failure>

    suspend fun markMessageAsFailed(convId: String, localMessageId: Long)
}
