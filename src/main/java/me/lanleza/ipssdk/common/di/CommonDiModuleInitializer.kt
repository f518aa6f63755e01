/*
 * Wires the SDK's shared services into a dependency-injection container by registering one
 * singleton factory per interface. The base SDK registrations and the logger are set up first, and
 * the base initializer's own step runs last. Most factories resolve their dependencies from the
 * imported global container (globalDi) rather than the passed-in one, so they depend on that
 * container holding the same registrations. Several entries are layered: an authenticated REST
 * service wraps the unauthenticated one, the metrics reporter feeds REST request reporting, and
 * the sensor metadata provider is served by the support sensors manager.
 */
package me.lanleza.ipssdk.common.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.networkManager.NetworkManagerAndroid
import me.lanleza.internal.infra.rest.HttpClientProvider
import me.lanleza.internal.infra.rest.HttpClientProviderImpl
import me.lanleza.internal.infra.rest.RestRequestsReporter
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.rest.RestServiceImpl
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.android.HandlerFactory
import me.lanleza.internal.infra.utils.android.HandlerFactoryImpl
import me.lanleza.internal.infra.utils.android.OsDataImpl
import me.lanleza.internal.infra.utils.android.TimeProviderImpl
import me.lanleza.internal.infra.utils.android.WakeLockFactory
import me.lanleza.internal.infra.utils.android.WakeLockFactoryImpl
import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.android.appState.AppStateProviderImpl
import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.OsData
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.auth.AuthenticatedRestServiceImpl
import me.lanleza.internal.services.auth.UnauthenticatedRestService
import me.lanleza.internal.services.auth.UnauthenticatedRestServiceImpl
import me.lanleza.internal.services.cachedDataProvider.CachedDataProviderFactory
import me.lanleza.internal.services.dataModel.auth.UserSessionIdProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.elog.Metric
import me.lanleza.internal.services.elog.MetricImpl
import me.lanleza.internal.services.elog.MetricRestRequestReporter
import me.lanleza.internal.services.sensorsManager.SystemSensorManager
import me.lanleza.internal.services.sensorsManager.SystemSensorManagerImpl
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter
import me.lanleza.internal.services.sensorsManager.support.SensorsDataProviderFactory
import me.lanleza.internal.services.sensorsManager.support.SensorsDataProviderFactoryImpl
import me.lanleza.internal.services.sensorsManager.support.SensorsManagerMetadataProvider
import me.lanleza.internal.services.sensorsManager.support.SupportSensorsManager
import me.lanleza.internal.services.sensorsManager.support.SupportSensorsManagerImpl
import me.lanleza.ipssdk.base.DeviceIdProviderImpl
import me.lanleza.ipssdk.base.di.DiModuleInitializer
import me.lanleza.ipssdk.base.di.di as globalDi
import me.lanleza.ipssdk.base.di.initializeSdkBaseDi
import me.lanleza.ipssdk.common.CommonBuildDataImpl
import me.lanleza.ipssdk.common.database.CommonDatabaseDriverProviderImpl
import me.lanleza.ipssdk.common.ips.EmptyTimeJumpReporter
import me.lanleza.ipssdk.common.services.buildings.BuildingsManager
import me.lanleza.ipssdk.common.services.buildings.BuildingsManagerImpl
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseServiceImpl
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider
import me.lanleza.ipssdk.common.services.database.TimeJumpsDatabaseService
import me.lanleza.ipssdk.common.services.database.TimeJumpsDatabaseServiceImpl
import me.lanleza.ipssdk.common.services.elog.ELogIOManager
import me.lanleza.ipssdk.common.services.elog.ELogIOManagerImpl
import me.lanleza.ipssdk.common.services.elog.SdkELog
import me.lanleza.ipssdk.common.services.geofencing.LiveGeofenceManager
import me.lanleza.ipssdk.common.services.geofencing.LiveGeofenceManagerImpl
import me.lanleza.ipssdk.common.services.os.TimeJumpReporterImpl
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestService
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestServiceImpl
import me.lanleza.ipssdk.common.utils.SdkBuildData
import me.lanleza.ipssdk.common.utils.Utils
import me.lanleza.ipssdk.common.utils.UtilsImpl
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProviderImpl
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionIdProviderImpl

/**
 * Takes part in DI setup through the DiModuleInitializer contract, named by the string passed to
 * the base constructor.
 */
internal class CommonDiModuleInitializer : DiModuleInitializer("CommonDiModuleInitializer") {
    private companion object {}

    /**
     * Builds its result only by side effects on di, and registration order follows call order.
     * Factories that call globalDi.get() resolve types through Kotlin's type inference from the
     * constructor parameter, so changing a constructor signature silently changes which
     * registration is looked up.
     */
    override fun initialize(di: DependencyInjection) {
        // Runs the base SDK registrations before anything here, so types this module relies on,
        // such as ContextProvider, are registered first.
        initializeSdkBaseDi(di)
        initializeLogger(di)

        // Reads the Android context from the ContextProvider registered earlier, using the local
        // di rather than globalDi.
        di.registerSingleton<OsData> { OsDataImpl(di.get<ContextProvider>().context) }
        di.registerSingleton<CoroutineContextProvider> { DefaultCoroutineContextProvider() }
        di.registerSingleton<DeviceIdProvider> { DeviceIdProviderImpl() }
        // The first argument's type is inferred from CommonBuildDataImpl's constructor and
        // resolved from di. The second argument is a fixed false.
        di.registerSingleton<BuildData> { CommonBuildDataImpl(di.get(), false) }

        di.registerSingleton<SdkBuildData> { SdkBuildData() }
        di.registerSingleton<BuildingsManager> { BuildingsManagerImpl() }
        di.registerSingleton<Utils> { UtilsImpl() }
        di.registerSingleton<CommonRuntimeDataProvider> { CommonRuntimeDataProviderImpl() }

        di.registerSingleton<HttpClientProvider> { HttpClientProviderImpl() }
        // Its single dependency is resolved from globalDi, with its type inferred from
        // MetricRestRequestReporter's constructor.
        di.registerSingleton<RestRequestsReporter> { MetricRestRequestReporter(globalDi.get()) }
        // Builds a RestServiceImpl from three globally resolved dependencies. It then assigns its
        // logger property through also, after construction and before wrapping, so the logger is
        // set before UnauthenticatedRestServiceImpl receives the instance.
        di.registerSingleton<UnauthenticatedRestService> { UnauthenticatedRestServiceImpl(RestServiceImpl(globalDi.get(), globalDi.get(), globalDi.get()).also { it.logger = globalDi.get() }) }
        // The authenticated RestService is layered on top of the UnauthenticatedRestService
        // singleton registered just above instead of building its own RestServiceImpl.
        di.registerSingleton<RestService> { AuthenticatedRestServiceImpl(globalDi.get<UnauthenticatedRestService>()) }
        di.registerSingleton<NetworkManager> { NetworkManagerAndroid(globalDi.get<ContextProvider>().context) }
        // Takes three dependencies from globalDi, each typed by CachedDataProviderFactory's
        // constructor parameters.
        di.registerSingleton<CachedDataProviderFactory> { CachedDataProviderFactory(globalDi.get(), globalDi.get(), globalDi.get()) }
        di.registerSingleton<NetworkManager> { NetworkManagerAndroid(globalDi.get<ContextProvider>().context) }
        di.registerSingleton<BuildingsRestService> { BuildingsRestServiceImpl() }
        di.registerSingleton<LiveGeofenceManager> { LiveGeofenceManagerImpl() }
        // The database driver provider comes first, and the two database services registered after
        // it each receive one globally resolved dependency through their constructors.
        di.registerSingleton<DatabaseDriverProvider> { CommonDatabaseDriverProviderImpl(globalDi.get()) }
        di.registerSingleton<BuildingsDatabaseService> { BuildingsDatabaseServiceImpl(globalDi.get()) }
        di.registerSingleton<TimeJumpsDatabaseService> { TimeJumpsDatabaseServiceImpl(globalDi.get()) }
        // General logging uses an SdkELog of type LOG.
        di.registerSingleton<ELog> { SdkELog(ELog.Type.LOG) }
        // Metric wraps its own SdkELog of type METRIC, not the ELog singleton from the line above,
        // so the two use separate logger instances.
        di.registerSingleton<Metric> { MetricImpl(SdkELog(ELog.Type.METRIC)) }
        di.registerSingleton<ELogIOManager> { ELogIOManagerImpl() }
        di.registerSingleton<EmptyTimeJumpReporter> { EmptyTimeJumpReporter() }
        di.registerSingleton<TimeJumpReporter> { TimeJumpReporterImpl() }
        di.registerSingleton<AppStateProvider> { AppStateProviderImpl() }
        di.registerSingleton<SupportSensorsManager> { SupportSensorsManagerImpl(globalDi.get()) }
        // Requests for SensorsManagerMetadataProvider are answered with the SupportSensorsManager
        // registration instead of a second SupportSensorsManagerImpl.
        di.registerSingleton<SensorsManagerMetadataProvider> { globalDi.get<SupportSensorsManager>() }
        di.registerSingleton<TimeProvider> { TimeProviderImpl() }
        di.registerSingleton<UserSessionIdProvider> { UserSessionIdProviderImpl() }
        di.registerSingleton<HandlerFactory> { HandlerFactoryImpl() }
        di.registerSingleton<WakeLockFactory> { WakeLockFactoryImpl(globalDi.get()) }
        // Both constructor arguments are resolved from globalDi with types inferred from
        // SensorsDataProviderFactoryImpl's parameters.
        di.registerSingleton<SensorsDataProviderFactory> { SensorsDataProviderFactoryImpl(globalDi.get(), globalDi.get()) }
        di.registerSingleton<SystemSensorManager> { SystemSensorManagerImpl() }

        // The base class's initialize runs only after every registration in this method has been
        // made.
        super.initialize(di)
    }
}
