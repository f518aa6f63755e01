/*
 * Maps a transaction status update to the text shown for it.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import com.miroro.sparkdriver.data.model.earnings.TransactionStatusUpdate

fun TransactionStatusUpdate.getTransactionText(context: Context): String =
    when (status) {
        // Only a paid status includes its date in the text.
        TransactionStatus.DDI_PAID -> context.getString(
            R.string.status_paid_on,
            date.formatTo("MMM. d")
        )
        TransactionStatus.DDI_INPROCESS,
        TransactionStatus.DDI_PENDING,
        TransactionStatus.DDI_REQUEST_SENT -> context.getString(R.string.status_payment_sent_to)
        TransactionStatus.DDI_FAILED,
        TransactionStatus.DDI_REQUEST_FAILED -> context.getString(R.string.status_payment_processing)
        // An unknown status yields an empty string; the when has no else branch, so any new status
        // must be added here.
        TransactionStatus.UNKNOWN -> ""
    }
