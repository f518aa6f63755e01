/*
 * Gathers the settings the voice library needs from its host app. It extends several configuration
 * interfaces and leaves the IDs, extra headers and consumer name to implementers. It supplies
 * overridable defaults for endpoints, the HTTP client and the UI configuration.
 */
package com.miroro.voice.api

import com.miroro.voice.network.ClientConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

interface ConverseConfiguration : LocalStorageConfiguration, MaskSensitiveInfo,
    AnalyticsConfiguration, FileStorageConfiguration, PermissionsConfiguration,
    NsfwDetectorConfiguration, ChatDatabaseConfiguration {

    val verticalID: String

    val channelID: String

    fun wssRestEndpoint(): String {
        return "https://et.prod.retailer.example/v1/"
    }

    /**
     * @return endpoint of converse adapter.
     */
    fun endPoint(): String {
        return ClientConfig.CONVERSE_ADAPTER_ENDPOINT
    }

    /**
     * @return endpoint for sparky assistant
     */
    fun sparkyAssistantEndPoint(): String {
        return "https://www.retailer.example/api-proxy/service/iot/converse-adapter/v1/"
    }

    /**
     * Builds a new client on every call, with the ClientConfig interceptor added and 30-second
     * connect, read and write timeouts, so a caller that wants one shared client must keep the
     * result.
     */
    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(ClientConfig.getInterceptor())
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * @return additional request headers.
     */
    fun getAdditionalHeaders(): Map<String, String>?

    /**
     * Name of the consuming app.
     */
    fun getSdkConsumerName(): String

    /**
     * @return UIConfiguration required to create the predefined converse dialog.
     */
    fun getUiConfiguration(): UIConfiguration {
        return UIConfigurationImpl()
    }
}
