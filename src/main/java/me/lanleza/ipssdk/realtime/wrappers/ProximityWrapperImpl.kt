/*
 * Every read of the scope goes straight to Proximity.coroutineScope; nothing is cached here.
 */
package me.lanleza.ipssdk.realtime.wrappers

import kotlinx.coroutines.CoroutineScope

import me.lanleza.ipssdk.realtime.ips.Proximity

internal class ProximityWrapperImpl : ProximityWrapper {

    override val proximityCoroutineScope: CoroutineScope
        get() = Proximity.coroutineScope
}
