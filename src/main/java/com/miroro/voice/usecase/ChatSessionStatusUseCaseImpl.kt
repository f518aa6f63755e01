/*
 * Fetches the agent chat session status from the chat REST repository and returns it as a Result,
 * with the handler turning either the reply or a thrown error into that Result.
 */
package com.miroro.voice.usecase

import android.content.Context
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.utils.ConverseResultHandler
import com.miroro.voice.utils.handleResponse
import com.miroro.voice.utils.handleThrowable

/**
 * The context is only used to build the default repository; each default creates its own
 * InternalApiImpl.
 */
internal class ChatSessionStatusUseCaseImpl(
    context: Context,
    private val chatRestRepository: ChatRestRepository = InternalApiImpl(context).chatRestRepository,
    private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler
) : ChatSessionStatusUseCase {

    /**
     * Retrieves agent chat session status
     * @return AgentChatSessionStatusResponse on success and [Failure] on failure
     */
    override suspend fun getAgentChatSessionStatus(): Result<AgentChatSessionStatusResponse, Failure> {
        // Runs the call with the handler as receiver in scope for the imported handleResponse and
        // handleThrowable.
        return with(converseResultHandler) {
            try {
                chatRestRepository.getAgentChatSessionStatus().handleResponse(errorMsg = "getAgentChatSessionStatus response is null")
            } catch (throwable: Throwable) {
                // Every Throwable becomes the returned Result instead of propagating to the
                // caller.
                throwable.handleThrowable()
            }
        }
    }
}
