/*
 * Describes the remote config as serializable data classes nested one inside another: RemoteConfig
 * wraps RealTimeConfig, which groups the positioning, geofence, misc and navigation settings.
 * Navigation is kept in its response form under the "navigation" key and becomes a
 * NavigationConfig only when read.
 */
package me.lanleza.ipssdk.base.remoteconfig

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataModel.geofence.CircleBasedStrategyConfig
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfig
import me.lanleza.internal.services.dataModel.geofence.PolygonBasedStrategyConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationConfigResponse
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig

/**
 * The config the remote config service returns for a user. Keys the server leaves out keep the
 * defaults below, which are also the config before the first refresh.
 */
@Keep
@Serializable
internal data class RemoteConfig(val realTime: RealTimeConfig = RealTimeConfig())

/**
 * The geofence default is spelled out here in full: a 10 000 ms stability limit, the circle and
 * polygon strategy values, no extra percentage to enter and usePolygonalGeofence off.
 */
@Keep
@Serializable
internal data class RealTimeConfig(
    val positioning: PositioningConfig = PositioningConfig(),
    val geofence: GeofenceConfig = GeofenceConfig(
        geofenceStabilityTimeLimitMillis = 10_000L,
        circleConfig = CircleBasedStrategyConfig(1000.0, 300.0, 60.0, 10.0, true, 60.0),
        polygonConfig = PolygonBasedStrategyConfig(1000.0, 300.0, 30.0, 10.0),
        additionalPercentageToEnterGeofence = 0.0,
        usePolygonalGeofence = false,
    ),
    val misc: MiscConfig = MiscConfig(),
    @SerialName("navigation") private val navigationResponse: NavigationConfigResponse = NavigationConfigResponse(),
) {
    /**
     * Calls toNavigationConfig on each access; no converted value is stored.
     */
    val navigationConfig: NavigationConfig get() = navigationResponse.toNavigationConfig()
}

/**
 * By default data expires after 7 days, the device data fetch times out after 5 seconds, and the
 * debug data manager is off.
 */
@Keep
@Serializable
internal data class MiscConfig(
    val dataExpirationTimeDays: Int = 7,
    val deviceDataFetchTimeoutSeconds: Double = 5.0,
    val dontClearAllELogsLastMinutes: Int = 60,
    val dontClearUploadManagerCacheLastDays: Int = 1,
    val eventTagsCachingEnabled: Boolean = true,
    val debugDataManagerEnabled: Boolean = false,
) {
    fun isDebugDataManagerEnabled(): Boolean = debugDataManagerEnabled
}
