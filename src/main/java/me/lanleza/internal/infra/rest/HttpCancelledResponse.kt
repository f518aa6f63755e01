/*
 * Fixed response returned for a cancelled request, with code -1 and no headers, cookies or body
 * bytes.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal object HttpCancelledResponse : HttpResponse(-1, false, "HTTP request cancelled", emptyMap(), emptyList()) {
    override val contentSize: Long = 0L
    override fun bodyAsString(): String? = message
    override fun bodyAsByteArray(): ByteArray? = null
}
