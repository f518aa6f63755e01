/*
 * Immutable setup values in which only country, site and siteType lack defaults, so every caller
 * must pass those three.
 */
package com.miroro.compass.api.models

import com.miroro.compass.api.types.BusinessUnitTypes
import com.miroro.compass.api.types.SiteTypes
import com.miroro.data.Environments

/**
 * Defaults turn on map interaction, positioning start and automatic calibration; the other flags
 * start off, mapType null and env STAGE.
 */
data class CompassConfiguration(
    val country: String,
    val site: Int,
    val siteType: SiteTypes,
    val env: Environments = Environments.STAGE,
    val navigateToPin: Boolean = false,
    val multiPin: Boolean = false,
    val searchBar: Boolean = false,
    val centerMap: Boolean = false,
    val locationIngestion: Boolean = false,
    val mockUser: Boolean = false,
    val mapInteractive: Boolean = true,
    val mapType: String? = null,
    val startPositioning: Boolean = true,
    val automaticCalibration: Boolean = true,
    val businessUnitType: BusinessUnitTypes = BusinessUnitTypes.WALMART,
)
