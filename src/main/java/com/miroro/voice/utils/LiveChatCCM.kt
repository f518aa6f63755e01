/*
 * Reads live chat settings by key through BaseCCM's getCCMDataForKey and falls back to a fixed
 * default when no entry or no field is present. Numeric settings take the entry's limit and
 * switches take its value. Every getter repeats the lookup on each read. LiveChatCCMKeys supplies
 * the lookup strings and the companion supplies the fallbacks. Only the application context is
 * handed to BaseCCM, and a null context stays null.
 */
package com.miroro.voice.utils

import android.content.Context
import com.miroro.voice.model.CCMData

/**
 * [LiveChatCCM] provides methods to fetch LiveChat related CCM Data
 *
 * @property autoPurgeDaysLimit return maximum number of days conversations can be stored in locally.
 *
 * @property chatFetchLimit limit count for fetching chat messages.
 *
 * @property chatPollingTimeout is the timeout value for polling the chat messages.
 *
 * @property isAgentChatEnabled returns true is agent chat is enabled, false otherwise.
 *
 * @property isChatCacheEnabled returns true is chat caching is enabled, false otherwise.
 *
 * @property isCustomerChatEnabled returns true is customer chat is enabled, false otherwise.
 *
 * @property isResendEnabled returns true is chat message resend is enabled, false otherwise.
 *
 * @property isShopperChatEnabled returns true is shopper chat is enabled, false otherwise.
 *
 */
class LiveChatCCM internal constructor(context: Context?) : BaseCCM(context?.applicationContext) {
    /**
     * The string, not the constant name, is what gets looked up. Renaming a constant changes
     * nothing, while editing a string points the getter at another entry.
     */
    enum class LiveChatCCMKeys(val key: String) {
        CCM_KEY_COMMS_PUSH_ENABLED("livechat.comms.push.enabled"),
        CCM_KEY_SMART_COMM_PUSH_ENABLED("livechat.smart.comm.push.enabled"),
        CCM_KEY_AGENT_CHAT_ENABLED("livechat.agent.chat.enabled"),
        CCM_KEY_CUSTOMER_CHAT_ENABLED("livechat.customer.chat.enabled"),
        CCM_KEY_SHOPPER_CHAT_ENABLED("livechat.shopper.chat.enabled"),
        CCM_KEY_CHAT_CACHE_ENABLED("livechat.localCaching.enabled"),
        CCM_KEY_RESEND_ENABLED("livechat.retry.enabled"),
        CCM_KEY_AUTO_PURGE_DAYS_LIMIT("livechat.localCaching.convExpiryInDays"),
        CCM_KEY_CHAT_FETCH_LIMIT("livechat.fetch.limit"),
        CCM_KEY_CHAT_POLLING_TIMEOUT("livechat.chat.polling.timeout"),
        CCM_KEY_CHAT_ON_WEBSOCKET_ENABLED("livechat.websocket.enabled"),
        CCM_KEY_CHATBOT_ENABLED("livechat.chatbot.enabled"),
        CCM_KEY_CHATBOT_INACTIVITY_DURATION_MINS("livechat.chatbot.inactivity.durationMins"),
        CCM_KEY_CHAT_IMAGE_SHARING("livechat.imageSharing.enabled"),
        CCM_KEY_CHAT_IMAGE_UPLOAD_ENABLED_FOR_GLASS("livechat.glass.imageUpload.enabled");
    }

    /**
     * Numeric defaults are Doubles because the getters that fall back to them are typed Double.
     * Switches default to on, except websocket chat, chatbot, image sharing and glass upload,
     * which stay off until an entry turns them on.
     */
    companion object LiveChatCCMDefaults {
        const val CHAT_FETCH_LIMIT = 100.0
        const val CHAT_POLLING_TIMEOUT = 30.0
        const val AUTO_PURGE_DAYS_LIMIT = 5.0
        const val CHATBOT_INACTIVITY_DURATION_MINS = 30.0
        const val CHAT_RESEND_ENABLED = true
        const val AGENT_CHAT_ENABLED = true
        const val CHAT_CACHE_ENABLED = true
        const val CUSTOMER_CHAT_ENABLED = true
        const val SHOPPER_CHAT_ENABLED = true
        const val CHAT_ON_WEBSOCKET_ENABLED = false
        const val COMMS_PUSH_ENABLED = true
        const val SMART_COMM_PUSH_ENABLED = true
        const val CHATBOT_ENABLED = false
        const val CHAT_IMAGE_SHARING_ENABLED = false
        const val CHAT_IMAGE_UPLOAD_ENABLED_FOR_GLASS = false
    }

    /**
     * The elvis covers two cases: no entry for the key, or an entry whose limit is null. Either
     * way this reads 5.0.
     */
    val autoPurgeDaysLimit: Double
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_AUTO_PURGE_DAYS_LIMIT.key)?.limit ?: LiveChatCCMDefaults.AUTO_PURGE_DAYS_LIMIT

    /**
     * Returned as a Double, e.g. 100.0 when unset, so callers wanting a count must convert it.
     */
    val chatFetchLimit: Double
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_FETCH_LIMIT.key)?.limit ?: LiveChatCCMDefaults.CHAT_FETCH_LIMIT

    /**
     * No unit is applied here; the number is passed on as stored, 30.0 when unset.
     */
    val chatPollingTimeout: Double
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_POLLING_TIMEOUT.key)?.limit ?: LiveChatCCMDefaults.CHAT_POLLING_TIMEOUT

    val chatbotInactivityDurationMins: Double
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHATBOT_INACTIVITY_DURATION_MINS.key)?.limit ?: LiveChatCCMDefaults.CHATBOT_INACTIVITY_DURATION_MINS

    /**
     * An entry present with a null value still yields the default true, so only an explicit false
     * turns this off.
     */
    val isAgentChatEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_AGENT_CHAT_ENABLED.key)?.value ?: LiveChatCCMDefaults.AGENT_CHAT_ENABLED

    val isChatCacheEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_CACHE_ENABLED.key)?.value ?: LiveChatCCMDefaults.CHAT_CACHE_ENABLED

    /**
     * Defaults to false, so chat stays off the websocket unless an entry sets it to true.
     */
    val isChatOnWebSocketEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_ON_WEBSOCKET_ENABLED.key)?.value ?: LiveChatCCMDefaults.CHAT_ON_WEBSOCKET_ENABLED

    val isChatbotEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHATBOT_ENABLED.key)?.value ?: LiveChatCCMDefaults.CHATBOT_ENABLED

    val isCustomerChatEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CUSTOMER_CHAT_ENABLED.key)?.value ?: LiveChatCCMDefaults.CUSTOMER_CHAT_ENABLED

    val isImageSharingEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_IMAGE_SHARING.key)?.value ?: LiveChatCCMDefaults.CHAT_IMAGE_SHARING_ENABLED

    val isImageUploadEnabledForGlass: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_CHAT_IMAGE_UPLOAD_ENABLED_FOR_GLASS.key)?.value ?: LiveChatCCMDefaults.CHAT_IMAGE_UPLOAD_ENABLED_FOR_GLASS

    val isResendEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_RESEND_ENABLED.key)?.value ?: LiveChatCCMDefaults.CHAT_RESEND_ENABLED

    val isShopperChatEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_SHOPPER_CHAT_ENABLED.key)?.value ?: LiveChatCCMDefaults.SHOPPER_CHAT_ENABLED

    val isCommsPushEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_COMMS_PUSH_ENABLED.key)?.value ?: LiveChatCCMDefaults.COMMS_PUSH_ENABLED

    /**
     * Same lookup as isCommsPushEnabled but under its own key, so the two push switches can
     * differ.
     */
    val isSmartCommPushEnabled: Boolean
        get() = getCCMDataForKey(LiveChatCCMKeys.CCM_KEY_SMART_COMM_PUSH_ENABLED.key)?.value ?: LiveChatCCMDefaults.SMART_COMM_PUSH_ENABLED
}
