/*
 * Receives the outcomes of chat operations: session start, fetched messages for a conversation,
 * and the success or failure of each sent message, identified by conversation and client message
 * id.
 */
package com.miroro.voice

import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure

interface ChatResultCallback {

    @Throws
    suspend fun onChatSessionStarted()

    @Throws
    suspend fun onReceiveMessageSuccess(convId : String, getMessagesResponse: GetMessagesResponse)

    /**
     * This is the only callback that is not a suspend function.
     */
    fun onReceiveMessageFailure(failure: Failure)

    @Throws
    suspend fun onSendMessageSuccess(
        serverId: Long,
        convId: String,
        clientMessageId: String?,
        serverTimeStamp: Long?
    )

    @Throws
    suspend fun onSendMessageFailure(
        failure: Failure,
        convId: String,
        clientMessageId: String,
        isChatCacheEnabled: Boolean
    )

}
