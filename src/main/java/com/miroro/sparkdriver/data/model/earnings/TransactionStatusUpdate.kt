/*
 * Pairs one transaction status with a date as a serializable status entry.
 */
package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable
import java.util.Date

data class TransactionStatusUpdate(
    val status: TransactionStatus,
    val date: Date
) : Serializable
