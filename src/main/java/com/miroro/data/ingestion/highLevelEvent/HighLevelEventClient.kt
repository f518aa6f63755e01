/*
 * Fetches high-level events for a store and user from the compass service and decodes them.
 * getHighLevelEvent builds a GET request from buildItemDetailsUrl and RestServiceHelper headers.
 * It hands that request to WebServiceClient.executeCall with a callback that completes a
 * TaskCompletionSource and with parseResponse as the decoder. Parsing reads the body as a
 * GenericResponse and returns its payload list. Failures, unsuccessful statuses and empty payloads
 * all become null. getMetaData separately decodes a JSON object string into a map.
 */
package com.miroro.data.ingestion.highLevelEvent

import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.data.RestServiceHelper
import com.miroro.data.ingestion.highLevelEvent.models.GenericResponse
import com.miroro.data.ingestion.highLevelEvent.models.HighEventRequest
import com.miroro.data.ingestion.highLevelEvent.models.HighLevelResponse
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation

object HighLevelEventClient {

    val TAG: String = "HighLevelEvent"

    // Parses a string response body to a list of high level events.
    fun parseResponseBody(responseBody: String?): List<HighLevelResponse>? {
        return responseBody?.let {
            // A malformed body makes the whole function return null through the non-local return
            // in the catch, rather than throwing.
            val response = try {
                WebServiceClient.objectMapper.readValue(it, object : TypeReference<GenericResponse>() {})
            } catch (e: Exception) {
                return null
            }
            // An empty payload also becomes null, so this path never yields an empty list.
            getDataFromPayload(response)?.also { list ->
                list.toString()
            }
        }
    }

    // Parses an OkHttp Response to a list of high level events
    fun parseResponse(response: Response?): List<HighLevelResponse>? {
        // A null response and a non-2xx status both give null; the body is read only on success.
        return if (response == null) {
            null
        } else if (response.isSuccessful) {
            parseResponseBody(response.body?.string())
        } else {
            null
        }
    }

    // Creates a GET request for the high level events of the given request
    private fun getRequest(request: HighEventRequest): Request {
        val url = buildItemDetailsUrl(request)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        // Null headers, from missing auth data or an unknown token type, leave the request without
        // any headers.
        RestServiceHelper().getHeaders()?.let {
            for ((key, value) in it) {
                requestBuilder.addHeader(key, value)
            }
        }
        return requestBuilder.build()
    }

    /**
     * For store "5", userId "u1" and timestamp 1700, this gives base +
     * "/api-proxy/service/COMPASS/SERVICE/v1/event/5?userid=u1&timestamp=1700".
     */
    fun buildItemDetailsUrl(request: HighEventRequest): String {
        return RestServiceHelper.compassUri() + "/v1/event/" + request.store +
                "?userid=" + request.userId +
                "&timestamp=" + request.timestamp

    }

    private fun getDataFromPayload(payloadData: GenericResponse): List<HighLevelResponse>? {
        return payloadData.payload?.takeIf { it.isNotEmpty() }
    }

    /**
     * The completion source is completed at most once. A callback arriving after the task is
     * already complete is ignored, since setResult on a completed task throws.
     */
    private fun getItemResponseCallback(taskCompletionSource: TaskCompletionSource<ServiceResponse>): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!taskCompletionSource.task.isComplete) {
                    taskCompletionSource.setResult(ServiceResponse(false))
                } else {
                    HighLevelEventClient.TAG
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!taskCompletionSource.task.isComplete) {
                    // Any HTTP response counts as a result here, even an error status. The status
                    // is judged by parseResponse, which executeCall receives as the decoder.
                    taskCompletionSource.setResult(ServiceResponse(true, response))
                } else {
                    HighLevelEventClient.TAG
                }
            }
        }
    }

    /**
     * The OkHttp client, completion source and continuation hook can be injected. The defaults are
     * the shared client and a fresh completion source.
     */
    suspend fun getHighLevelEvent(
        request: HighEventRequest,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse>) -> Unit)? = null
    ): List<HighLevelResponse>? {
        // Without auth data no request is sent and the result is null.
        if (InternalCompassData.authData == null) {
            LocationIngestionClient.TAG
            return null
        } else {
            val request = getRequest(request).also {
                it.toString()
            }
            // A supplied completion source is reused, so the callback completes the caller's own
            // task.
            val taskCompletionSource = completionSource ?: TaskCompletionSource<ServiceResponse>()
            val callback = getItemResponseCallback(taskCompletionSource)
            return WebServiceClient.executeCall(
                request,
                okHttpClient,
                callback,
                WebServiceClient::exceptionHandler,
                this::parseResponse,
                taskCompletionSource,
                continuationFun
            )
        }
    }

    /**
     * Null or unparsable metadata gives an empty map instead of throwing. For example, {"a":1}
     * gives a map with key a mapped to 1.
     */
    fun getMetaData(metaData: String?): Map<String, Any?> {
        if (metaData != null) {
            return try {
                WebServiceClient.objectMapper.readValue(
                    metaData,
                    object : TypeReference<Map<String, Any?>>() {})
            } catch (e: Exception) {
                mapOf()
            }

        } else {
            return mapOf()
        }
    }
}
