package com.miroro.voice.usecase

import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

/**
 * A narrow contract for callers that only need the agent chat session status.
 */
internal interface ChatSessionStatusUseCase {
    /**
     * Retrieves agent chat session status
     * @return AgentChatSessionStatusResponse on success and [Failure] on failure
     */
    suspend fun getAgentChatSessionStatus(): Result<AgentChatSessionStatusResponse, Failure>
}
