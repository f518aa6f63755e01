package com.miroro.sparkdriver.features.chat

import android.app.Application
import com.miroro.sparkdriver.data.model.chat.ChatException
import com.miroro.sparkdriver.features.chat.hub.model.ConversationAttribute
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import com.miroro.voice.Converse
import com.miroro.voice.api.AuthParameters
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.chatevent.EventType
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * IChat on the chat SDK: each call hands the application's context to the SDK, and an SDK error
 * ends the returned stream with a ChatException.
 */
class ChatSDK(private val application: Application, private val converse: Converse) : IChat {

    override fun initialize(authParams: AuthParameters, configuration: ConverseConfiguration): Single<Unit> =
        Single.fromCallable { converse.initialize(application, authParams, configuration) }

    override fun launchChat(
        configuration: ChatConfiguration,
        onCompletion: (ConverseChatResult?, ConverseError?) -> Unit
    ): Single<Unit> = Single.fromCallable { converse.launchChat(application, configuration, onCompletion) }

    override fun resumeAgentChat(onCompletion: (ConverseChatResult?, ConverseError?) -> Unit): Single<Unit> =
        Single.fromCallable { converse.resumeAgentChat(application, onCompletion) }

    override fun getAgentChatSessionStatus(onCompletion: (Boolean, ConverseError?) -> Unit) {
        converse.getAgentChatSessionStatus(application) { status, error ->
            onCompletion(status == ConversationStatus.CHAT_ACTIVE, error)
        }
    }

    override fun sendStateEvents(event: EventType, configuration: ChatConfiguration): Completable =
        Completable.create { emitter ->
            converse.sendStateEvents(application, event, configuration) { error ->
                emitter.tryOnError(ChatException(error?.message()))
            }
            emitter.onComplete()
        }

    override fun getUnreadMessages(
        config: ConverseConfiguration,
        chatType: ChatType,
        conversationAttributes: List<ConversationAttribute>
    ): Single<List<UnreadMessage>> = Single.create { emitter ->
        val attributes = conversationAttributes.map { ConversationAttributes(it.receiverId, it.identifier) }
        converse.getConversationsInfo(application, config, chatType, attributes) { infos, error ->
            if (error != null || infos == null) {
                emitter.tryOnError(ChatException(error?.message()))
            } else {
                emitter.onSuccess(infos.map {
                    UnreadMessage(
                        ConversationAttribute(it.conversationAttributes.receiverId, it.conversationAttributes.identifier),
                        it.unreadMessageCount
                    )
                })
            }
        }
    }
}
