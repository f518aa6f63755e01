package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import kotlinx.coroutines.Dispatchers

/**
 * Both methods have bodies, so an implementing object needs no overrides to offer resume and
 * status lookups.
 */
public interface AgentChatAPI {

    /**
     * Resumes the agent chat session.
     *
     * This function resumes the agent chat session by utilizing the ResumeAgentChatAPI
     * implementation. It uses the Dispatchers.IO for the I/O operations and invokes the onCompletion
     * callback with the result of the agent chat resume operation.
     *
     * @param context The Android context.
     * @param onCompletion The callback triggered upon completion of the agent chat resume operation.
     *                     It provides the result and any error that occurred during the operation.
     *                     - result: The result of the agent chat resume operation.
     *                     - error: Any error that occurred during the operation, or null if successful.
     */
    public fun resumeAgentChat(
        context: Context,
        onCompletion: (result: ConverseChatResult?, error: ConverseError?) -> Unit
    ) {
        // A new InternalApiImpl is built on every call, and nothing is cached in this interface.
        val resumeAgentChatAPI = InternalApiImpl().resumeAgentChatAPI
        // Dispatchers.Main is passed before Dispatchers.IO, and the arguments are positional, so
        // keep this order.
        resumeAgentChatAPI.resumeAgentChat(context, Dispatchers.Main, Dispatchers.IO, onCompletion)
    }

    /**
     * Retrieves the status of the agent chat session.
     *
     * This function retrieves the status of the agent chat session by utilizing the
     * ResumeAgentChatAPI implementation. It uses the Dispatchers.IO for the I/O operations and
     * invokes the onCompletion callback with the status of the agent chat session.
     *
     * @param context The Android context.
     * @param onCompletion The callback triggered upon completion of the status retrieval operation.
     *                     It provides the status of the agent chat session and any error that
     *                     occurred during the operation.
     *                     - status: The status of the agent chat session.
     *                     - error: Any error that occurred during the operation, or null if successful.
     */

    public fun getAgentChatSessionStatus(
        context: Context,
        onCompletion: (status: ConversationStatus?, error: ConverseError?) -> Unit
    ) {
        val resumeAgentChatAPI = InternalApiImpl().resumeAgentChatAPI
        // Only the IO dispatcher is passed, and it comes after the callback. No main dispatcher is
        // given, so the thread that runs onCompletion is chosen inside getAgentChatSessionStatus.
        resumeAgentChatAPI.getAgentChatSessionStatus(
            context,
            onCompletion,
            Dispatchers.IO
        )
    }
}
