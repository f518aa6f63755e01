/*
 * Holds the chat in messageList and, after each change, posts a sorted copy to a single LiveData
 * through publish. A send first adds a local item, uploads first when the text is an image
 * message, then hands the text to chatProvider. updateMessageStatus later writes the status,
 * server id and server time onto the item with that local id. Each received response either clears
 * the pending copies it acknowledges or adds the messages whose server id is not yet listed.
 */
package com.miroro.voice.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.voice.ChatProvider
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.presenter.ChatPresenter
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The chat when the chat cache is off: the conversation is kept in memory only. Sent messages
 * get the next local id and are shown at once as pending; received messages replace the pending
 * copy they acknowledge, and the list is kept in order of creation time.
 */
internal class ChatNonCacheViewModel(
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
    /**
     * The single LiveData handed out for every conversation; it only receives sorted copies from
     * publish.
     */
    private val itemsLiveData = MutableLiveData<List<ChatMessageItem>>()

    /**
     * Sorts and copies messageList under its own lock, so observers get a list that later changes
     * cannot alter. postValue lets this run off the main thread. sortBy is stable, so items with
     * equal createdAt keep their insertion order.
     */
    private fun publish() {
        val sorted = synchronized(messageList) {
            messageList.sortBy { it.createdAt }
            messageList.toList()
        }
        itemsLiveData.postValue(sorted)
    }

    /**
     * convId and dispatcher are not used, so each call returns the same itemsLiveData.
     */
    override suspend fun getChatMessagesLiveData(
        convId: String?,
        dispatcher: CoroutineDispatcher
    ): LiveData<List<ChatMessageItem>> = itemsLiveData

    override suspend fun onReceiveMessageSuccess(convId: String, getMessagesResponse: GetMessagesResponse) {
        val added = mutableListOf<ChatMessageItem>()
        // A null messages list counts as empty, and the list is still republished.
        getMessagesResponse.messages.orEmpty().forEach { msg ->
            checkMessageTypeAndUpdateInputFieldStatus(msg.messageType.orEmpty())
            // A bot message can yield several items; any other message yields exactly one.
            val received = if (msg.isBotMessage) {
                chatPresenter.createChatMessageItemForBotMessage(msg, chatType)
            } else {
                listOf(chatPresenter.createChatMessageItemFromServerModel(msg, chatType))
            }
            synchronized(messageList) {
                // A message matching a pending local copy goes to the presenter's removal call and
                // adds none of its items. Otherwise its items are kept only when no listed item
                // has its server id. An id of 0 never counts as a match.
                val acknowledged = messageList.any { chatPresenter.isMessageUnAcknowledged(it, msg) }
                if (acknowledged) {
                    chatPresenter.removeUnAcknowledgedMessageFromMessageList(messageList, msg, chatType)
                } else if (messageList.none { it.messageId != 0L && it.messageId == msg.messageId }) {
                    added.addAll(received)
                }
            }
        }
        // Collected items go through processMessage after the loop, and a null result drops the
        // item.
        added.forEach { item -> processMessage(item)?.let { messageList.add(it) } }
        publish()
        checkForOrderDeliveredAndUpdate()
    }

    override suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ) {
        synchronized(messageList) {
            // Only the first item with this local id changes. An unknown id changes nothing, but
            // the list is still republished. A new createdAt can move the item at the next sort.
            messageList.firstOrNull { it.localMessageId == localMessageId }?.let { item ->
                item.messageStatus = messageStatus
                // A server id or timestamp of zero or below leaves the current value.
                if (serverId > 0) item.messageId = serverId
                if (serverTimeStamp != null && serverTimeStamp > 0) item.createdAt = serverTimeStamp
            }
        }
        publish()
    }

    override suspend fun updatePendingMessagesAsFailed() {
        synchronized(messageList) {
            messageList.filter { it.messageStatus == Constants.MESSAGE_STATUS_SENDING }.forEach { it.messageStatus = Constants.MESSAGE_STATUS_FAILED }
        }
        publish()
    }

    override suspend fun showInactivityUIForBot(convId: String?) {
        val conversationId = convId.orEmpty()
        val entity = chatPresenter.createChatMessageEntityForBotInactivity(conversationId, chatProvider.lastMsgId, null)
        messageList.add(chatPresenter.createChatMessageItemFromEntityModel(entity, chatType))
        publish()
    }

    override suspend fun sendMessage(msg: String, convId: String, context: Context, dispatcher: CoroutineDispatcher) {
        val item = chatPresenter.createChatMessageItemForSendMessage(msg, convId, chatConfig, System.currentTimeMillis())
        synchronized(messageList) {
            // The next local id is one above the largest listed, taken under the same lock as the
            // add so two sends cannot share it. For example, ids 2 and 5 give 6, and an empty list
            // gives 1.
            item.localMessageId = (messageList.maxOfOrNull { it.localMessageId } ?: 0L) + 1
            messageList.add(item)
        }
        // Published before any upload or send, so the new item appears at once.
        publish()
        // An image (its stored file's name) is uploaded first; one that can't be uploaded is marked failed and not sent.
        if (VoiceUtils.isMessageOfTypeImage(msg) && chatUseCase.uploadImage(msg, convId, item.localMessageId, context).isFailure()) {
            updateMessageStatus(convId, item.localMessageId, 3, 0, null)
            return
        }
        chatProvider.sendMessage(
            message = msg,
            convId = convId,
            localMessageId = item.localMessageId,
            chatConfiguration = chatConfig,
            isChatCacheEnabled = false
        )
    }

    override suspend fun retryFailedMessage(context: Context, item: ChatMessageItem, convId: String) {
        // A retry reuses the item's local id, so the same item changes in place: first to status
        // 1, and back to 3 if its image upload fails.
        updateMessageStatus(convId, item.localMessageId, 1, 0, null)
        if (VoiceUtils.isMessageOfTypeImage(item.messageText) && chatUseCase.uploadImage(item.messageText, convId, item.localMessageId, context).isFailure()) {
            updateMessageStatus(convId, item.localMessageId, 3, 0, null)
            return
        }
        chatProvider.sendMessage(
            message = item.messageText,
            convId = convId,
            localMessageId = item.localMessageId,
            chatConfiguration = chatConfig,
            isChatCacheEnabled = false
        )
    }

    override suspend fun sendPillMessage(message: String?, item: ChatMessageItem, convId: String, context: Context) {
        // item is not used. The text goes out as a new message with its own local id, and a null
        // message is sent as empty text.
        sendMessage(message.orEmpty(), convId, context, Dispatchers.IO)
    }

    override suspend fun deleteFailedMessage(convId: String, localMessageId: Long) {
        // Removes every item with this local id, whatever its status; convId is not used.
        synchronized(messageList) { messageList.removeAll { it.localMessageId == localMessageId } }
        publish()
    }
}
