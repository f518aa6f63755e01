/*
 * Groups three non-null FeatureDetails: location tracking, driver performance and booster offer.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class Capability(
        val locationTracking: FeatureDetails,
        val driverPerformance: FeatureDetails,
        val boosterOffer: FeatureDetails
): Serializable
