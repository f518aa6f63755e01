/*
 * Fixed failure for unauthorized requests. Its code of -401 keeps it apart from real HTTP
 * statuses, which are positive.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal object HttpUnauthorizedResponse : HttpResponse(-401, false, "Unauthorized", emptyMap(), emptyList()) {
    override val contentSize: Long = 0L
    override fun bodyAsString(): String? = message
    override fun bodyAsByteArray(): ByteArray? = null
}
