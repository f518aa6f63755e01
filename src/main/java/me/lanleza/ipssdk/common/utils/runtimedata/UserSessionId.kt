/*
 * Gives a session id String its own value type, compared by the wrapped value.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import androidx.annotation.Keep

@Keep
@JvmInline
value class UserSessionId(val value: String)
