/*
 * Holds one tip reimbursement entry as a name, type and amount.
 */
package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable

data class TipReimbursement(
    val name: String,
    val type: String,
    val amount: Double
) : Serializable
