/*
 * Keeps the debug info manager's enabled flag in step with remote configuration and exposes that
 * manager's debug info. The first access to the object runs init, which starts a collection on the
 * IO context that applies the flag again on every config emission.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.debugInfo.DebugInfoManager
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager

object Internal {

    private val debugInfoManagerLazy: Lazy<DebugInfoManager> =
        di.inject(DebugInfoManager::class)

    private val remoteConfigManagerLazy: Lazy<RemoteConfigManager> =
        di.inject(RemoteConfigManager::class)

    private val coroutineContextProviderLazy: Lazy<CoroutineContextProvider> =
        di.inject(CoroutineContextProvider::class)

    init {
        // No reference to this scope is kept, so the collection lasts as long as the config flow
        // keeps it going.
        CoroutineScope(coroutineContextProviderLazy.value.io).launch {
            launch {
                remoteConfigManagerLazy.value.config
                    .collect { config ->
                        debugInfoManagerLazy.value.setEnabled(
                            config.realTime.misc.isDebugDataManagerEnabled()
                        )
                    }
            }
        }
    }

    val debugInfo get() = debugInfoManagerLazy.value.debugInfo
}
