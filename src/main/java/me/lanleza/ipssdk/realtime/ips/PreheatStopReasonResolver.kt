/*
 * Decides from the preheating flag, lock state and remote config whether positioning should stop,
 * and returns either the stop reason or null to start.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig
import me.lanleza.positioningengine.common.EngineStopReason

internal object PreheatStopReasonResolver {
    /**
     * Returns the reason to stop positioning, or null when positioning should be started.
     */
    fun resolve(preheatingEnabled: Boolean, lockState: Int, remoteConfig: RemoteConfig): EngineStopReason? {
        // The first matching branch wins, so disabled preheating beats lockState 0. Null is
        // returned only when both auto-start and polygonal geofencing are enabled.
        return when {
            !preheatingEnabled -> EngineStopReason.UserInitiated("preheating was disabled")

            lockState == 0 -> EngineStopReason.Logout

            remoteConfig.realTime.positioning.enableAutoStartPositioning &&
                    remoteConfig.realTime.geofence.usePolygonalGeofence -> null

            else -> EngineStopReason.Custom("config change")
        }
    }
}
