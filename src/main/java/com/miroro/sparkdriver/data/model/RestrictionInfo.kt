package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * What a task's order holds that needs checking at the door: alcohol (with or without an ID scan)
 * and pharmacy items. Kept in the tasks table by TaskDataSource.
 */
data class RestrictionInfo(
    val containAlcohol: Boolean = false,
    val idScanEnabled: Boolean = false,
    val containPharmacy: Boolean = false
) : Serializable
