/*
 * Adapts an OkHttp response to HttpResponse. create copies the headers and parses each Set-Cookie
 * value into an HttpCookie, and the body readers cache what they read.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import okhttp3.Cookie
import okhttp3.Response

@Keep
internal class HttpNetworkResponse(val response: Response, headers: Map<String, List<String>>, cookies: List<HttpCookie>) :
        HttpResponse(response.code, response.isSuccessful, response.message, headers, cookies) {

    companion object {
        private const val RESPONSE_HEADER_SET_COOKIE = "Set-Cookie"
        fun create(response: Response): HttpNetworkResponse {
            val headers = response.headers.toMultimap()
            // Values that fail to parse or that throw are dropped, and a missing header yields an
            // empty list.
            val cookies: List<HttpCookie> = headers[RESPONSE_HEADER_SET_COOKIE]?.mapNotNull { rawCookie ->
                try {
                    Cookie.parse(response.request.url, rawCookie)?.let { cookie ->
                        HttpCookie(cookie.name, rawCookie, cookie.expiresAt)
                    }
                } catch (e: Exception) {
                    null
                }
            } ?: emptyList()
            return HttpNetworkResponse(response, headers, cookies)
        }
    }

    private var bodyStringCache: String? = null
    private var bodyByteArrayCache: ByteArray? = null
    override val contentSize: Long
        get() = response.body?.contentLength() ?: 0L

    /**
     * An OkHttp body can be consumed only once, so the first read is cached and later calls return
     * the cached value.
     */
    override fun bodyAsString(): String? {
        if (bodyStringCache == null) {
            bodyStringCache = response.body?.string()
        }
        return bodyStringCache
    }

    override fun bodyAsByteArray(): ByteArray? {
        if (bodyByteArrayCache == null) {
            bodyByteArrayCache = response.body?.bytes()
        }
        return bodyByteArrayCache
    }

    /**
     * Prints only the status fields; headers, cookies and the body are neither read nor printed.
     */
    override fun toString(): String {
        return "HttpResponse(code=$code, isSuccess=$isSuccess, message='$message')"
    }
}
