/*
 * Holds the tips, incentives, earnings adjustments and adjustment credits as separate lists, each
 * read from its JSON key and defaulting to empty.
 */
package com.miroro.sparkdriver.data.model.earnings

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Extra(
    val tips: ArrayList<Tip> = arrayListOf(),
    @SerializedName("incentive") val incentiveList: ArrayList<Incentive> = arrayListOf(),
    @SerializedName("earningsAdjustments") val adjustmentsList: ArrayList<EarningAdjustment> = arrayListOf(),
    @SerializedName("adjustmentCredits") val adjustmentsCreditList: ArrayList<AdjustmentCredit> = arrayListOf()
) : Serializable
