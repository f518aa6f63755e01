/*
 * Wraps a thrown exception as a failed response. Its code is -1, its message is the exception's
 * class name and its body text is the stack trace.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal class HttpExceptionResponse(val exception: Throwable) : HttpResponse(-1, false, exception::class.qualifiedName ?: "UncaughtException", emptyMap(), emptyList()) {
    override val contentSize: Long = 0L
    override fun bodyAsString(): String? = exception.stackTraceToString()
    override fun bodyAsByteArray(): ByteArray? = null
}
