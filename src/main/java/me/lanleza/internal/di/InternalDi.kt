/*
 * Binds the internal services to the SDK's global container. Each registration stores only a
 * factory, so nothing is built until that type's first get. Factories that call di.get resolve
 * their dependencies at that moment, so the order of these lines does not matter.
 */
package me.lanleza.internal.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManagerImpl
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.ofs.MapMetadataFetcher
import me.lanleza.internal.ofs.MapMetadataFetcherImpl
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.BuildingRepositoryImpl
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapImagesProviderImpl
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.internal.services.dataManager.map.MapRepositoryImpl
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.internal.services.sensorsManager.SensorsDataProviderImpl

/** The internal services' container: the SDK's one global container. */
internal val di: DependencyInjection get() = me.lanleza.ipssdk.base.di.di

/** Registers the internal services that the realtime module runs on (building and floor-map data, sensors, the device's location). */
internal fun initializeInternalDi(di: DependencyInjection) {
    // Registering a type again replaces its factory and drops any instance already made, so
    // running this function twice resets all six singletons.
    di.registerSingleton(BuildingRepository::class) { BuildingRepositoryImpl() }
    di.registerSingleton(MapMetadataFetcher::class) { MapMetadataFetcherImpl() }
    di.registerSingleton(MapImagesProvider::class) { MapImagesProviderImpl() }
    di.registerSingleton(MapRepository::class) { MapRepositoryImpl.newInstance(InternalConfig()) }
    // The constructor's argument type is inferred and looked up when this singleton is first
    // built, so that type must be registered by then.
    di.registerSingleton(SensorsDataProvider::class) { SensorsDataProviderImpl(di.get()) }
    // ContextProvider is not registered here. It must be in the container before
    // ReadOnlySystemLocationManager is first requested, or get throws IllegalStateException.
    di.registerSingleton(ReadOnlySystemLocationManager::class) { ReadOnlySystemLocationManagerImpl(di.get<ContextProvider>().context) }
}
