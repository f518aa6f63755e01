/*
 * Declares the contract for resuming an agent chat and for querying its session status. Both
 * report through a completion callback that receives a nullable result and a nullable
 * ConverseError. The dispatchers can be overridden and default to Main and IO.
 */
package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal interface ResumeAgentChatAPI {
    fun resumeAgentChat(
        context: Context,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onCompletion: (ConverseChatResult?, ConverseError?) -> Unit
    )

    fun getAgentChatSessionStatus(
        context: Context,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    )
}
