/*
 * Fills a dependency-injection container with the SDK's base singletons, each given as a factory
 * lambda rather than a ready instance. The storage entry depends on the context provider entry in
 * the same container, so both are registered here before storage can be resolved.
 */
package me.lanleza.ipssdk.base.di

import androidx.annotation.Keep
import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.persistentStorage.PersistentStorageFactory
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.ipssdk.base.ContextProviderImpl
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigDataGenerator
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigDataGeneratorImpl
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManagerImpl
import me.lanleza.ipssdk.base.rest.LanlezaApiProviderImpl
import me.lanleza.ipssdk.base.rest.SdkLanlezaApiProvider

@Keep
internal fun initializeSdkBaseDi(di: DependencyInjection) {
    // Entries are keyed by the interface class, so lookups must use these interface types rather
    // than the implementations.
    di.registerSingleton(ContextProvider::class, factory = { ContextProviderImpl() })
    di.registerSingleton(RemoteConfigDataGenerator::class, factory = { RemoteConfigDataGeneratorImpl() })
    di.registerSingleton(RemoteConfigManager::class, factory = { RemoteConfigManagerImpl() })
    // The LanlezaApiProvider registration below returns this provider, looked up in the global
    // container.
    di.registerSingleton(SdkLanlezaApiProvider::class, factory = { LanlezaApiProviderImpl() })
    // Resolved from the global SDK container, not from the one passed in
    di.registerSingleton(LanlezaApiProvider::class, factory = { me.lanleza.ipssdk.base.di.di.get(SdkLanlezaApiProvider::class) })
    // Resolves the context from the passed container, unlike the LanlezaApiProvider entry above.
    di.registerSingleton(PersistentStorage::class, factory = { PersistentStorageFactory.create(di.get<ContextProvider>().context) })
}
