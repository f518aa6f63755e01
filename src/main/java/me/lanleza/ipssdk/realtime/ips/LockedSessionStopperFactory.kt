/*
 * Builds a new AutomaticLockedSessionStopper on each call, from Positioning's
 * lockedSessionStopperDelegate and the scope returned by Positioning.singleThreadScope().
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticLockedSessionStopper

internal object LockedSessionStopperFactory : () -> AutomaticLockedSessionStopper {
    override fun invoke(): AutomaticLockedSessionStopper {
        return AutomaticLockedSessionStopper(
                sessionStopperDelegate = Positioning.lockedSessionStopperDelegate,
                coroutineScope = Positioning.singleThreadScope()
            )
    }
}
