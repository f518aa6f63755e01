/*
 * Supplies the shared OkHttp client together with adjustable call, write, read and connect
 * timeouts in milliseconds.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import okhttp3.OkHttpClient

@Keep
internal interface HttpClientProvider {
    val client: OkHttpClient
    var callTimeoutMillis: Long
    var writeTimeoutMillis: Long
    var readTimeoutMillis: Long
    var connectTimeoutMillis: Long
}
