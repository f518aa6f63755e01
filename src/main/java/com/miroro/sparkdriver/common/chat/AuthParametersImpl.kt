package com.miroro.sparkdriver.common.chat

import android.content.res.Resources
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.voice.api.AuthParameters
import com.miroro.voice.api.TokenType
import com.miroro.voice.view.chat.ChatType

/**
 * Defining the authentication parameters, one of the overrides that needs to be done for the [AuthParameters] of the Chat Config
 */
class AuthParametersImpl(
    private val localAuthenticationData: LocalAuthenticationData,
    private val driverRepository: DriverRepository,
    private val chatType: ChatType,
    private val resources: Resources
) : AuthParameters {

    /**
     * @return the IAM token of the current user, or an empty string if there is none
     */
    override fun getAuthToken() = localAuthenticationData.getCurrentUser()?.authToken.orEmpty()

    /**
     * @return the driver's user ID, or an empty string if there is none
     */
    override fun getAccountID() = driverRepository.driver?.driverUserId.orEmpty()

    /**
     * @return the consumer ID for agent and bot chats, or the customer consumer ID otherwise
     */
    override fun getConsumerID(): String = when(chatType) {
        // AGENT and BOT chats share the agent consumer ID. Every other chat type, including
        // SHOPPER, falls to the customer one. ConverseConfigurationImpl.getVerticalID groups the
        // same types, so a new ChatType should be sorted the same way in both places.
        ChatType.AGENT, ChatType.BOT -> resources.getString(R.string.agent_consumer_id)
        else -> resources.getString(R.string.customer_consumer_id)
    }

    // Returning TokenType.IAM as we are using an IAM token
    override fun getTokenType() = TokenType.IAM
}
