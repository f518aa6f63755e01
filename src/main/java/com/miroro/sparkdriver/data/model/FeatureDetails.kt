package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * Whether one capability is switched on for the driver.
 */
data class FeatureDetails(
    val featureEnabled: Boolean = false
) : Serializable
