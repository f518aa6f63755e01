/*
 * Builds a new AutomaticSessionStopperImpl on each call, from Positioning's sessionStopperDelegate
 * and the scope returned by Positioning.singleThreadScope().
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticSessionStopperImpl

internal object SessionStopperFactory : () -> AutomaticSessionStopperImpl {
    override fun invoke(): AutomaticSessionStopperImpl {
        return AutomaticSessionStopperImpl(
                sessionStopperDelegate = Positioning.sessionStopperDelegate,
                coroutineScope = Positioning.singleThreadScope()
            )
    }
}
