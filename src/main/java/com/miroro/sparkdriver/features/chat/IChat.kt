package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.features.chat.hub.model.ConversationAttribute
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import com.miroro.voice.api.AuthParameters
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.chatevent.EventType
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The chat SDK as the app uses it: set it up, open a chat, resume the support chat, send an
 * order's milestones and count unread messages.
 */
interface IChat {
    fun initialize(authParams: AuthParameters, configuration: ConverseConfiguration): Single<Unit>

    fun launchChat(
        configuration: ChatConfiguration,
        onCompletion: (ConverseChatResult?, ConverseError?) -> Unit
    ): Single<Unit>

    fun resumeAgentChat(onCompletion: (ConverseChatResult?, ConverseError?) -> Unit): Single<Unit>

    /**
     * onCompletion gets true while a support chat session is active.
     */
    fun getAgentChatSessionStatus(onCompletion: (Boolean, ConverseError?) -> Unit)

    fun sendStateEvents(event: EventType, configuration: ChatConfiguration): Completable

    fun getUnreadMessages(
        config: ConverseConfiguration,
        chatType: ChatType,
        conversationAttributes: List<ConversationAttribute>
    ): Single<List<UnreadMessage>>
}
