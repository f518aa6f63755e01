/*
 * Builds the header map sent with a websocket request from the current Converse auth params and
 * config. Each call creates a fresh correlation UUID. The call returns an empty map when no auth
 * params are set. Headers from the config's getAdditionalHeaders are merged in last.
 */
package com.miroro.voice.utils

import com.miroro.voice.Converse
import com.miroro.voice.api.TokenType

import java.util.UUID

internal class WebsocketHeaderGenerator {
    companion object {
        private const val WM_CONSUMER_ACCOUNT_ID = "WM_CONSUMER.ACCOUNT_ID"
        private const val WM_CONSUMER_AUTH_TOKEN = "WM_SEC.AUTH_TOKEN"
        private const val WM_CONSUMER_ID = "WM_CONSUMER.ID"
        private const val SPID = "SPID"
        private const val CORRELATION_ID = "CORRELATION_ID"
        private const val APP_VERSION = "APP_VERSION"
        private const val CHANNEL_ID = "CHANNEL_ID"
        private const val XOSEGMENT = "x-o-segment"
    }

    fun getRequestHeaders(): Map<String, String> {
        // Without authParams no headers are produced at all, not even Content-Type.
        val auth = Converse.authParams ?: return emptyMap()
        // A null account ID, auth token or channel ID is sent as an empty string rather than being
        // left out.
        val accountId = auth.accountID ?: ""
        val consumerId = auth.consumerID
        val authToken = auth.authToken ?: ""
        // IAM tokens go under WM_SEC.AUTH_TOKEN; every other token type sends the same token under
        // SPID.
        val authTokenKey = if (auth.tokenType == TokenType.IAM) WM_CONSUMER_AUTH_TOKEN else SPID
        val channelId = Converse.config?.channelID ?: ""

        val converseWebSocketHeaders = mutableMapOf(
            "Content-Type" to "application/json",
            "Message-Encoding-Type" to "text/url_encoded",
            WM_CONSUMER_ACCOUNT_ID to accountId,
            WM_CONSUMER_ID to consumerId,
            CORRELATION_ID to UUID.randomUUID().toString(),
            authTokenKey to authToken,
            APP_VERSION to "24.4.10",
            CHANNEL_ID to channelId,
            XOSEGMENT to "oaoh"

        )
        // putAll runs after the defaults, so an additional header with the same key replaces them;
        // for example, a supplied CHANNEL_ID overrides the config's channelID.
        Converse.config?.getAdditionalHeaders()?.let { converseWebSocketHeaders.putAll(it) }
        return converseWebSocketHeaders
    }
}
