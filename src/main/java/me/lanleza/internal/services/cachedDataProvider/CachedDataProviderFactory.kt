package me.lanleza.internal.services.cachedDataProvider

import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider

/** Makes the providers that keep server data in the persistent storage; none is asked for yet. */
internal class CachedDataProviderFactory(
    private val persistentStorage: PersistentStorage,
    private val timeProvider: TimeProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : DiProvidable
