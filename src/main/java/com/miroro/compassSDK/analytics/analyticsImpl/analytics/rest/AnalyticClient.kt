/*
 * Builds an HTTP POST carrying a JSON analytics payload and hands it to WebServiceClient to
 * execute. getRequest combines the analytics URI, a UTF-8 encoded body and any headers from
 * RestServiceHelper. postBatch passes that request to executeCall together with a callback, an
 * exception handler and parseResponse, and returns the Response that executeCall yields, which may
 * be null.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest

import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.data.RestServiceHelper
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.checkOffsetAndCount

internal object AnalyticClient {
  const val TAG = "AnalyticClient"

  private fun buildUrl(): String {
    return RestServiceHelper.analyticsUri()
  }

  private fun createRequestBody(payloadData: String): RequestBody {
    val jsonMediaType = "application/json;charset=utf-8".toMediaType()
    // Without a charset in the media type, UTF-8 is used and appended to it
    val mediaCharset: Charset? = jsonMediaType.charset(null)
    // The literal already names charset=utf-8, so charset() finds it and the media type is used as
    // is; the rebuilt string only applies to a type that lacks a charset.
    val mediaType = if (mediaCharset == null) "$jsonMediaType; charset=utf-8".toMediaType() else jsonMediaType
    val charset: Charset = mediaCharset ?: Charsets.UTF_8
    val bytes = payloadData.toByteArray(charset)
    // Offset 0 with a count equal to the array length always lies inside the array, so this check
    // passes before the whole array is wrapped.
    checkOffsetAndCount(bytes.size.toLong(), 0L, bytes.size.toLong())
    return bytes.toRequestBody(mediaType, 0, bytes.size)
  }

  private fun getRequest(payloadData: String): Request {
    val url = buildUrl()
    val requestBody = createRequestBody(payloadData)
    val restService = RestServiceHelper()
    val headers: Map<String, String>? = restService.getHeaders()
    val builder = Request.Builder()
    builder.url(url)
    builder.method("POST", requestBody)
    // A null header map sends the request with no extra headers.
    if (headers != null) {
      for (header in headers) {
        builder.addHeader(header.key, header.value)
      }
    }
    return builder.build()
  }

  suspend fun postBatch(
    payloadData: String,
    okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
    completionSource: TaskCompletionSource<ServiceResponse>? = null,
    continuationFun: ((Continuation<ServiceResponse>) -> Unit)? = null
  ): Response? {
    val request = getRequest(payloadData)
    // Reuses the caller's completion source when one is given, and otherwise creates a new one
    // that only this call sees.
    val source = completionSource ?: TaskCompletionSource()

    return WebServiceClient.executeCall(
      request,
      okHttpClient,
      WebServiceClient.getCallback(source),
      WebServiceClient::exceptionHandler,
      AnalyticClient::parseResponse,
      source,
      continuationFun,
    )
  }

  /**
   * Passed to executeCall as the parser, and returns the response unchanged.
   */
  fun parseResponse(response: Response?): Response? {
    response?.toString()
    return response
  }
}
