/*
 * An amount with its currency unit, both nullable, so either may be missing.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class Price(
    val currencyAmount: Double?,
    val currencyUnit: String?
) : Serializable
