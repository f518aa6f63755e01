/*
 * Request payloads held as either text or raw bytes. Each kind is converted to an OkHttp
 * RequestBody with the given content type.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Keep
internal sealed class HttpRequestBody {
    @Keep
    data class String(private val body: kotlin.String) : HttpRequestBody() {
        override fun toString(): kotlin.String = body

        override fun toRequestBody(contentType: HttpContent): RequestBody =
                body.toRequestBody(contentType.value.toMediaType())
    }

    @Keep
    class Bytes(private val body: ByteArray) : HttpRequestBody() {
        /**
         * Reports only the byte count, unlike the text variant, which prints the whole body.
         */
        override fun toString(): kotlin.String = "BytesRequestBody(size=${body.size} bytes)"

        override fun toRequestBody(contentType: HttpContent): RequestBody =
                body.toRequestBody(contentType.value.toMediaType())
    }

    abstract fun toRequestBody(contentType: HttpContent): RequestBody
}
