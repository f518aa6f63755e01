/*
 * Creates a new CoroutineScope on each call. Its context comes from
 * newSingleThreadCoroutineContext() on the CoroutineContextProvider fetched from di.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.CoroutineScope
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.ipssdk.base.di.di

internal object SingleThreadScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(
                context = di.get(class_ = CoroutineContextProvider::class).newSingleThreadCoroutineContext()
            )
    }
}
