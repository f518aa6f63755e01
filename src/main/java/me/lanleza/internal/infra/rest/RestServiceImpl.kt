/*
 * Sends GET and JSON POST requests through HttpClientProvider's current client and turns every
 * outcome into an HttpResponse. execute times each call with TimeProvider and maps exceptions to
 * response objects instead of rethrowing. It logs the result when a logger is set, then passes the
 * URL, response and duration to RestRequestsReporter.
 */
package me.lanleza.internal.infra.rest

import kotlinx.coroutines.CancellationException
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import okhttp3.Request

/**
 * Sends requests with the provider's OkHttp client. A cancelled call gives HttpCancelledResponse
 * and a failed one HttpExceptionResponse; every finished request is reported with its duration.
 */
internal class RestServiceImpl(
    private val httpClientProvider: HttpClientProvider,
    private val requestsReporter: RestRequestsReporter,
    private val timeProvider: TimeProvider
) : RestService {
    var logger: Logger? = null

    /**
     * The lambda must set a URL, or build throws before execute runs; that exception reaches the
     * caller and is not reported.
     */
    override suspend fun get(request: (Request.Builder) -> Unit): HttpResponse =
        execute(Request.Builder().get().also(request).build())

    override suspend fun post(request: RestRequest): HttpResponse = execute(
        Request.Builder().url(request.url)
            .post(HttpRequestBody.String(request.body.toJsonElement().toString()).toRequestBody(HttpContent.CONTENT_APPLICATION_JSON_UTF8))
            .build()
    )

    private suspend fun execute(request: Request): HttpResponse {
        val start = timeProvider.currentTimeMillis
        val response = try {
            HttpNetworkResponse.create(httpClientProvider.client.newCall(request).await())
        } catch (e: CancellationException) {
            HttpCancelledResponse
        } catch (e: Exception) {
            HttpExceptionResponse(e)
        }
        logger?.d(TAG, "${request.method} ${request.url} -> $response")
        // The duration is wall-clock time from before the call until after the response is mapped:
        // a start of 1000 and an end of 1250 report 250.
        requestsReporter.onRequestFinished(request.url.toString(), response, timeProvider.currentTimeMillis - start)
        return response
    }

    private companion object {
        const val TAG = "RestService"
    }
}
