/*
 * Wraps each engine positioning update in a Position tagged with the active building's id and
 * configured GMT time zone, and passes it with the raw update to CoreLogic.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun collectPositioningUpdates(engine: PositioningEngine) {
    engine.positioningUpdates.collect { positioningEngineUpdate ->
        CoreLogic.onPositioningUpdate(
            Position(
                positioningEngineUpdate,
                CoreLogic.activeBuilding?.id ?: "",
                CoreLogic.config().timeZoneGmt
            ),

            positioningEngineUpdate
        )
    }
}
