package me.lanleza.navigation.common

import androidx.annotation.Keep

import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.j0

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.common.models.NavigationPosition

@Keep
public interface NavigationPositionProvider : DiProvidable {
    /**
     * A plain property: each read gives one value, not updates.
     */
    public val currentPosition: NavigationPosition
    public val currentBuilding: j0<NavigationBuilding>
    public val currentSessionId: j0<String>
    public val positionUpdates: a0<NavigationPosition>
}
