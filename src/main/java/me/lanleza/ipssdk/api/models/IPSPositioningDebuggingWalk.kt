package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalk

/**
 * A class representing the debugging walk for the IPS position provider.
 *
 * @constructor Internal constructor.
 */
@Keep
class IPSPositioningDebuggingWalk internal constructor(
    internal val walk: PositioningDebuggingWalk,
)
