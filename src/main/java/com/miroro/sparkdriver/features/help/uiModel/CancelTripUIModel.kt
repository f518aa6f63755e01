/*
 * Parcelable set of values for cancelling a trip, so it can travel between Android components.
 * Only tripId and rejectActionType are required. The defaults mean the order is treated as ready,
 * with confirmation shown, no price, and no tasks or stop.
 */
package com.miroro.sparkdriver.features.help.uiModel

import android.os.Parcelable
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelTripUIModel(
    val tripId: String,
    val rejectActionType: RejectActionType,
    val orderNotReady: Boolean = false,
    val orderNotReadyWaitTimer: Int = 0,
    val showCancelTripConfirmation: Boolean = true,
    val isEasyReturns: Boolean = false,
    val totalPriceValue: Double = 0.0,
    val taskIds: ArrayList<String> = arrayListOf(),
    val stopId: String = "",
    val pickReadyStatusEnabled: Boolean = false
) : Parcelable
