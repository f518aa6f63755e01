package me.lanleza.ipssdk.base

import android.content.Context
import me.lanleza.internal.infra.utils.android.ContextProvider

/** Hands out the application context stored at start-up (IPSCommonInitProvider). */
internal class ContextProviderImpl : ContextProvider {
    override val context: Context
        get() = globalContext ?: throw IllegalStateException("The SDK has no context yet")
}
