package com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest

import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.data.RestServiceHelper
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import java.nio.charset.Charset
import kotlin.coroutines.d
import kotlin.text.a_2
import kotlin.v
import okhttp3.A
import okhttp3.D
import okhttp3.E
import okhttp3.F
import okhttp3.internal.b
import okhttp3.w
import okhttp3.y

/**
 * Stateless apart from TAG; every call builds its own request.
 */
internal object AnalyticClient {
  const val TAG = "AnalyticClient"

  private fun buildUrl(): String {
    return RestServiceHelper.analyticsUri()
  }

  private fun createRequestBody(payloadData: String): E {
    val jsonMediaType = w.a_2.a("application/json;charset=utf-8")
    // Without a charset in the media type, UTF-8 is used and appended to it
    val mediaCharset: Charset? = jsonMediaType.a(null)
    val mediaType = if (mediaCharset == null) w.a_2.b("$jsonMediaType; charset=utf-8") else jsonMediaType
    // The payload is encoded with the charset the media type declares, so the header and the bytes
    // agree.
    val charset: Charset = mediaCharset ?: a_2.b
    val bytes = payloadData.toByteArray(charset)
    b.c(bytes.size.toLong(), 0L, bytes.size.toLong())
    return D(mediaType, bytes.size, bytes, 0)
  }

  private fun getRequest(payloadData: String): A {
    val url = buildUrl()
    val requestBody = createRequestBody(payloadData)
    // Headers come from a fresh RestServiceHelper on each request; a null map means no extra
    // headers are added.
    val restService = RestServiceHelper()
    val headers: Map<String, String>? = restService.getHeaders()
    val builder = A.a_2()
    builder.h(url)
    builder.e("POST", requestBody)
    if (headers != null) {
      for (header in headers) {
        builder.a(header.key, header.value)
      }
    }
    return builder.b()
  }

  /**
   * Defaults to the shared OkHttp client. A caller may pass its own completion source to observe
   * the result.
   */
  suspend fun postBatch(
    payloadData: String,
    okHttpClient: y = WebServiceClient.singletonOkHttpClient,
    completionSource: TaskCompletionSource<ServiceResponse>? = null,
    continuationFun: ((d<ServiceResponse>) -> v)? = null
  ): F? {
    val request = getRequest(payloadData)
    // Without a caller-supplied source, each call gets its own, so results of separate batches
    // never mix.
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
   * Passed to executeCall as the parse step; it returns the same response object.
   */
  fun parseResponse(response: F): F {
    response.toString()
    return response
  }
}
