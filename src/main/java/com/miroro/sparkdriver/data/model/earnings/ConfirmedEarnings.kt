package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable

/**
 * What a completed trip has paid: the total, its breakdown, the confirmed tips and a tip
 * reimbursement when there is one. Serializable, as the trip holding it is.
 */
data class ConfirmedEarnings(
    val amount: Double = 0.0,
    val detailsList: List<ConfirmedEarningDetail>? = null,
    val confirmedTipDetails: List<ConfirmedEarningDetail>? = null,
    val tipReimbursement: TipReimbursement? = null
) : Serializable
