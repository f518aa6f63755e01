/*
 * Wraps a username string as a separate type, kept through code shrinking.
 */
package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep

@Keep
@JvmInline
value class Username(val value: String)
