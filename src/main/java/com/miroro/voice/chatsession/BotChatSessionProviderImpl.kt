/*
 * Keeps one "lastSentMessageTimestamp" entry in converseConfig's local storage and derives
 * bot-session state from it. Connecting with a bot writes the current epoch millis. Later bot
 * messages only refresh an existing value, so sending messages never starts a session on its own.
 * An empty string means no timestamp, and with a null converseConfig, saves and clears are
 * skipped.
 */
package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.utils.DateUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

/**
 * Implementation class for [BotChatSessionProvider]
 */
internal class BotChatSessionProviderImpl(
    private val context: Context,
    private val converseConfig: ConverseConfiguration?
): BotChatSessionProvider {

    /**
     * Saves the timestamp in the local storage for messages flow in bot.
     */
    override suspend fun saveTimestampForMessagesForBotFlow(chatType: ChatType) {
        // Timestamps are tracked only for bot chats, so other chat types leave storage untouched.
        if (chatType != ChatType.BOT) return

        //only refresh the timestamp if one already exists
        if(getLastSentMessageTimestamp().isNotEmpty()) {

            //update timestamp
            saveLastSentMessageTimestamp(System.currentTimeMillis().toString())
        }
    }

    override suspend fun saveTimestampForConnectWithBot(chatConfiguration: ChatConfiguration) {
        if (chatConfiguration.typeOfChat == ChatType.BOT) {
            //save the timestamp to indicate the Bot flow
            saveLastSentMessageTimestamp(System.currentTimeMillis().toString())
        }
    }

    override suspend fun getRemainingBotInactivityTimeInSecs(totalInactivityDurationInSeconds: Long): Long {
        val lastMessageTimestamp = getLastSentMessageTimestamp()
        // With nothing saved, the full duration is returned unchanged.
        if(lastMessageTimestamp.isNotEmpty()) {
                val diffInSecs = DateUtils
                    .getTimeDifferenceToCurrentSystemTimeInSeconds(lastMessageTimestamp.toLong())
                // For example, a total of 600 with a timestamp saved 100 seconds ago gives 500.
                // The result goes negative once more time than the total has passed.
                return totalInactivityDurationInSeconds - diffInSecs
        }

        return totalInactivityDurationInSeconds
    }

    override suspend fun clearSavedTimestamp() {
        converseConfig?.clearFromLocalStorage(context,
            "lastSentMessageTimestamp")
    }

    /**
     * An empty string means no timestamp, which is also what a null converseConfig gives.
     */
    override suspend fun getLastSentMessageTimestamp():String  {
        return converseConfig?.getFromLocalStorage(
            context,
            "lastSentMessageTimestamp"
        ) ?: ""
    }

    override suspend fun isBotConversationActive(): Boolean {
        val lastMessageTimestamp = getLastSentMessageTimestamp()
        // With no timestamp, both this and isBotConversationExpired return false, so the two
        // checks are not opposites.
        return (lastMessageTimestamp.isNotEmpty() &&
                ChatSessionUtility.isTimeDifferenceLessThanInactivityTime(lastMessageTimestamp,
                    context))
    }

    override suspend fun isBotConversationExpired(): Boolean {
        val lastMessageTimestamp = getLastSentMessageTimestamp()
        return (lastMessageTimestamp.isNotEmpty() &&
                !ChatSessionUtility.isTimeDifferenceLessThanInactivityTime(lastMessageTimestamp,
                    context))
    }

    /**
     * A null timestamp is stored as an empty string, which readers then treat as no saved
     * timestamp.
     */
    suspend fun saveLastSentMessageTimestamp(timestamp: String?) {
        converseConfig?.saveToLocalStorage(
            context,
            "lastSentMessageTimestamp",
            timestamp.orEmpty()
        )
    }

}
