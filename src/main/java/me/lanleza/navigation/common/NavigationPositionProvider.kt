/*
 * Declares read-only navigation position access: a current snapshot, state flows for building and
 * session id, and an update flow.
 */
package me.lanleza.navigation.common

import androidx.annotation.Keep

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.common.models.NavigationPosition

@Keep
public interface NavigationPositionProvider : DiProvidable {
    public val currentPosition: NavigationPosition
    public val currentBuilding: StateFlow<NavigationBuilding>
    public val currentSessionId: StateFlow<String>
    /**
     * Unlike the StateFlows above, a SharedFlow need not hold a current value for new collectors.
     */
    public val positionUpdates: SharedFlow<NavigationPosition>
}
