/*
 * A tip on one order: amount, date, optional display name, status update and delivery time.
 */
package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

data class Tip(
    val amount: Double = 0.0,
    val date: Date,
    val orderId: String,
    val displayName: String? = null,
    val transactionStatusUpdate: TransactionStatusUpdate?,
    val deliveryTime: Date? = null
) : Serializable
