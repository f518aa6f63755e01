/*
 * Common shape of results that come from the network or are built locally, such as cancellations
 * and caught exceptions.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal sealed class HttpResponse(val code: Int, val isSuccess: Boolean, val message: String, val headers: Map<String, List<String>>, val cookies: List<HttpCookie>) {

    abstract fun bodyAsString(): String?
    abstract fun bodyAsByteArray(): ByteArray?

    abstract val contentSize: Long
}
