/*
 * Parcelable progress of one incentive event, with target, actual and remaining counts, plus tiers
 * that may be null.
 */
package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventProgress(
    val eventName: String,
    val summary: String,
    val target: Int,
    val actual: Int,
    val remaining: Int,
    val tiers: List<Tier>?
) : Parcelable
