package me.lanleza.internal.infra.utils.android

import androidx.annotation.Keep

import kotlinx.coroutines.flow.j0

import me.lanleza.internal.infra.utils.core.ActiveProcessManager
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface AndroidPermissionManager : ActiveProcessManager, DiProvidable {
    fun isLocationPermissionGranted(): j0<Boolean>
}
