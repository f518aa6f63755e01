package me.lanleza.ipssdk.realtime.wrappers

import kotlinx.coroutines.CoroutineScope

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Gives access to the coroutine scope of the proximity module.
 */
internal interface ProximityWrapper : DiProvidable {
    /**
     * Work launched in this scope shares the proximity module's cancellation.
     */
    val proximityCoroutineScope: CoroutineScope

}
