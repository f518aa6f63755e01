/*
 * Builds a client-credentials token request and runs it through WebServiceClient.executeCall with
 * an OkHttp callback, an exception handler and a response parser. The callback settles a shared
 * TaskCompletionSource with a ServiceResponse. parseAuthResponse turns a successful body into an
 * AuthResponse via Jackson. When an emitter is present, failures become error events. The handler
 * and parser both return null on failure.
 */
package com.miroro.compassrnimpl.auth.iAM.client

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.compassSDK.R
import com.miroro.compassrnimpl.EventEmitter
import com.miroro.compassrnimpl.auth.iAM.models.AuthResponse
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Requests IAM tokens with the client-credentials grant from the token services that the
 * iam_token_url and iam_stage_token_url settings name. eventEmitter is optional; when it is null,
 * failures produce no events.
 */
class IAMAuthClient(private val context: Context, private val eventEmitter: EventEmitter?) {

    companion object {
        const val TAG = "IAMAuthClient"
    }

    private fun buildAuthUrl(isProd: Boolean): String {
        // When isProd is true it picks the production URL resource; when false it picks the
        // staging one.
        return context.getString(if (isProd) R.string.iam_token_url else R.string.iam_stage_token_url)
    }

    // Create the request body with proper form data
    private fun createRequestBody(consumerId: String, clientId: String): RequestBody {
        // The keys are those of the OAuth 2 client-credentials grant, and FormBody URL-encodes
        // each value.
        val formBody = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("client_id", consumerId)
            .add("client_secret", clientId)
            .build()

        return formBody
    }

    private fun getAuthRequest(consumerId: String, clientId: String, isProd: Boolean): Request {
        val url = buildAuthUrl(isProd)
        val requestBody = createRequestBody(consumerId, clientId)

        // The explicit content-type header names the same media type that FormBody already sets
        // for its body.
        return Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("wm_consumer.id", consumerId)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .build()
    }

    /**
     * Matches the handler shape that executeCall takes: it reports the exception message and
     * returns no Response.
     */
    private fun exceptionHandler(e: Exception): Response? {
        eventEmitter?.sendErrorEvent("IAMAuthClient Exception [${e.message}]")
        return null
    }

    internal fun parseAuthResponse(response: Response?): AuthResponse? {
        if (response == null) {
            return null
        }
        // isSuccessful covers HTTP 200–299. Any other status, such as a 401, is reported with the
        // response's description and yields null.
        return if (response.isSuccessful) {
            // string() reads the whole body at once. A response with no body reaches
            // parseResponseBody as null.
            parseResponseBody(
                response.body
                    ?.string()
            )
        } else {
            eventEmitter?.sendErrorEvent("IAMAuthClient Unsuccessful Response: $response")
            null
        }
    }

    private fun parseResponseBody(responseBody: String?): AuthResponse? {
        if (responseBody != null) {
            // Jackson maps the JSON onto AuthResponse. A malformed body throws from readValue, and
            // this method does not catch it.
            return WebServiceClient.objectMapper.readValue(
                responseBody,
                object : TypeReference<AuthResponse>() {}
            )
        } else {
            eventEmitter?.sendErrorEvent("IAMAuthClient: Null Response Body")
        }
        return null
    }

    /**
     * Requests an IAM auth token
     *
     * @param consumerId Consumer id, sent as client id and as consumer header
     * @param clientId Client secret sent in the form body
     */
    suspend fun getAuthToken(
        consumerId: String,
        clientId: String,
        isProd: Boolean,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null
    ): AuthResponse? {
        val request = getAuthRequest(consumerId, clientId, isProd)
        // When no source is passed, each call creates its own. The callback and executeCall then
        // settle and read the same task.
        val tcs = completionSource ?: TaskCompletionSource<ServiceResponse>()

        val authCallback = createResponseCallback(tcs)
        return WebServiceClient.executeCall(
            request,
            okHttpClient,
            authCallback,
            ::exceptionHandler,
            ::parseAuthResponse,
            tcs,
            continuationFun
        )
    }

    // Create response callback
    private fun createResponseCallback(
        taskCompletionSource: TaskCompletionSource<ServiceResponse>
    ) = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // setResult on an already completed TaskCompletionSource throws, so a late callback
            // only emits an event instead of settling the task again.
            if (!taskCompletionSource.task.isComplete) {
                // A transport failure settles with success=false and no response. onResponse, by
                // contrast, carries the response even for error status codes.
                taskCompletionSource.setResult(ServiceResponse(false))
            } else {
                eventEmitter?.sendErrorEvent("getAuthResponseCallback error")
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (!taskCompletionSource.task.isComplete) {
                taskCompletionSource.setResult(ServiceResponse(true, response))
            } else {
                eventEmitter?.sendLogEvent("getAuthResponseCallback success")
            }
        }
    }

}
