/*
 * Builds the request objects sent to the conversation and chat services, taking consumer, channel
 * and vertical IDs from the global Converse config and auth params and using empty strings when
 * those are missing. createChatRequest and createTalkToConverseRequest both go through
 * createConverseRequest, which URL-encodes the query, tags it as image or text and merges metadata
 * through getMetaData, while getRequestAttributes adds per-chat attributes. The object also holds
 * presence checks for config and auth params, date labels for chat bubbles, mapping of cached
 * entities to view models and a dialer helper that reports analytics.
 */
package com.miroro.voice.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.format.DateUtils
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.AdditionalDataItem
import com.miroro.voice.model.AgentChatSessionStatusRequest
import com.miroro.voice.model.BotMessageSubType
import com.miroro.voice.model.BotPillsItem
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.model.ConversationsInfoRequest
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.service.ConverseRequest
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.service.EventData
import com.miroro.voice.service.Message
import com.miroro.voice.service.UserProfile
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.NotificationType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

internal object VoiceUtils {
    /**
     * Created on first use, which is the first getConverseMetaData call, and reused after that.
     */
    private val appContextStackManager by lazy {
        InternalApiImpl().appContextStackManager
    }

    /**
     * Builds an event-only request: message and userProfile are null and the event string is set.
     * Attributes carry an EventData stamped with the current time and localMessageId 0. Because an
     * event is present, getRequestAttributes sets the receiver notification type to
     * NO_NOTIFICATION. With no chatConfiguration the attributes are null.
     */
    fun createAsyncEventRequest(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): ConverseRequest {
        val channelID = Converse.config?.channelID ?: ""
        val verticalID = Converse.config?.verticalID ?: ""
        val consumerId = Converse.authParams?.accountID ?: ""
        val attributes = getRequestAttributes(
            chatConfiguration,
            0L,
            EventData(
                eventType = event,
                eventTimestamp = System.currentTimeMillis(),
                eventMessage = null
            )
        )
        val metaData = getMetaData(
            hostAppMetaData = chatConfiguration?.metaData,
            serviceTypeMetadata = getChatMetaData(convId)
        )

        return ConverseRequest(
            consumerID = consumerId,
            channelID = channelID,
            conversationID = convId,
            verticalID = verticalID,
            accessType = "VOICE",
            meta = metaData,
            message = null,
            event = event,
            messageSource = "CONVERSE_APP_LIBRARY_ANDROID",
            userProfile = null,
            requestAttributes = attributes
        )
    }

    /**
     * The attributes built inside createConverseRequest have no event, so they are replaced here
     * by attributes that carry the event. When event is null the result matches the earlier
     * attributes except for a fresh clientTimestamp.
     */
    fun createChatRequest(
        query: String,
        event: EventData? = null,
        convId: String,
        localMessageId: Long,
        chatConfiguration: ChatConfiguration?
    ): ConverseRequest {
        val request =
            createConverseRequest(
                query = query,
                convId = convId,
                localMessageId = localMessageId,
                chatConfiguration = chatConfiguration,
                serviceType = ServiceType.CHAT
            )
        request.requestAttributes =
            getRequestAttributes(chatConfiguration, localMessageId, event)
        return request
    }

    /**
     * Carries only the three IDs, with empty strings when config or auth params are missing.
     */
    fun createAgentChatSessionStatusRequest(): AgentChatSessionStatusRequest {
        val channelID = Converse.config?.channelID ?: ""
        val verticalID = Converse.config?.verticalID ?: ""
        val consumerId = Converse.authParams?.accountID ?: ""

        return AgentChatSessionStatusRequest(consumerID = consumerId, channelID = channelID, verticalID = verticalID)
    }

    /**
     * Channel and vertical IDs come from the config passed in, not from Converse.config. The
     * account ID still comes from Converse.authParams and is also passed to the per-conversation
     * helper.
     */
    fun createConversationsInfoRequest(
        config:  ConverseConfiguration?,
        conversationAttributes:  List<ConversationAttributes>,
        isWssEnabled: Boolean
    ): ConversationsInfoRequest {
        val channelID = config?.channelID ?: ""
        val verticalID = config?.verticalID ?: ""
        val consumerId = Converse.authParams?.accountID ?: ""

        return ConversationsInfoRequest(
            consumerID = consumerId,
            channelID = channelID,
            verticalID = verticalID,
            conversations = ConversationInfoHelper.getConversationRequestAttributes(
                conversationAttributes,
                consumerId,
                isWssEnabled
            )
        )
    }

    /**
     * Defaults to CONVERSE metadata; CHAT metadata is used only when a caller passes
     * ServiceType.CHAT.
     */
    fun createConverseRequest(
        query: String,
        convId: String,
        localMessageId: Long,
        chatConfiguration: ChatConfiguration?,
        serviceType: ServiceType = ServiceType.CONVERSE
    ): ConverseRequest {
        val message = encodeMessage(query)
        // The image test runs on the encoded text. URLEncoder leaves letters, digits, '_', '-' and
        // '.' unchanged, so a name such as img_<uuid>.jpg still matches after encoding.
        val messageType = if (isMessageOfTypeImage(message)) {
            Message(type = "IMAGE", query = message)
        } else {
            Message(type = "TEXT", query = message)
        }
        val userProfile = UserProfile("value")
        val channelID = Converse.config?.channelID ?: ""
        val verticalID = Converse.config?.verticalID ?: ""
        val consumerId = Converse.authParams?.accountID ?: ""
        val requestAttributes = getRequestAttributes(chatConfiguration, localMessageId)
        val metaData = when (serviceType) {
            ServiceType.CONVERSE -> {
                // Copies the host request metadata and drops null values, because the target map
                // cannot hold nulls. "translation" defaults to false only when the host did not
                // set it. When requestMetadata is null, no host metadata and no translation key
                // are added.
                val requestSpecificMetaData = Converse.requestMetadata?.let { meta ->
                    HashMap<String, Any>().apply { meta.forEach { (key, value) -> if (value != null) put(key, value) } }
                }?.apply {
                    if (!containsKey("translation")) {
                        put("translation", false)
                    }
                }
                // Keys from getConverseMetaData overwrite host keys with the same name.
                getMetaData(
                    hostAppMetaData = requestSpecificMetaData,
                    serviceTypeMetadata = getConverseMetaData()
                )
            }

            ServiceType.CHAT -> {
                getMetaData(
                    hostAppMetaData = chatConfiguration?.metaData,
                    serviceTypeMetadata = getChatMetaData(convId)
                )
            }
        }

        return ConverseRequest(
            consumerID = consumerId,
            channelID = channelID,
            conversationID = convId,
            verticalID = verticalID,
            accessType = "VOICE",
            meta = metaData,
            message = messageType,
            event = null,
            messageSource = "CONVERSE_APP_LIBRARY_ANDROID",
            userProfile = userProfile,
            requestAttributes = requestAttributes
        )
    }

    /**
     * Each call starts a new conversation ID. With no chat configuration, getRequestAttributes
     * returns null, so the reassignment leaves requestAttributes null.
     */
    fun createTalkToConverseRequest(query: String): ConverseRequest {
        val request = createConverseRequest(query, UUID.randomUUID().toString(), 0, null)
        request.requestAttributes = getRequestAttributes(null, 0, null)
        return request
    }

    fun encodeMessage(message: String): String {
        return try {
            // Spaces become '+' and reserved characters become %XX escapes, for example "hi
            // there?" becomes "hi+there%3F". If encoding throws, the raw text is sent.
            URLEncoder.encode(message, "UTF-8")
        } catch (ex: UnsupportedEncodingException) {
            message
        }
    }

    /**
     * Returns null when the entity has no additional data. A missing button text or value becomes
     * an empty string, so the view model never holds null for either.
     */
    fun getAdditionalDataFromEntityModel(msg: ChatMessageEntity): AdditionalDataItem? {
        return msg.additionalData?.let {
            AdditionalDataItem(buttonText = it.buttonText ?: "", buttonValue = it.buttonValue ?: "")
        }
    }

    /**
     * Because service metadata is merged after host metadata in getMetaData, this conversationId
     * overrides any host value under the same key.
     */
    fun getChatMetaData(convId: String): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("conversationId", convId)
        }
    }

    /**
     * thresholdDays is a Long, so the product is computed in Long arithmetic. For example, 30 days
     * gives 30 × 86,400,000 = 2,592,000,000 ms before whenInMillis.
     */
    fun getConversationExpirationThresholdTime(whenInMillis: Long = Date().time, thresholdDays: Long): Long {
        return whenInMillis - (thresholdDays * 24 * 60 * 60 * 1000)
    }

    fun getConverseMetaData(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // Stores the manager's contexts collection as the "appContext" value.
            put("appContext", appContextStackManager.contexts)
        }
    }

    /**
     * Messages from today or yesterday get a "Today, " or "Yesterday, " prefix, and older messages
     * show only the time. The time uses the default locale's short format, for example "Yesterday,
     * 9:15 PM" in a US locale.
     */
    fun getDisplayTime(item: ChatMessageItem): String {
        val withDateIndication = isToday(item.createdAt) || isYesterday(item.createdAt)
        var date = ""
        if (withDateIndication) {
            date = if (isToday(item.createdAt)) {
                "Today, "
            } else {
                "Yesterday, "
            }
        }
        val time = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        return "$date${time.format(item.createdAt)}"
    }

    /**
     * Uses the same whole-string pattern as isMessageOfTypeImage: lowercase "img_", a hex UUID in
     * 8-4-4-4-12 form, then ".jpg". It returns lowercase "image" or "text", while
     * createConverseRequest uses "IMAGE" and "TEXT". A null query gives "text".
     */
    fun getMessageType(query: String?): String {
        val regex = "^img_[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}\\.jpg$"
        val pattern = Pattern.compile(regex)
        val matcher = query?.let { pattern.matcher(it) }
        return if (matcher?.matches() == true) {
            "image"
        } else {
            "text"
        }
    }

    // Maps the bot message sub type to the chat part view type
    fun getMessageTypeForBotResponse(msg: ChatMessageEntity): Int {
        // Null or unlisted sub types fall back to the plain incoming message type.
        return when (msg.botMessageSubType) {
            BotMessageSubType.TEXT -> Constants.MESSAGE_TYPE_IN
            BotMessageSubType.PILLS -> Constants.MESSAGE_TYPE_BOT_PILLS
            BotMessageSubType.LABEL -> Constants.MESSAGE_TYPE_LABEL
            BotMessageSubType.SESSION_ENDED -> Constants.MESSAGE_TYPE_END_CHAT
            BotMessageSubType.CALL -> Constants.MESSAGE_TYPE_BOT_AGENT_CALL
            else -> Constants.MESSAGE_TYPE_IN
        }
    }

    /**
     * Returns a new map each time. Later puts overwrite earlier ones, so service metadata beats
     * host metadata, and the library version key is always set last, overriding any host entry
     * with that name.
     */
    fun getMetaData(
        hostAppMetaData: Map<String, Any>?,
        serviceTypeMetadata: Map<String, Any>?
    ): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            hostAppMetaData?.let { putAll(it) }
            serviceTypeMetadata?.let { putAll(it) }
            put("libConverseAndroidVersion", "24.4.10")
        }
    }

    /**
     * Returns null when the entity has no pills; otherwise each pill maps field for field.
     */
    fun getPillsFromEntityModel(msg: ChatMessageEntity): List<BotPillsItem>? {
        return msg.botPills?.map {
            BotPillsItem(value = it.value, displayText = it.displayText, actionType = it.actionType)
        }
    }

    /**
     * Returns null whenever chatConfiguration is null, whatever the event or localMessageId.
     */
    fun getRequestAttributes(
        chatConfiguration: ChatConfiguration?,
        localMessageId: Long = 0L,
        event: EventData? = null
    ): ChatRequestAttributes? {
        // When an event is present, the notification type is set on the value returned by copy().
        // Requests without an event keep the configured notification type.
        var receiver = chatConfiguration?.receiver?.copy()
        var orderId = ""
        chatConfiguration?.let {
            if (event != null) {
                receiver?.receiverNotificationType = NotificationType.NO_NOTIFICATION.value
            }
            // orderId stays an empty string unless the host metadata holds an "orderId" entry.
            if (it.metaData?.get("orderId") != null) {
                orderId = it.metaData?.get("orderId") as String
            }
            // clientLocale joins language and country, for example "en_US". clientTimeZone is the
            // short standard-time name because the daylight flag is false. chatType is the chat
            // type's enum name in uppercase.
            return ChatRequestAttributes(
                eventData = event,
                purchaseOrderId = chatConfiguration.identifier,
                orderId = orderId,
                senderDetails = chatConfiguration.sender,
                receiverDetails = receiver,
                templateInfo = null,
                clientLocale = "${Locale.getDefault().language}_${Locale.getDefault().country}",
                clientTimeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
                clientTimestamp = System.currentTimeMillis().toString(),
                localMessageId = localMessageId,
                windowTitle = chatConfiguration.windowtitle,
                chatType = chatConfiguration.typeOfChat.name.uppercase(Locale.ROOT),
                chatHeader = chatConfiguration.chatHeader
            )
        }

        return null
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. A blank
     * number opens nothing and only reports an analytics event.
     */
    fun initiatePhoneCall(context: Context, phoneNumber: String) {
        if (phoneNumber.isNotBlank()) {
            context.startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
            )
            AnalyticsUtils.sendAnalyticsEvent(eventType = AnalyticsEventType.CHATBOT_AGENT_PHONE_CALL_INITIATED)
        } else {
            AnalyticsUtils.sendAnalyticsEvent(eventType = AnalyticsEventType.CHATBOT_AGENT_PHONE_NUMBER_EMPTY)
        }
    }

    /**
     * The let yields true or null, so the result is true only when consumerID, accountID and
     * authToken are all non-blank.
     */
    fun isAuthParamsValid(): Boolean {
        return (Converse.authParams?.let {
            if (!it.consumerID.isNullOrBlank() && !it.accountID.isNullOrBlank() &&
                !it.authToken.isNullOrBlank()
            ) {
                true
            } else {
                null
            }
        } != null)
    }

    /**
     * On Android, FEATURE_CAMERA refers to a back-facing camera, so a device with only a front
     * camera reports false.
     */
    fun isCameraFeatureAvailable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * The default reads Converse.config at call time. The config is valid only when both
     * verticalID and channelID are non-blank.
     */
    fun isConfigurationValid(config: ConverseConfiguration? = Converse.config): Boolean {
        return config?.let {
            if (!it.verticalID.isNullOrBlank() && !it.channelID.isNullOrBlank()) true else null
        } != null
    }

    fun isMessageOfTypeImage(query: String?): Boolean {
        // The pattern is compiled again on every call. A null query gives false.
        val regex = "^img_[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}\\.jpg\$"
        val pattern = Pattern.compile(regex)
        val matcher = query?.let { pattern.matcher(it) }
        return matcher?.matches() == true
    }

    /**
     * Checks config before auth, so the handler is called at most once, with a null response and
     * the first error found. A false result means the caller should not go on.
     */
    inline fun isSafe(handler: (ConverseResponse?, ConverseError?) -> Unit): Boolean {
        if (!isConfigurationValid()) {
            handler(
                null,
                ConverseError(
                    code = ConverseErrorCode.ERR_MISSING_CONFIG_PARAMS.code,
                    ConverseErrorCode.ERR_MISSING_CONFIG_PARAMS.message
                )
            )
            return false
        } else if (!isAuthParamsValid()) {
            handler(
                null,
                ConverseError(
                    code = ConverseErrorCode.ERR_MISSING_AUTH_PARAMS.code,
                    ConverseErrorCode.ERR_MISSING_AUTH_PARAMS.message
                )
            )
            return false
        }
        return true
    }

    /**
     * Uses the same check order as isSafe. The error callback and the analytics event both run
     * only when onCompletion is given; config and auth failures report different analytics event
     * types.
     */
    fun isSetupDone(config: ConverseConfiguration? = Converse.config, onCompletion: ((ConverseError?) -> Unit)? = null): Boolean {
        return if (!isConfigurationValid(config)) {
            onCompletion?.let {
                val error = ConverseError(ConverseErrorCode.ERR_MISSING_CONFIG_PARAMS.code, ConverseErrorCode.ERR_MISSING_CONFIG_PARAMS.message)
                it(error)
                AnalyticsUtils.sendAnalyticsEvent(
                    eventType = AnalyticsEventType.CHAT_LAUNCH_SETUP_ERROR,
                    data = AnalyticsErrorEventData(AnalyticsErrorPayload().getFromConverseChatError(error))
                )
            }
            false
        } else if (!isAuthParamsValid()) {
            onCompletion?.let {
                val error = ConverseError(ConverseErrorCode.ERR_MISSING_AUTH_PARAMS.code, ConverseErrorCode.ERR_MISSING_AUTH_PARAMS.message)
                it(error)
                AnalyticsUtils.sendAnalyticsEvent(
                    eventType = AnalyticsEventType.CHAT_LAUNCH_DEFAULTS_INIT_ERROR,
                    data = AnalyticsErrorEventData(AnalyticsErrorPayload().getFromConverseChatError(error))
                )
            }
            false
        } else {
            true
        }
    }

    fun isToday(whenInMillis: Long): Boolean {
        return DateUtils.isToday(whenInMillis)
    }

    /**
     * Shifts the time forward one day and asks whether that lands today. For example, 23:00
     * yesterday plus 24 hours is 23:00 today, so the result is true.
     */
    fun isYesterday(whenInMillis: Long): Boolean {
        return DateUtils.isToday(whenInMillis + DateUtils.DAY_IN_MILLIS)
    }

    /**
     * Rejects blank text and any text for which RestrictedWords.fromValue returns a non-null
     * value.
     */
    fun validateMessageText(message: String) = message.isNotBlank() && RestrictedWords.fromValue(message) == null
}
