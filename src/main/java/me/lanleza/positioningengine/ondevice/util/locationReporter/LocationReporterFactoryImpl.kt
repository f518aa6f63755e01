/*
 * Builds LocationReporterImpl instances from the engine, a REST API provider and services looked
 * up from the shared di container on every call: the event manager factory, device ID provider,
 * time provider and coroutine context provider. One overload derives a LocationReporterConfig from
 * credentials and an EngineConfig, then sets the user and enabled state. The other takes a
 * ready-made config and sets neither.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter

import java.util.concurrent.TimeUnit

import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataModel.engine.EngineConfig
import me.lanleza.internal.services.eventManager.EventManagerFactory
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.ofs.LocationReporterImpl
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

internal class LocationReporterFactoryImpl : LocationReporterFactory {

    /**
     * Second-based EngineConfig settings are converted to milliseconds by multiplying by
     * TimeUnit.SECONDS.toMillis(1), which is 1000, so a 30-second interval becomes 30000 ms. The
     * retry intervals are already in milliseconds and pass through unchanged, as do the timeout
     * count and the queue limit.
     */
    override fun create(
        lanlezaApiProvider: LanlezaApiProvider,
        engine: PositioningEngine,
        credentials: PositioningEngineCredentials,
        engineConfig: EngineConfig,
    ): LocationReporter = LocationReporterImpl(
            engine,
            LocationReporterConfig(
                apiKey = credentials.apiKey,
                spaceId = credentials.spaceId,
                locationReportingIntervalMillis = (engineConfig.locationReportingIntervalSeconds * TimeUnit.SECONDS.toMillis(1)).toLong(),
                locationReportingTimeoutMillis = (engineConfig.locationReportingTimeoutSeconds * TimeUnit.SECONDS.toMillis(1)).toLong(),
                locationReportingTimeoutsToConsiderDisconnection = engineConfig.locationReportingTimeoutsToFail,
                locationReportingQueueLimit = engineConfig.locationReportingQueueLimit,
                locationReportingConnectionRetryInitialIntervalMillis = engineConfig.locationReportingConnectionRetryInitialIntervalMillis,
                locationReportingConnectionRetryMaxIntervalMillis = engineConfig.locationReportingConnectionRetryMaxIntervalMillis,
            ),
            di.get(EventManagerFactory::class, null),
            di.get(DeviceIdProvider::class, null),
            di.get(TimeProvider::class, null),
            lanlezaApiProvider,
            di.get(CoroutineContextProvider::class, null),
        ).apply {
            // These are set inside apply after construction, so the caller gets the reporter back
            // with userId and enabled already assigned.
            this.userId = credentials.userId
            this.enabled = engineConfig.enableLocationReporting
        }

    override fun create(lanlezaApiProvider: LanlezaApiProvider, engine: PositioningEngine, config: LocationReporterConfig): LocationReporter =
        LocationReporterImpl(
            engine,
            config,
            di.get(EventManagerFactory::class, null),
            di.get(DeviceIdProvider::class, null),
            di.get(TimeProvider::class, null),
            lanlezaApiProvider,
            di.get(CoroutineContextProvider::class, null),
        )

}
