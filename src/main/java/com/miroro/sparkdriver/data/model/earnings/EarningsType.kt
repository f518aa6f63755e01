/*
 * Gson-mapped earnings amount with optional details; alternate keys let this class also read
 * incentive and adjustment payloads.
 */
package com.miroro.sparkdriver.data.model.earnings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EarningsType (
    @SerializedName(value = "amount", alternate = ["incentiveAmount"]) val amount: Double,
    @SerializedName(value = "details", alternate = ["incentiveNames", "adjustmentNames"]) val detailsList: List<EarningDetails>? = null,
    val name: String? = null
) : Serializable
