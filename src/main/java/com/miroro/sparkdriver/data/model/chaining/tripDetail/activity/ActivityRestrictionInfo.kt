/*
 * Serializable flags for alcohol content and whether ID scanning is enabled.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import java.io.Serializable

data class ActivityRestrictionInfo(
    val isContainAlcohol: Boolean,
    val idScanEnabled: Boolean
) : Serializable
