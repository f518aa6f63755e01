package com.miroro.voice.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miroro.voice.ChatProvider
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.presenter.ChatPresenter
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The chat when the chat cache is on: every message, sent or received, is stored in the chat
 * database first, and the screen shows the conversation's stored messages in their stored order.
 */
internal class ChatCacheViewModel(
    application: Application,
    private val chatPresenter: ChatPresenter,
    chatUseCase: ChatUseCase,
    chatSessionManager: ChatSessionManager,
    chatSessionProvider: SupportChatSessionProviderImpl,
    chatConfiguration: ChatConfiguration?,
    liveChatCCM: LiveChatCCM,
    private val chatProvider: ChatProvider
) : ChatViewModel(
    application, chatPresenter, chatUseCase, chatSessionManager, chatSessionProvider,
    chatConfiguration, chatProvider, liveChatCCM
) {
    private var messagesLiveData: LiveData<List<ChatMessageItem>>? = null
    private val rebuildMutex = Mutex()
    private var rebuildJob: Job? = null

    override suspend fun getChatMessagesLiveData(
        convId: String?,
        dispatcher: CoroutineDispatcher
    ): LiveData<List<ChatMessageItem>> {
        messagesLiveData?.let { return it }
        val stored = chatUseCase.getMessagesLiveData(convId.orEmpty(), ::sendCrashReport)
            ?: MutableLiveData(emptyList())
        val items = MediatorLiveData<List<ChatMessageItem>>()
        withContext(Dispatchers.Main) {
            items.addSource(stored) { entities ->
                rebuildJob?.cancel()
                rebuildJob = viewModelScope.launch(dispatcher) {
                    rebuildMutex.withLock {
                        ensureActive()
                        val list = toItems(entities)
                        ensureActive()
                        items.postValue(list)
                    }
                }
            }
        }
        messagesLiveData = items
        return items
    }

    private suspend fun toItems(entities: List<ChatMessageEntity>): List<ChatMessageItem> {
        val items = mutableListOf<ChatMessageItem>()
        mLastTimeSection = 0
        entities.forEach { entity ->
            processMessage(chatPresenter.createChatMessageItemFromEntityModel(entity, chatType))?.let { items.add(it) }
        }
        synchronized(messageList) {
            messageList.clear()
            messageList.addAll(items)
        }
        checkForOrderDeliveredAndUpdate()
        return items
    }

    override suspend fun onReceiveMessageSuccess(convId: String, getMessagesResponse: GetMessagesResponse) {
        chatUseCase.saveMessagesFromRemote(convId, getMessagesResponse)
        getMessagesResponse.messages.orEmpty().forEach { checkMessageTypeAndUpdateInputFieldStatus(it.messageType.orEmpty()) }
    }

    override suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ) {
        chatUseCase.updateMessageStatus(conversationId, localMessageId, messageStatus, serverId, serverTimeStamp)
    }

    override suspend fun updatePendingMessagesAsFailed() {
        chatUseCase.updatePendingMessagesAsFailed()
    }

    override suspend fun showInactivityUIForBot(convId: String?) {
        val conversationId = convId.orEmpty()
        val lastServerId = chatUseCase.getLastSyncServerId(conversationId).getOrNull() ?: 0L
        chatUseCase.insertInactiveChatMessageEntity(
            chatPresenter.createChatMessageEntityForBotInactivity(conversationId, lastServerId, null)
        )
    }

    /**
     * Stores the message as pending, then sends it under its local id. An image (its stored file's
     * name) is uploaded first; one that can't be uploaded is marked failed and not sent.
     */
    override suspend fun sendMessage(msg: String, convId: String, context: Context, dispatcher: CoroutineDispatcher) {
        chatUseCase.saveChatMessage(msg, convId)
            .onSuccess { saved ->
                if (saved != null && VoiceUtils.isMessageOfTypeImage(msg) &&
                    chatUseCase.uploadImage(msg, convId, saved.localMessageId, context).isFailure()) {
                    chatUseCase.markMessageAsFailed(convId, saved.localMessageId)
                } else if (saved != null) {
                    chatProvider.sendMessage(
                        message = msg,
                        convId = convId,
                        localMessageId = saved.localMessageId,
                        chatConfiguration = chatConfig,
                        isChatCacheEnabled = true
                    )
                }
            }
            .onFailure { handleSendMessagesAPIFailure(it, true) }
    }

    override suspend fun retryFailedMessage(context: Context, item: ChatMessageItem, convId: String) {
        chatUseCase.updateMessageStatus(convId, item.localMessageId, 1, 0, null)
        if (VoiceUtils.isMessageOfTypeImage(item.messageText) &&
            chatUseCase.uploadImage(item.messageText, convId, item.localMessageId, context).isFailure()) {
            chatUseCase.markMessageAsFailed(convId, item.localMessageId)
            return
        }
        chatProvider.sendMessage(
            message = item.messageText,
            convId = convId,
            localMessageId = item.localMessageId,
            chatConfiguration = chatConfig,
            isChatCacheEnabled = true
        )
    }

    override suspend fun sendPillMessage(message: String?, item: ChatMessageItem, convId: String, context: Context) {
        sendMessage(message.orEmpty(), convId, context, Dispatchers.IO)
    }

    override suspend fun deleteFailedMessage(convId: String, localMessageId: Long) {
        chatUseCase.deleteMessage(convId, localMessageId)
    }
}
