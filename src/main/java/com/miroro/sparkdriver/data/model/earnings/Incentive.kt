/*
 * One incentive payment: amount, date, name and an optional transaction status update.
 */
package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

data class Incentive(
    val amount: Double,
    val date: Date,
    val incentiveName: String,
    val transactionStatusUpdate: TransactionStatusUpdate?,
) : Serializable
