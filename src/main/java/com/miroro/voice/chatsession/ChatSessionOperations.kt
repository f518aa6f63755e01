package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.datasource.local.ChatLocalDataSource
import com.miroro.voice.datasource.local.ChatLocalDataSourceImpl
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatType

/**
 * The chat cache work of a session: storing its conversation and purging the conversations that
 * ended or are older than the remote configuration's purge limit.
 */
class ChatSessionOperations internal constructor(
    context: Context,
    private val chatLocalDataSource: ChatLocalDataSource = ChatLocalDataSourceImpl(context),
    private val liveChatCCM: LiveChatCCM
) : ChatSessionProvider {

    override suspend fun deleteAllExpiredConversations(conversationId: String) {
        val expiryTime = VoiceUtils.getConversationExpirationThresholdTime(
            thresholdDays = liveChatCCM.autoPurgeDaysLimit.toLong()
        )
        chatLocalDataSource.deleteAllExpiredConversations(conversationId, expiryTime)
    }

    override suspend fun insertConversationInDB(convId: String?, typeOfChat: ChatType) {
        if (convId.isNullOrBlank()) return
        chatLocalDataSource.insertConversation(convId, typeOfChat)
    }
}
