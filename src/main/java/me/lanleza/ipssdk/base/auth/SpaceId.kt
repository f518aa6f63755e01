/*
 * Wraps a space identifier string so it isn't mixed with other strings.
 */
package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep

@Keep
@JvmInline
value class SpaceId(val value: String)
