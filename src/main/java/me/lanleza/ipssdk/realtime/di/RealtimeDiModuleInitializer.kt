/*
 * Registers the realtime SDK's services with the dependency-injection container under their
 * interface types, then hands the same container to the shared internal, positioning-engine and
 * navigation setup functions and finally to the base initializer. Each registration supplies a
 * factory lambda. Dependencies inside a factory are looked up through the global `sdkDi` accessor
 * rather than through the `di` parameter, so they are resolved when the factory runs. Several
 * interfaces are registered as lookups of another key, so both keys resolve to whatever the
 * container returns for the implementation key instead of building a second object. Proximity
 * event managers are the one case registered once per enum value, each under a name qualifier.
 */
package me.lanleza.ipssdk.realtime.di

import com.squareup.sqldelight.android.AndroidSqliteDriver
import me.lanleza.internal.di.initializeInternalDi
import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactory
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactoryImpl
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.powerManager.PowerManager
import me.lanleza.internal.infra.powerManager.PowerManagerAndroid
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.preloading.BuildingDataPreloader
import me.lanleza.internal.services.dataManager.preloading.DataPreloader
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManagerImpl
import me.lanleza.internal.services.dataManager.preloading.FloorTransitionsDataPreloader
import me.lanleza.internal.services.dataManager.preloading.MapGridPreloader
import me.lanleza.internal.services.dataManager.preloading.MapImagesPreloader
import me.lanleza.internal.services.dataManager.preloading.ObstaclesPreloader
import me.lanleza.internal.services.dataModel.geofence.GeofenceMetadataProvider
import me.lanleza.internal.services.dataModel.navigation.NavigationMetadataProvider
import me.lanleza.internal.services.dataModel.positioning.PositioningMetadataProvider
import me.lanleza.internal.services.dataModel.proximity.ProximityMetadataProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.BuildingGeofenceManagerImpl
import me.lanleza.internal.services.geofence.PolygonalGeofenceCalculator
import me.lanleza.internal.services.geofence.PolygonalGeofenceCalculatorImpl
import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitor
import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitorImpl
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSender
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSenderImpl
import me.lanleza.internal.services.systemStateManager.SystemStateManager
import me.lanleza.internal.services.systemStateManager.SystemStateManagerImpl
import me.lanleza.internal.services.systemStateManager.SystemStateProvider
import me.lanleza.ipssdk.base.di.DiModuleInitializer
import me.lanleza.ipssdk.base.di.di as sdkDi
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.common.services.elog.EngineSessionDataProvider
import me.lanleza.ipssdk.common.utils.SdkBuildData
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.RealtimeBuildDataImpl
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.ips.EngineSessionDataProviderImpl
import me.lanleza.ipssdk.realtime.ips.OnDeviceEngineAutoStopDetector
import me.lanleza.ipssdk.realtime.ips.OnDeviceEngineAutoStopDetectorImpl
import me.lanleza.ipssdk.realtime.ips.SdkNavigationPositioningProvider
import me.lanleza.ipssdk.realtime.ips.engine.ScheduledWorkImpl
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceChecker
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceCheckerImpl
import me.lanleza.ipssdk.realtime.ips.positioning.PositioningMetadataProviderImpl
import me.lanleza.ipssdk.realtime.ips.proximity.ProximityStatsManager
import me.lanleza.ipssdk.realtime.ips.proximity.ProximityStatsManagerImpl
import me.lanleza.ipssdk.realtime.ips.proximity.local.LocalProximityLocationResolverFactory
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventManager
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventManagerImpl
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventOrigin
import me.lanleza.ipssdk.realtime.services.rest.ContentRestService
import me.lanleza.ipssdk.realtime.services.rest.ContentRestServiceImpl
import me.lanleza.ipssdk.realtime.services.rest.MapsRestService
import me.lanleza.ipssdk.realtime.services.rest.MapsRestServiceImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingDatabase
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingDatabaseImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManagerImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingRestService
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingRestServiceImpl
import me.lanleza.ipssdk.realtime.utils.CoordinatesConverter
import me.lanleza.ipssdk.realtime.utils.CoordinatesConverterImpl
import me.lanleza.ipssdk.realtime.utils.RealtimeBuildData
import me.lanleza.ipssdk.realtime.wrappers.PositioningWrapper
import me.lanleza.ipssdk.realtime.wrappers.PositioningWrapperImpl
import me.lanleza.ipssdk.realtime.wrappers.ProximityWrapper
import me.lanleza.ipssdk.realtime.wrappers.ProximityWrapperImpl
import me.lanleza.navigation.common.NavigationManager
import me.lanleza.navigation.common.NavigationManagerImpl
import me.lanleza.navigation.common.NavigationPositionProvider
import me.lanleza.navigation.common.initializeNavigationDi
import me.lanleza.navigation.ondevice.navgraph.NavGraphPreloader
import me.lanleza.navigation.turnByTurn.TurnByTurnNavigationManager
import me.lanleza.navigation.turnByTurn.TurnByTurnNavigationManagerImpl
import me.lanleza.positioningengine.common.initializePositioningEngineDi
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporterFactory
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporterFactoryImpl
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManager
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManagerImpl
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManagerImpl
import me.lanleza.positioningengine.support.preloaders.MlModelPreloader
import me.lanleza.positioningengine.support.preloaders.OnDeviceEngineSessionPreloader

/**
 * Realtime module of the SDK's DI setup; the `moduleId` string is passed to `DiModuleInitializer`
 * to identify this module there.
 */
class RealtimeDiModuleInitializer : DiModuleInitializer(moduleId = "RealtimeDiModuleInitializer") {

    /**
     * Registration order inside this method only matters where a factory body reads another key
     * through `sdkDi`, and that read happens when the factory runs. The shared `initialize*Di`
     * helpers and `super.initialize` are called only after every realtime binding has been added.
     */
    override fun initialize(di: DependencyInjection) {
        // Implementations with no-argument constructors get their collaborators elsewhere, not
        // from this module.
        di.registerSingleton(SystemLocationManagerFactory::class) { SystemLocationManagerFactoryImpl() }
        di.registerSingleton(EngineSessionDataProvider::class) { EngineSessionDataProviderImpl() }
        di.registerSingleton(RealtimeBuildData::class) { RealtimeBuildDataImpl() }
        di.registerSingleton(CoordinatesConverter::class) { CoordinatesConverterImpl() }
        di.registerSingleton(ContentRestService::class) { ContentRestServiceImpl() }
        di.registerSingleton(MapsRestService::class) { MapsRestServiceImpl() }
        di.registerSingleton(ForegroundServiceMonitor::class) { ForegroundServiceMonitorImpl() }
        // The app state, event log and coroutine context come from bindings made outside this
        // method, presumably by the shared setup or the base module, so those keys must exist
        // before this factory is first invoked.
        di.registerSingleton(SystemStateManager::class) {
            SystemStateManagerImpl(
                appStateProvider = sdkDi.get(AppStateProvider::class),
                elog = sdkDi.get(ELog::class),
                coroutineContextProvider = sdkDi.get(CoroutineContextProvider::class)
            )
        }
        // Alias binding: a request for `SystemStateProvider` returns the object bound to
        // `SystemStateManager` rather than a new `SystemStateManagerImpl`, so readers of system
        // state and the manager share one state.
        di.registerSingleton(SystemStateProvider::class) { sdkDi.get(SystemStateManager::class) }
        di.registerSingleton(SupportEngineUploadManager::class) {
            // `configSdkType` is read once, when this factory runs, so a later change in
            // `SdkBuildData` is not seen by this instance. `ScheduledWorkImpl` is created here
            // directly and is not registered, so no other service can look it up.
            SupportEngineUploadManagerImpl(
                sdkType = sdkDi.get(SdkBuildData::class).configSdkType,
                scheduledWork = ScheduledWorkImpl()
            )
        }
        di.registerSingleton(SensorIssuesELogSender::class) {
            SensorIssuesELogSenderImpl(
                elog = sdkDi.get(ELog::class),
                timeProvider = sdkDi.get(TimeProvider::class)
            )
        }
        // The engine manager receives the upload manager through the container, so it uses the
        // instance registered above rather than creating its own.
        di.registerSingleton(SupportPositioningEngineManager::class) {
            SupportPositioningEngineManagerImpl(
                supportEngineUploadManager = sdkDi.get(SupportEngineUploadManager::class)
            )
        }
        di.registerSingleton(PowerManager::class) {
            // Needs the Android `Context` held by `ContextProvider`, so resolving `PowerManager`
            // fails if no context provider has been registered.
            PowerManagerAndroid(context = sdkDi.get(ContextProvider::class).context)
        }
        di.registerSingleton(LocationReporterFactory::class) { LocationReporterFactoryImpl() }
        // Note that the constructor parameter is named `contextProvider` but receives the
        // coroutine context provider, not the Android `ContextProvider`.
        di.registerSingleton(EventTaggingRestService::class) {
            EventTaggingRestServiceImpl(
                contextProvider = sdkDi.get(CoroutineContextProvider::class)
            )
        }
        di.registerSingleton(EventTaggingDatabase::class) {
            // SQLDelight's `AndroidSqliteDriver` opens, or on first use creates, the named SQLite
            // database file and applies `TaggingSqlDatabase.Schema` to a new file. Changing the
            // `name` string points the app at a different file and leaves previously stored
            // tagging events in the old one.
            EventTaggingDatabaseImpl(
                TaggingSqlDatabase(
                    driver = AndroidSqliteDriver(
                        schema = TaggingSqlDatabase.Schema,
                        context = sdkDi.get(ContextProvider::class).context,
                        name = "me.lanleza.ipssdk.realtime.database.tagging"
                    )
                ),
                logger = sdkDi.get(Logger::class),
                coroutineContextProvider = sdkDi.get(CoroutineContextProvider::class)
            )
        }
        // Combines the REST service and the local database registered just above with network
        // state, runtime data, remote config and logging. It resolves both tagging keys through
        // the container, so it shares their single instances.
        di.registerSingleton(EventTaggingManager::class) {
            EventTaggingManagerImpl(
                eventTaggingRestService = sdkDi.get(EventTaggingRestService::class),
                eventTaggingDatabase = sdkDi.get(EventTaggingDatabase::class),
                coroutineContextProvider = sdkDi.get(CoroutineContextProvider::class),
                networkManager = sdkDi.get(NetworkManager::class),
                runtimeDataProvider = sdkDi.get(CommonRuntimeDataProvider::class),
                remoteConfigManager = sdkDi.get(RemoteConfigManager::class),
                elog = sdkDi.get(ELog::class),
                logger = sdkDi.get(Logger::class)
            )
        }
        // `GeofenceMetadataProvider` on the next line aliases this binding, so the building
        // geofence manager and the geofence metadata consumers use one object.
        di.registerSingleton(BuildingGeofenceManager::class) { BuildingGeofenceManagerImpl() }
        di.registerSingleton(GeofenceMetadataProvider::class) {
            sdkDi.get(BuildingGeofenceManager::class)
        }
        di.registerSingleton(PositioningMetadataProvider::class) { PositioningMetadataProviderImpl() }
        // The manager receives two groups. The first is a flat list of preloaders: the on-device
        // engine session and the ML model. The second is a `BuildingDataPreloader` that wraps the
        // per-building preloaders. All preloaders are constructed here and are not registered
        // individually, so only this manager holds them.
        di.registerSingleton(DataPreloadingManager::class) {
            // `DataPreloader<*>` is a star projection, which lets preloaders with different
            // loaded-data types share one list.
            val fullDataPreloaders = listOf<DataPreloader<*>>(
                OnDeviceEngineSessionPreloader(),
                MlModelPreloader()
            )

            // The floor-transitions preloader is kept out of the building list and passed to
            // `BuildingDataPreloader` as its own argument.
            val floorTransitionsDataPreloader = FloorTransitionsDataPreloader()

            // Map images, map grid, obstacles and the navigation graph make up the
            // building-specific set that `BuildingDataPreloader` receives as
            // `buildingDataPreloaders`.
            val specificBuildingDataPreloaders = listOf<DataPreloader<*>>(
                MapImagesPreloader(),
                MapGridPreloader(),
                ObstaclesPreloader(),
                NavGraphPreloader()
            )

            // Adding a new preloader means choosing which of these two groups it belongs to, since
            // each group is handed to a different parameter.
            DataPreloadingManagerImpl(
                fullDataPreloaders = fullDataPreloaders,
                buildingSpecificDataPreloader = BuildingDataPreloader(
                    floorTransitionsDataPreloader = floorTransitionsDataPreloader,
                    buildingDataPreloaders = specificBuildingDataPreloaders
                )
            )
        }
        di.registerSingleton(NavigationManager::class) { NavigationManagerImpl() }
        // Alias binding: navigation metadata is served by the same object bound to
        // `NavigationManager`.
        di.registerSingleton(NavigationMetadataProvider::class) { sdkDi.get(NavigationManager::class) }
        di.registerSingleton(TurnByTurnNavigationManager::class) { TurnByTurnNavigationManagerImpl() }
        di.registerSingleton(SdkNavigationPositioningProvider::class) { SdkNavigationPositioningProvider() }
        // Alias binding: the navigation module's `NavigationPositionProvider` resolves to the
        // SDK's `SdkNavigationPositioningProvider`. This is how navigation code receives positions
        // from the realtime SDK without depending on that concrete class.
        di.registerSingleton(NavigationPositionProvider::class) { sdkDi.get(SdkNavigationPositioningProvider::class) }
        di.registerSingleton(ManualPositioningGeofenceChecker::class) { ManualPositioningGeofenceCheckerImpl() }
        // One proximity event manager per origin, registered under the origin's name
        ProximityEventOrigin.values().forEach { origin ->
            di.registerSingleton(ProximityEventManager::class, origin.name) {
                // The lambda captures the loop variable, so each registered factory builds a
                // manager bound to its own origin.
                ProximityEventManagerImpl(origin = origin)
            }
        }
        di.registerSingleton(LocalProximityLocationResolverFactory::class) { LocalProximityLocationResolverFactory() }
        di.registerSingleton(PositioningWrapper::class) { PositioningWrapperImpl() }
        di.registerSingleton(ProximityWrapper::class) { ProximityWrapperImpl() }
        di.registerSingleton(ProximityStatsManager::class) { ProximityStatsManagerImpl() }
        // Alias binding: proximity metadata requests return the object bound to
        // `ProximityStatsManager`, so the statistics it collects are the metadata that gets
        // reported.
        di.registerSingleton(ProximityMetadataProvider::class) { sdkDi.get(ProximityStatsManager::class) }
        di.registerSingleton(OnDeviceEngineAutoStopDetector::class) { OnDeviceEngineAutoStopDetectorImpl() }
        di.registerSingleton(PolygonalGeofenceCalculator::class) { PolygonalGeofenceCalculatorImpl() }
        // The internal, positioning-engine and navigation modules register their own bindings into
        // the same container after the realtime ones. The base initializer runs last.
        initializeInternalDi(di)
        initializePositioningEngineDi(di)
        initializeNavigationDi(di)
        super.initialize(di)
    }
}
