/*
 * Builds a new AutomaticNotLockedSessionStopper on each call, from Positioning's
 * sessionStopperDelegate and the scope returned by Positioning.singleThreadScope().
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticNotLockedSessionStopper

internal object NotLockedSessionStopperFactory : () -> AutomaticNotLockedSessionStopper {
    override fun invoke(): AutomaticNotLockedSessionStopper {
        return AutomaticNotLockedSessionStopper(
                sessionStopperDelegate = Positioning.sessionStopperDelegate,
                coroutineScope = Positioning.singleThreadScope()
            )
    }
}
