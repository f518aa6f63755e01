/*
 * Collects the engine's active-map updates, passing each map's id to CoreLogic.onActiveMapChanged
 * as it arrives.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun collectActiveMap(engine: PositioningEngine) {
    engine.activeMapUpdates.collect { activeMap ->
        CoreLogic.onActiveMapChanged(activeMap.mapId)
    }
}
