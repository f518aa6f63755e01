package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

/**
 * A credit adjustment paid to a driver on a day (listed in a daily earning's extras).
 */
data class AdjustmentCredit(
    val amount: Double = 0.0,
    val date: Date,
    val name: String? = null,
    val transactionStatusUpdate: TransactionStatusUpdate? = null
) : Serializable
