package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.EngineStopReason

/**
 * Automatic positioning starter.
 */
internal interface AutomaticPositioningStarter {
    interface Delegate {

        @ConnectionState
        val connectionState: Int

        @PositioningEngineState
        val positioningEngineState: Int

        /**
         * Nullable, so callers must handle having no known position.
         */
        val lastKnownPosition: Position?

        suspend fun startPositioning(buildingId: String): Outcome<Unit, SdkError>

        /**
         * Failure is reported as an SdkError inside the returned Outcome.
         */
        suspend fun stopPositioning(reason: EngineStopReason): Outcome<Unit, SdkError>
    }

    /**
     * Start automatic position starter.
     */
    fun start()

    /**
     * Reset automatic position starter.
     */
    fun reset()

    /**
     * Stops positioning with the given reason, optionally disabling it for the user session.
     */
    fun stop(stopPositioningReason: EngineStopReason?, disableForUserSession: Boolean)

    /**
     * Disables automatic positioning starter for forMillis.
     */
    fun disable(forMillis: Long)
}
