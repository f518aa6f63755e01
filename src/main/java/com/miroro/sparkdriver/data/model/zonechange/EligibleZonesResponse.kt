/*
 * Wraps a list of eligible Zone entries; Parcelize generates its Parcelable implementation.
 */
package com.miroro.sparkdriver.data.model.zonechange

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EligibleZonesResponse(
    val eligibleZones: List<Zone>
) : Parcelable
