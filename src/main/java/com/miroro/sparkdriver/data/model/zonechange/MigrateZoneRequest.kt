/*
 * Bundles a target market, store IDs and time zone; currentMarket may be null and updatedBy
 * defaults to "APP".
 */
package com.miroro.sparkdriver.data.model.zonechange

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MigrateZoneRequest(
    val currentMarket: String?,
    val market: String,
    val storeId: List<String>,
    val timeZone: String,
    val updatedBy: String = "APP"
) : Parcelable
