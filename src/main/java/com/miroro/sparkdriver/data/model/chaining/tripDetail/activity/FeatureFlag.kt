package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import java.io.Serializable

/**
 * Per-activity switches sent with the trip: pickup status, scanning and order-not-ready handling.
 */
data class FeatureFlag(
    val pickStatusEnabled: Boolean = false,
    val scanningEnabled: Boolean = false,
    val isScanningMandatory: Boolean = false,
    val itemLevelScanningEnabled: Boolean = false,
    val orderNotReadyEnabled: Boolean = false,
    val orderNotReadyConfirmationTimer: Int = 0,
    val restrictionInfo: ActivityRestrictionInfo = ActivityRestrictionInfo(isContainAlcohol = false, idScanEnabled = false)
) : Serializable
