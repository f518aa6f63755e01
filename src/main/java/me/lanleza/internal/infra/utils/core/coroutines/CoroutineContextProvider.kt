package me.lanleza.internal.infra.utils.core.coroutines

import kotlin.coroutines.CoroutineContext
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Where the SDK runs its coroutines. */
interface CoroutineContextProvider : DiProvidable {
    val io: CoroutineContext

    /** A new context on a thread of its own, so work in it runs one piece at a time. */
    fun newSingleThreadCoroutineContext(): CoroutineContext
}
