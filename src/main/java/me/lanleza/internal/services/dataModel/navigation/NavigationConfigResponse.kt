/*
 * Holds navigation settings decoded by kotlinx.serialization, with every value optional, and turns
 * them into a NavigationConfig. Each null value is replaced by a fixed number or flag, so the
 * result has no gaps. @Keep stops code shrinking from removing or renaming the class.
 */
package me.lanleza.internal.services.dataModel.navigation

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out a key still decodes, with that
 * field null.
 */
@Serializable
@Keep
data class NavigationConfigResponse(
    val isNavigationDataPreloadingEnabled: Boolean? = null,
    val minDistanceToRecalculateNavRouteMeters: Double? = null,
    val shouldUseTailTrimming: Boolean? = null,
    val tailTrimming_maxPositionJumpMeters: Double? = null,
    val tailTrimming_AcceptableDistanceToRouteSegmentMeters: Double? = null,
    val tailTrimming_RouteSegmentLengthMeters: Double? = null,
    val tailTrimming_DistanceShrinkingRation: Double? = null,
    val tailTrimming_RouteRecalculationDistanceMeters: Double? = null,
    val tailTrimming_AllowFirstWaypointTrimming: Boolean? = null,
    val tailTrimming_FirstWaypointTrimmingMaxDistance: Double? = null,
    val minDistanceBetweenStartAndPosition: Double? = null
) {
    // Missing values fall back to the built-in navigation defaults.
    fun toNavigationConfig(): NavigationConfig {
        // Arguments are positional and must follow NavigationConfig's constructor order. For
        // example, a response with only shouldUseTailTrimming = false gives false there, 8.0 for
        // the max jump and 0.75 for the shrinking ratio.
        return NavigationConfig(
            isNavigationDataPreloadingEnabled ?: true,
            minDistanceToRecalculateNavRouteMeters ?: 1.0,

            shouldUseTailTrimming ?: true,
            tailTrimming_maxPositionJumpMeters ?: 8.0,
            tailTrimming_AcceptableDistanceToRouteSegmentMeters ?: 3.5,
            tailTrimming_RouteSegmentLengthMeters ?: 0.5,
            tailTrimming_DistanceShrinkingRation ?: 0.75,
            tailTrimming_RouteRecalculationDistanceMeters ?: 2.0,
            tailTrimming_AllowFirstWaypointTrimming ?: true,
            tailTrimming_FirstWaypointTrimmingMaxDistance ?: 5.0,
            minDistanceBetweenStartAndPosition ?: 0.05
        )
    }
}
