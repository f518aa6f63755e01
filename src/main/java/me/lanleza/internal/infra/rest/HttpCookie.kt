/*
 * A parsed response cookie, holding its name, the raw header text and its expiry in epoch
 * milliseconds.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep

@Keep
internal data class HttpCookie(
    val name: String,
    val rawCookie: String,
    val expiresAtMillis: Long
)
