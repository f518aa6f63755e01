/*
 * Wraps a token string as a distinct type, retained by @Keep.
 */
package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep

@Keep
@JvmInline
value class Token(val value: String)
