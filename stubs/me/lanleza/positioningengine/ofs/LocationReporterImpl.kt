// Stand-in for the engine's location reporter (it sends the engine's positions over the event manager; the engine is a device this build does not have): it keeps its settings and sends nothing.
package me.lanleza.positioningengine.ofs

import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.eventManager.EventManagerFactory
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporter
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporterConfig

internal class LocationReporterImpl(
    private val engine: PositioningEngine,
    private val config: LocationReporterConfig,
    private val eventManagerFactory: EventManagerFactory,
    private val deviceIdProvider: DeviceIdProvider,
    private val timeProvider: TimeProvider,
    private val lanlezaApiProvider: LanlezaApiProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : LocationReporter {
    override var userId: String = ""
    override var enabled: Boolean = false
}
