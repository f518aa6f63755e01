/*
 * Names a zone with its store IDs and time zone; storeCount is held as a String.
 */
package com.miroro.sparkdriver.data.model.zonechange

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Zone(
    val zoneName: String,
    val storeCount: String,
    val storeIds: List<String>,
    val timeZone: String
) : Parcelable
