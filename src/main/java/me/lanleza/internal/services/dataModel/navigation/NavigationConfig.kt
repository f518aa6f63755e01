package me.lanleza.internal.services.dataModel.navigation

import androidx.annotation.Keep

/** The navigation settings of the remote config, with NavigationConfigResponse's defaults filled in. */
@Keep
data class NavigationConfig(
    val isNavigationDataPreloadingEnabled: Boolean,
    val minDistanceToRecalculateNavRouteMeters: Double,
    val shouldUseTailTrimming: Boolean,
    val tailTrimmingMaxPositionJumpMeters: Double,
    val tailTrimmingAcceptableDistanceToRouteSegmentMeters: Double,
    val tailTrimmingRouteSegmentLengthMeters: Double,
    val tailTrimmingDistanceShrinkingRatio: Double,
    val tailTrimmingRouteRecalculationDistanceMeters: Double,
    val tailTrimmingAllowFirstWaypointTrimming: Boolean,
    val tailTrimmingFirstWaypointTrimmingMaxDistance: Double,
    val minDistanceBetweenStartAndPosition: Double
)
