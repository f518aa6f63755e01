/*
 * Declares an AndroidPermissionManager that exposes location permission as observable state.
 */
package me.lanleza.internal.infra.utils.android

import androidx.annotation.Keep

import kotlinx.coroutines.flow.StateFlow

import me.lanleza.internal.infra.utils.core.ActiveProcessManager
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface AndroidPermissionManager : ActiveProcessManager, DiProvidable {
    /**
     * Because this is a StateFlow, collectors get the current value at once and then each change.
     */
    fun isLocationPermissionGranted(): StateFlow<Boolean>
}
