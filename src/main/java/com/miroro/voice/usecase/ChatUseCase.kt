/*
 * Sets the contract between the chat screen and the data layer: REST calls, control of the
 * websocket, and the local message cache. REST and cache calls return Result, so a Failure comes
 * back as a value rather than as an exception. Websocket sends return nothing; their outcome
 * arrives through getMessagesOnWebsocket. Connection state is a StateFlow that holds its latest
 * value, while incoming websocket messages are a SharedFlow of events.
 */
package com.miroro.voice.usecase

import android.content.Context
import androidx.lifecycle.LiveData
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.WebsocketCCM
import com.miroro.voice.utils.WebsocketConnectionState
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Everything a chat screen does with its conversation: creating it, sending and receiving over
 * REST or the websocket, and the cached messages.
 */
internal interface ChatUseCase {
    /**
     * The raw Response of the repository is turned into a Result, so callers branch with onSuccess
     * or onFailure instead of reading status codes.
     */
    suspend fun getConversationDetails(
        chatConfiguration: ChatConfiguration
    ): Result<CreateConversationsResponse, Failure>

    suspend fun getAsyncMessages(
        lastMsgId: Long,
        convId: String
    ): Result<GetMessagesResponse, Failure>

    suspend fun sendAsyncMessage(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncTalkResponse, Failure>

    suspend fun sendAsyncEvent(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncEventResponse, Failure>

    suspend fun sendEventOverWebsocket(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncEventResponse, Failure>

    /**
     * Opening a connection needs both the conversation's id and the WebsocketCCM settings.
     */
    suspend fun startWebSocketConnection(
        conversationId: String, websocketCCM: WebsocketCCM
    )

    suspend fun closeWebSocketConnection()

    /**
     * A StateFlow keeps the latest state, null before any is known, so a late collector gets the
     * current state at once.
     */
    fun getWebsocketConnectionStatus(): StateFlow<WebsocketConnectionState?>

    /**
     * A SharedFlow, so a collector sees only emissions made after it starts, unless the
     * implementation replays some.
     */
    fun getMessagesOnWebsocket(): SharedFlow<ConverseWebsocketGenericResponse?>

    /**
     * Returns nothing: the server's ACK or failure comes back on getMessagesOnWebsocket as a
     * ConverseWebsocketSendMessageAckResponse, whose payload carries a clientMessageId that can be
     * matched with the one sent here.
     */
    suspend fun sendMessageOverWebSocket(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    )

    /**
     * The sendCrashReport callback lets the implementation report an exception met while reading
     * the cache; the nullable return leaves room for no LiveData at all.
     */
    suspend fun getMessagesLiveData(
        convId: String,
        sendCrashReport: (Exception, CoroutineDispatcher) -> Unit
    ): LiveData<List<ChatMessageEntity>>?

    suspend fun getLastSyncServerId(convId: String): Result<Long, Failure>

    suspend fun getLastInsertedMessage(convId: String): Result<ChatMessageEntity, Failure>

    suspend fun saveChatMessage(
        msg: String,
        convId: String
    ): Result<ChatMessageEntity, Failure>

    /**
     * The Boolean inside a Success may itself be null, so callers must treat null apart from
     * false.
     */
    suspend fun deleteMessage(
        convId: String,
        localMessageId: Long
    ): Result<Boolean?, Failure>

    suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Result<Long, Failure>

    suspend fun saveMessagesFromRemote(
        convId: String,
        response: GetMessagesResponse
    ): Result<Long, Failure>

    suspend fun syncMessagesFromRemote(
        lastMsgId: Long,
        convId: String
    ): Result<Long, Failure>

    /**
     * Takes no conversation id, unlike the other cache calls here.
     */
    suspend fun updatePendingMessagesAsFailed(): Result<Boolean, Failure>

    suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity)

    suspend fun markMessageAsFailed(convId: String, localMessageId: Long)

    /**
     * The only call that needs a Context from its caller; a Success holds a Boolean rather than
     * the upload's response.
     */
    suspend fun uploadImage(
        imageName: String,
        convId: String,
        localMessageId: Long,
        context: Context
    ): Result<Boolean, Failure>
}
