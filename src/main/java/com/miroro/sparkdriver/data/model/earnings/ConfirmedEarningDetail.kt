package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

/**
 * One line of a trip's confirmed earnings (a pay part or a tip). An adjusted tip has the tag
 * "AdjustedTip" and keeps the amount before the adjustment in preTipAmount.
 */
data class ConfirmedEarningDetail(
    val name: String,
    val amount: Double = 0.0,
    val type: String? = null,
    val tag: String = "",
    val preTipAmount: Double? = null,
    val tipEarningDate: Date? = null,
    val tipReimbursement: TipReimbursement? = null
) : Serializable
