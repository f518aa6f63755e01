/*
 * Fetches conversation details for a list of attributes in a coroutine on the I/O dispatcher, then
 * reports the outcome both to analytics and to the caller. On success the response is converted to
 * a list of ConversationInfo and passed with a null error. On failure the Failure is mapped to a
 * ConverseError by the service failure handler and passed with a null list. The callback is
 * invoked on the main dispatcher.
 */
package com.miroro.voice.api

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsConversationsInfo
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.service.ConverseError
import com.miroro.voice.usecase.ConversationsInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of the ConversationsInfoAPI interface.
 */
internal class ConversationsInfoAPIImpl(
    private val conversationsInfoUseCase: ConversationsInfoUseCase
) : ConversationsInfoAPI {

    override fun getConversationsInfo(
        conversationAttributes: List<ConversationAttributes>,
        onCompletion: (list: List<ConversationInfo>?, error: ConverseError?) -> Unit,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher
    ) {
        // A new scope is built for each call and is not stored, so the method returns at once and
        // the callback arrives later; nothing here cancels the job.
        CoroutineScope(ioDispatcher).launch {
            val result = conversationsInfoUseCase.getConversationsInfo(conversationAttributes)

            if (result.isSuccess()) {
                // A success is expected to carry a ConversationsInfoResponse; any other type would
                // throw ClassCastException inside this coroutine, and no callback would run.
                val response = result.getOrNull() as ConversationsInfoResponse
                val asConversationsInfoList = response.asConversationsInfoList()
                // The analytics event is sent while still on the I/O dispatcher, before the switch
                // to the main dispatcher.
                AnalyticsUtils.sendAnalyticsEvent(
                    eventType = AnalyticsEventType.CONVERSATIONS_INFO_SUCCESS,
                    data = AnalyticsConversationsInfo(conversationsInfo = asConversationsInfoList)
                )
                // The switch to mainDispatcher lets callers touch the UI from the callback, and
                // tests can pass their own dispatcher in its place.
                withContext(mainDispatcher) {
                    onCompletion(
                        asConversationsInfoList,
                        null
                    )
                }
            }

            // This is a separate check rather than an else, so a result that is neither a success
            // nor a failure reaches no callback.
            if (result.isFailure()) {
                val failure = result.errorOrNull() as Failure
                // A fresh InternalApiImpl is created only to reach its failure handler.
                val error = InternalApiImpl()
                    .serviceFailureHandler
                    .getConverseErrorFromFailure(failure)
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.CONVERSATIONS_INFO_FAILURE,
                    AnalyticsErrorEventData(
                        AnalyticsErrorPayload()
                            .getFromConverseChatError(converseError = error)
                    )
                )
                withContext(mainDispatcher) {
                    onCompletion(
                        null,
                        error
                    )
                }
            }
        }
    }
}
