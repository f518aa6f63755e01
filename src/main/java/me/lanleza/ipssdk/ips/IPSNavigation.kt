package me.lanleza.ipssdk.ips

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.ipssdk.api.models.IPSWaypoint

/** The SDK's navigation entry points. */
@Keep
object IPSNavigation {
    private val waypoints = MutableStateFlow<List<IPSWaypoint>>(emptyList())

    /** The waypoints the live navigation leads through; empty when it leads nowhere. */
    internal val liveNavigationWayPoints: StateFlow<List<IPSWaypoint>> get() = waypoints

    /** Sets the waypoints of the live navigation; an empty list ends it. */
    @JvmStatic
    fun setLiveNavigationWayPoints(wayPoints: List<IPSWaypoint>) {
        waypoints.value = wayPoints.toList()
    }
}
