/*
 * Content encodings paired with their header values; only gzip is defined.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
enum class HttpEncoding(val value: String) {
    GZIP("gzip")
}
