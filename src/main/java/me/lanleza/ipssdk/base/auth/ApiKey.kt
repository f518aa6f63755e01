/*
 * Gives the API key string its own type, apart from other strings.
 */
package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep

@Keep
@JvmInline
value class ApiKey(val value: String)
