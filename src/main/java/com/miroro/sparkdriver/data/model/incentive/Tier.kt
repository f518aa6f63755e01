package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tier of an incentive: the number of trips that reaches it and what it pays.
 */
@Parcelize
data class Tier(
    val sequence: Int,
    val thresholdEventCount: Int,
    val amount: Double
) : Parcelable
