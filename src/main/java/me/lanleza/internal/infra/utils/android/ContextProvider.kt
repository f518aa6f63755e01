/*
 * Exposes one Android Context to callers that depend on this interface rather than on a concrete
 * source.
 */
package me.lanleza.internal.infra.utils.android

import android.content.Context

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface ContextProvider : DiProvidable {
    val context: Context
}
