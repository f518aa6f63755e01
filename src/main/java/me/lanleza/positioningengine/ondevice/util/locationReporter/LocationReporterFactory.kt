/*
 * Declares a factory with two ways to build a location reporter for an engine: from the login's
 * credentials together with the engine config, or from a prepared LocationReporterConfig.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter

import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.engine.EngineConfig
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

/** Makes the reporter that sends an engine's positions to the server. */
internal interface LocationReporterFactory : DiProvidable {
    /**
     * The login variant takes the credentials and engine config in place of a prepared config.
     */
    fun create(
        lanlezaApiProvider: LanlezaApiProvider,
        engine: PositioningEngine,
        credentials: PositioningEngineCredentials,
        engineConfig: EngineConfig,
    ): LocationReporter

    /**
     * This variant takes every setting from the given config.
     */
    fun create(lanlezaApiProvider: LanlezaApiProvider, engine: PositioningEngine, config: LocationReporterConfig): LocationReporter
}
