package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import okhttp3.Request

/** The SDK's HTTP client; failures come back as HttpResponse objects, never as exceptions. */
@Keep
internal interface RestService : DiProvidable {
    /** Sends a GET that [request] sets up (URL and any headers). */
    suspend fun get(request: (Request.Builder) -> Unit): HttpResponse

    /** Sends the request's body as JSON to its URL. */
    suspend fun post(request: RestRequest): HttpResponse
}
