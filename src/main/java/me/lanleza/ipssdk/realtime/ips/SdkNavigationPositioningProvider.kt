package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.navigation.common.NavigationPositionProvider
import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.common.models.NavigationPosition

/**
 * The SDK's positions for navigation. On-device navigation, which would read them, has no source in
 * this build, and nothing feeds it: it holds no position, no building and no session.
 */
internal class SdkNavigationPositioningProvider : NavigationPositionProvider {
    private val updates = MutableSharedFlow<NavigationPosition>(replay = 1)

    override val currentPosition: NavigationPosition
        get() = updates.replayCache.lastOrNull() ?: throw IllegalStateException("no position yet")
    override val currentBuilding: StateFlow<NavigationBuilding> = MutableStateFlow(NavigationBuilding("", emptyList()))
    override val currentSessionId: StateFlow<String> = MutableStateFlow("")
    override val positionUpdates: SharedFlow<NavigationPosition> get() = updates
}
