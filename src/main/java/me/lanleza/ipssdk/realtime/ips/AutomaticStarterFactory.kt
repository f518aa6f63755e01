/*
 * Builds a new AutomaticPositioningStarterImpl on each call, from a newly constructed Positioning
 * starter delegate and the scope returned by Positioning.singleThreadScope().
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticPositioningStarterImpl

internal object AutomaticStarterFactory : () -> AutomaticPositioningStarterImpl {
    override fun invoke(): AutomaticPositioningStarterImpl {
        return AutomaticPositioningStarterImpl(
                delegate = Positioning.AutomaticPositioningStarterDelegateImpl(),
                coroutineScope = Positioning.singleThreadScope()
            )
    }
}
