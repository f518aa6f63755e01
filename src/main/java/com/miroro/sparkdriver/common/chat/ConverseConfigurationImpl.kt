/*
 * Supplies the chat SDK's converse settings for one chat type. Agent and bot chats get one
 * vertical ID and every other type gets the other, while the channel ID and the SDK consumer name
 * share a single constant. Both endpoint methods check the flavor getter, and on the prod flavor
 * they fetch server URLs from string resources through the application instance, so that instance
 * must exist before either method is called.
 */
package com.miroro.sparkdriver.common.chat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.view.chat.ChatType

private const val CONVERSE_DEV_ENDPOINT = "https://api.stg.example/api-proxy/service/iot/converse-adapter/v1/"
private const val CONVERSE_DEV_WSS_REST_ENDPOINT = "https://wss.stg.example/converse-wss/chat/v1/"
private const val SPARKBOT_AGENT = "sparkbot_agent"
private const val SPARKBOT_DRIVER = "sparkbot_customer"
private const val CONSUMER_NAME = "SPARK_APP_ANDROID"
private const val PROD_FLAVOR = "prod"

class ConverseConfigurationImpl(
    private val chatType: ChatType
) : ConverseConfiguration {

    val flavor: String
        get() = PROD_FLAVOR

    override val verticalID: String get() = when (chatType) {
        // AGENT and BOT share the agent vertical, and every other ChatType, SHOPPER included, maps
        // to the customer one.
        ChatType.AGENT, ChatType.BOT -> SPARKBOT_AGENT
        else -> SPARKBOT_DRIVER
    }

    override val channelID: String get() = CONSUMER_NAME

    /**
     * Returns null rather than an empty map, so callers must allow for a missing header map.
     */
    override fun getAdditionalHeaders(): Map<String, String>? = null

    override fun getSdkConsumerName(): String = CONSUMER_NAME

    /**
     * The prod flavor takes both endpoints from the app's server settings (string resources, like
     * rest_server_url). Any other flavor switches both endpoint methods to the staging constants
     * together.
     */
    override fun endPoint(): String =
        if (flavor == PROD_FLAVOR) SparkDriverApplication.instance.getString(R.string.converse_server_url) else CONVERSE_DEV_ENDPOINT

    override fun wssRestEndpoint(): String =
        if (flavor == PROD_FLAVOR) SparkDriverApplication.instance.getString(R.string.chat_server_url) else CONVERSE_DEV_WSS_REST_ENDPOINT
}
