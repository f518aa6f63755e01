/*
 * Parcelable summary of one incentive: its ids, name and summary, end time as both a Date and
 * epoch millis, type, status, target amount and a list of per-event progress.
 */
package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only eventConjunctionType and executionId have defaults, so every other field must be given on
 * construction.
 */
@Parcelize
data class IncentiveDetails(
    val incentiveId: String,
    val incentiveName: String,
    val incentiveSummary: String,
    val incentiveEndDate: Date,
    val incentiveEndDateEpochMillis: Long,
    val eventConjunctionType: String? = null,
    val incentiveConfigType: IncentiveConfigType?,
    val executionId: String? = null,
    val showProgressBar: Boolean,
    val eventProgress: List<EventProgress>,
    val incentiveTrackingId: String,
    val incentiveType: IncentiveType,
    val targetIncentiveAmount: Double,
    val incentiveStatus: IncentiveStatus
): Parcelable
