/*
 * Wraps a domain string as its own type, retained under shrinking.
 */
package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep

@Keep
@JvmInline
value class Domain(val value: String)
