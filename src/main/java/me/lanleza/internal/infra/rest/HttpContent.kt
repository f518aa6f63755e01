/*
 * Content types for request bodies. HttpRequestBody parses the value as an OkHttp media type when
 * it builds the body.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal enum class HttpContent(val value: String) {
    CONTENT_APPLICATION_JSON("application/json"),
    CONTENT_APPLICATION_JSON_UTF8("application/json; charset=utf-8"),
    CONTENT_OCTET_STREAM("application/octet-stream"),
    CONTENT_NONE("")
}
