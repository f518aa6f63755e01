package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

/**
 * An adjustment paid to a driver on a day (listed in a daily earning's extras), with the period it
 * covers when there is one. type is read through EarningDetailType.
 */
data class EarningAdjustment(
    val amount: Double = 0.0,
    val date: Date,
    val name: String? = null,
    val displayName: String? = null,
    val type: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val transactionStatusUpdate: TransactionStatusUpdate? = null
) : Serializable
