/*
 * Turns a delete-account reason into a read-only two-entry map keyed "reasonDescription" and
 * "reasonCode".
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode

fun DeleteAccountReasonCode.toMap() = mapOf(
    "reasonDescription" to reasonDescription,
    "reasonCode" to reasonCode
)
