package com.miroro.voice.api

import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.service.ConverseError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Interface representing the API for retrieving conversations information.
 */
public interface ConversationsInfoAPI {
    /**
     * Retrieves the conversations information.
     *
     * @param conversationAttributes The list of conversation attributes.
     * @param onCompletion The callback function to be invoked upon completion. It provides the list of conversations info and an optional error.
     * @param ioDispatcher The coroutine dispatcher for IO operations.
     * @param mainDispatcher The coroutine dispatcher for main thread operations.
     */
    public fun getConversationsInfo(
        conversationAttributes: List<ConversationAttributes>,
        onCompletion: (list: List<ConversationInfo>?, error: ConverseError?) -> Unit,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    )
}
