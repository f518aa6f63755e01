/*
 * Supplies conversation details for a chat, either by asking ChatUseCase with the current
 * ChatConfiguration or by building a conversation id on the device. The remote path returns the
 * fetched response, or null after running the caller's callback and sending an analytics error
 * event. The local path turns either a random seed or the sorted characters of the configuration
 * ids into a name-based UUID.
 */
package com.miroro.voice.chatsession

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.service.ConverseError
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.view.chat.ChatConfiguration
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * This class is responsible for getting the conversation details from remote or locally
 *
 * getConversationDetailsFromRemote will get the details from remote
 *
 * generateConversationIdLocally will generate a conversation Id locally
 */
internal class ConversationDetailsProvider(
    private val chatUseCase: ChatUseCase,
    private val chatConfiguration: ChatConfiguration?
) {

    /**
     * Chooses the seed for generateConversationIdLocally: RANDOM_UUID gives a new id on each call,
     * while CHARACTER_SORTING gives the same id whenever the configuration ids hold the same
     * characters.
     */
    enum class GenerationAlgorithm {
        RANDOM_UUID,
        CHARACTER_SORTING
    }

    suspend fun getConversationDetailsFromRemote(
        block: (() -> Unit)? = null,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
    ): CreateConversationsResponse? {
        // Without a configuration nothing is requested and null is returned.
        val chatConversationDetailsResult = chatConfiguration?.let { config ->
            chatUseCase.getConversationDetails(config)
        } ?: return null
        chatConversationDetailsResult.getOrNull()?.let { return it }
        chatConversationDetailsResult.errorOrNull()?.let {
            // The callback runs on the given dispatcher, the main thread by default, before the
            // analytics event is sent.
            withContext(dispatcher) {
                block?.invoke()
            }
            // Only a ServiceFailure carries error data into the payload; any other failure reports
            // a null ConverseError.
            val converseError = (it as? ServiceFailure)?.errorData as ConverseError?
            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.CREATE_CONVERSATION_NETWORK_ERROR,
                AnalyticsErrorEventData(
                    AnalyticsErrorPayload().getFromConverseChatError(
                        converseError
                    )
                )
            )
        }
        // Reached after an error, and also when the result holds neither a value nor an error.
        return null
    }

    fun generateConversationIdLocally(generationAlgorithm: GenerationAlgorithm): String {
        return when (generationAlgorithm) {
            GenerationAlgorithm.RANDOM_UUID -> {
                val stringToEncode = UUID.randomUUID().toString()
                // The current time in milliseconds is put in front of a random UUID, and
                // UUID.nameUUIDFromBytes hashes that seed into the id.
                val bytes = (System.currentTimeMillis().toString() + stringToEncode).toByteArray()
                val uuid = UUID.nameUUIDFromBytes(bytes)
                uuid.toString().lowercase(Locale.ROOT)
            }

            GenerationAlgorithm.CHARACTER_SORTING -> {
                val bytes = getSortedStringToGenerateConvId().toByteArray()
                val uuid = UUID.nameUUIDFromBytes(bytes)
                uuid.toString().lowercase(Locale.ROOT)
            }
        }
    }

    fun getSortedStringToGenerateConvId(): String {
        val senderId: String? = chatConfiguration?.sender?.id
        val receiverId: String? = chatConfiguration?.receiver?.id ?: ""
        val websocketIdentifier: String? = chatConfiguration?.identifier
        // Strips everything except ASCII letters, digits and spaces.
        val pattern = Pattern.compile("[^A-Za-z0-9 ]")
        val matcher =
            pattern.matcher(senderId + receiverId + websocketIdentifier)
        // Example: sender "b-2", receiver "a1" and identifier "c" join to "b-2a1c", lose the dash
        // to become "b2a1c", and sort by char code to "12abc"; swapping sender and receiver gives
        // the same string.
        var sorted = matcher.replaceAll("").toCharArray()
        if (sorted.isNotEmpty()) {
            sorted = sorted.clone()
            if (sorted.size > 1) {
                sorted.sort()
            }
        }
        return String(sorted)
    }

}
