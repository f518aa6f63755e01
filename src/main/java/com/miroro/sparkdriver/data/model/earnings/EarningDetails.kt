package com.miroro.sparkdriver.data.model.earnings

import java.io.Serializable

/**
 * One line of an earning's breakdown: its name and amount, the kind of line (see
 * EarningDetailType) and an optional message that explains it.
 */
data class EarningDetails(
    val name: String,
    val amount: Double = 0.0,
    val type: String? = null,
    val message: String? = null
) : Serializable
