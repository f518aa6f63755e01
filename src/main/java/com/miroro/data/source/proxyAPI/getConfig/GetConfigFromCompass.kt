/*
 * Fetches the consumer and store configuration over HTTP and gives it back with every missing
 * setting filled in. getConfig builds a GET request from the request body and environment, and
 * hands it to WebServiceClient.executeCall together with a callback and a completion source that
 * share the same TaskCompletionSource, plus parseResponse as the parser. parseResponse reads the
 * body, Jackson maps it to ConfigResponse, and the payload is turned into ConfigResponseDetails
 * through the two default-filling helpers. A null response, a non-success status, a missing body
 * or payload, or any parse exception each yields null instead of details.
 */
package com.miroro.data.source.proxyAPI.getConfig

import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.data.Environments
import com.miroro.data.RestServiceHelper
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import com.miroro.data.source.proxyAPI.getConfig.models.CompassSpec
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigData
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigRequestBody
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigResponse
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigResponseDetails
import com.miroro.data.source.proxyAPI.getConfig.models.ConsumerConfig
import com.miroro.data.source.proxyAPI.getConfig.models.ConsumerSpec
import com.miroro.data.source.proxyAPI.getConfig.models.DeviceSpec
import com.miroro.data.source.proxyAPI.getConfig.models.StoreConfig
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object GetConfigFromCompass {
    const val TAG = "GetConfig"
    private const val OPERATING_SYSTEM = "android"

    /**
     * The query is joined as plain text without encoding, so store 42, consumerId "abc" and
     * timestamp 1000 give
     * ".../v1/config?store_id=42&consumer_id=abc&timestamp=1000&platform=android&sdk_version=...";
     * a null consumerId is written as the text "null".
     */
    private fun buildConfigUrl(config: ConfigRequestBody, env: Environments): String {
        val baseUrl = RestServiceHelper.compassUri(env)
        return "$baseUrl/v1/config" +
                "?store_id=${config.store}" +
                "&consumer_id=${config.consumerId}" +
                "&timestamp=${config.timestamp}" +
                "&platform=$OPERATING_SYSTEM" +
                "&sdk_version=1.6.48"
    }

    private fun createConfigResponseDetails(config: ConfigData): ConfigResponseDetails {
        return ConfigResponseDetails(
            consumerConfig = getConsumerConfig(config.consumerConfig),
            storeConfig = getStoreConfig(config.storeConfig)
        )
    }

    /**
     * No method is set on the builder, so OkHttp sends a GET; a null header map just adds no
     * headers.
     */
    private fun getConfigRequest(config: ConfigRequestBody, env: Environments): Request {
        val url = buildConfigUrl(config, env)
        Logger.logd(TAG, "url = $url")
        val headers = RestServiceHelper().getHeaders()
        return Request.Builder().apply {
            url(url)
            headers?.forEach {
                addHeader(it.key, it.value)
            }
        }.build()
    }

    // Fills every missing consumer setting with its default value
    private fun getConsumerConfig(consumerConfig: ConsumerConfig?): ConsumerConfig {
        // With a null consumerConfig the result has an empty consumerId, a device frequency of
        // 300, location turned on, a log frequency of 300, upload times of "0" and timestamps of
        // 0.
        return ConsumerConfig(
            consumerId = consumerConfig?.consumerId.orEmpty(),
            deviceSpec = consumerConfig?.deviceSpec ?: DeviceSpec(
                frequency = 300
            ),
            consumerSpec = consumerConfig?.consumerSpec ?: ConsumerSpec(
                getLocation = true
            ),
            compassSpec = consumerConfig?.compassSpec ?: CompassSpec(
                logFrequency = 300,
                logUploadStartTime = "0",
                logUploadEndTime = "0"
            ),
            createdAt = consumerConfig?.createdAt ?: 0,
            updatedAt = consumerConfig?.updatedAt ?: 0
        )
    }

    private fun getDataFromPayload(payloadData: ConfigResponse): ConfigData? {
        return payloadData.payload
    }

    // Fills every missing store setting with its default value
    private fun getStoreConfig(storeConfig: StoreConfig?): StoreConfig {
        // offset, analytics, batchInterval and heartbeatInterval have no default and stay null
        // when absent; sessionRefreshTime falls back to the FeatureProvider timer value read at
        // the time of this call.
        return StoreConfig(
            storeId = storeConfig?.storeId ?: 0,
            valid = storeConfig?.valid ?: false,
            geofenceRadius = storeConfig?.geofenceRadius ?: 250.0,
            latitude = storeConfig?.latitude ?: 0.0,
            longitude = storeConfig?.longitude ?: 0.0,
            createdAt = storeConfig?.createdAt ?: 0,
            updatedAt = storeConfig?.updatedAt ?: 0,
            sessionRefreshTime = storeConfig?.sessionRefreshTime ?: FeatureProvider.sessionRefreshTimer,
            bluedotEnabled = storeConfig?.bluedotEnabled ?: false,
            mapType = storeConfig?.mapType ?: "WalmartMap",
            offset = storeConfig?.offset,
            analytics = storeConfig?.analytics,
            batchInterval = storeConfig?.batchInterval,
            heartbeatInterval = storeConfig?.heartbeatInterval
        )
    }

    /**
     * A null body returns null straight away; any exception from Jackson or from building the
     * details is caught and ends in null as well.
     */
    private fun parseResponseBody(responseBody: String?): ConfigResponseDetails? {
        try {
            return responseBody?.let {
                val body = WebServiceClient.objectMapper.readValue(
                    it, object : TypeReference<ConfigResponse>() {})
                // A response without a payload gives null rather than a details object full of
                // defaults.
                getDataFromPayload(body)?.let { payloadData ->
                    createConfigResponseDetails(payloadData)
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
        return null
    }

    /**
     * If no completion source is passed, a fresh one is made, so the callback and executeCall
     * always share the same source; the result comes from executeCall, which gets parseResponse to
     * turn the Response into details.
     */
    suspend fun getConfig(
        auth: AuthParameters,
        configRequest: ConfigRequestBody,
        env: Environments,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse>) -> Unit)? = null
    ): ConfigResponseDetails? {
        val request = getConfigRequest(configRequest, env)
        val source = completionSource ?: TaskCompletionSource()
        val callback = WebServiceClient.getCallback(source)
        return WebServiceClient.executeCall(
            request = request,
            okHttpClient = okHttpClient,
            callback = callback,
            callExceptionHandler = WebServiceClient::exceptionHandler,
            parseResponseFunction = ::parseResponse,
            completionSource = source,
            continuationFun = continuationFun
        )
    }

    /**
     * Public so it can be passed as a function reference; only a non-null, successful (2xx)
     * response is parsed.
     */
    fun parseResponse(response: Response?): ConfigResponseDetails? {
        if (response == null) return null
        if (!response.isSuccessful) {
            return null
        }

        // OkHttp lets the body be read only once, so it is read here in full as a string before
        // parsing.
        val body = response.body?.string()
        return parseResponseBody(body)
    }
}
