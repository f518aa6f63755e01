package com.miroro.voice.chatsession

import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

/**
 * Saves and checks the last sent message timestamp for the bot flow
 */
interface BotChatSessionProvider {

    /**
     * True if a timestamp is saved and the time difference is less than the inactivity time
     */
    suspend fun isBotConversationActive(): Boolean

    /**
     * True if a timestamp is saved and the time difference is not less than the inactivity time
     */
    suspend fun isBotConversationExpired(): Boolean

    /**
     * Saves the timestamp in the local storage for messages flow in bot.
     */
    suspend fun saveTimestampForMessagesForBotFlow(chatType: ChatType)

    // saves the current timestamp when connecting with the bot
    suspend fun saveTimestampForConnectWithBot(chatConfiguration: ChatConfiguration)

    /**
     * Fetches the time (in seconds) until the bot conversation must not be active.
     */
    suspend fun getRemainingBotInactivityTimeInSecs(totalInactivityDurationInSeconds:Long): Long

    /**
     * Removes the saved timestamp. Afterwards both isBotConversationActive and
     * isBotConversationExpired return false. saveTimestampForMessagesForBotFlow will not bring it
     * back; only saveTimestampForConnectWithBot stores a new one.
     */
    suspend fun clearSavedTimestamp()

    /**
     * Gets the last sent message timestamp
     */
    suspend fun getLastSentMessageTimestamp(): String?
}
