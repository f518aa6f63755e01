package me.lanleza.internal.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManagerImpl
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.BuildingRepositoryImpl
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.internal.services.sensorsManager.SensorsDataProviderImpl

/** The internal services' container: the SDK's one global container. */
internal val di: DependencyInjection get() = me.lanleza.ipssdk.base.di.di

/** Registers the internal services that the realtime module runs on (building data, sensors, the device's location). */
internal fun initializeInternalDi(di: DependencyInjection) {
    di.registerSingleton(BuildingRepository::class) { BuildingRepositoryImpl() }
    di.registerSingleton(SensorsDataProvider::class) { SensorsDataProviderImpl(di.get()) }
    di.registerSingleton(ReadOnlySystemLocationManager::class) { ReadOnlySystemLocationManagerImpl(di.get<ContextProvider>().context) }
}
