/*
 * Builds one OkHttpClient from four timeout settings when first asked and caches it. Every setter
 * clears the cache under the same lock, so the next read of client builds with the new values.
 * Clients already handed out keep their old timeouts.
 */
package me.lanleza.internal.infra.rest

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** One OkHttp client; changing a timeout makes a new one for the next requests. */
internal class HttpClientProviderImpl : HttpClientProvider {
    private var current: OkHttpClient? = null

    override val client: OkHttpClient
        get() = synchronized(this) {
            current ?: OkHttpClient.Builder()
                .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .build().also { current = it }
        }

    /**
     * The call timeout of 60 s bounds a whole call. Write, read and connect each default to 30 s.
     */
    override var callTimeoutMillis: Long = 60_000L
        set(value) = synchronized(this) { field = value; current = null }
    override var writeTimeoutMillis: Long = 30_000L
        set(value) = synchronized(this) { field = value; current = null }
    override var readTimeoutMillis: Long = 30_000L
        set(value) = synchronized(this) { field = value; current = null }
    override var connectTimeoutMillis: Long = 30_000L
        set(value) = synchronized(this) { field = value; current = null }
}
