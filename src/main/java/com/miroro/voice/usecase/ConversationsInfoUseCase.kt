/*
 * Defines a lookup of info for a list of conversations, which returns either the response or a
 * Failure.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.service.ConversationAttributes

interface ConversationsInfoUseCase {
    suspend fun getConversationsInfo(
        conversationAttributes: List<ConversationAttributes>
    ): Result<ConversationsInfoResponse,Failure>
}
