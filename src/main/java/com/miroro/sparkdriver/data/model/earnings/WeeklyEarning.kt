/*
 * Models one week of earnings: totals, counts, status, date range, daily and outstanding
 * breakdowns, and optional earnings categories. Gson's SerializedName maps the JSON keys
 * incentive, adjustments and tripEarnings onto the differently named fields.
 */
package com.miroro.sparkdriver.data.model.earnings

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class WeeklyEarning(
        val transactionAmountInWeek: Double,
        val deliveriesAmount: Double,
        val tipAmount: Double,
        val transactionStatus: TransactionStatus,
        val noOfTransactionInWeek: Int,
        val noOfTipTransactionInWeek: Int,
        var seqNumber: Int,
        val currency: String,
        val weekStartDate: Date,
        val weekEndDate: Date,
        val dailyEarnings: List<DailyEarning>,
        val outstanding: List<DailyEarning>,
        @SerializedName("incentive")
        val incentiveBonusEarning: EarningsType? = null,
        @SerializedName("adjustments")
        val adjustmentEarning: EarningsType? = null,
        @SerializedName("tripEarnings")
        val tripEarning: EarningsType? = null,
        val adjustmentCredits: EarningsType? = null,
        val unconfirmedTips: UnconfirmedTips? = null

): Serializable {

    /**
     * True only when outstanding holds at least one entry; a null or empty list yields false.
     */
    val hasOutstanding: Boolean
        get() = !(outstanding == null || outstanding.isEmpty())
}
