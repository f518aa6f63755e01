package com.miroro.sparkdriver.data.model.earnings

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.trip.Trip
import java.io.Serializable
import java.util.Date

/**
 * One day of a driver's earnings, as the earnings service answers it and as the weekly earning
 * lists it. The earning kinds are read under the same keys as in WeeklyEarning. Every field type
 * must be Serializable, as WeeklyEarning is.
 */
data class DailyEarning(
    val dayName: String,
    val date: Date,
    val currency: String,
    val transactionAmount: Double = 0.0,
    val deliveriesAmount: Double = 0.0,
    val tipAmount: Double = 0.0,
    val transactionStatus: TransactionStatus? = null,
    @SerializedName("incentive")
    val incentiveBonusEarning: EarningsType? = null,
    @SerializedName("adjustments")
    val adjustmentEarning: EarningsType? = null,
    @SerializedName("tripEarnings")
    val tripEarning: EarningsType? = null,
    @SerializedName("adjustmentCredits")
    val adjustmentCredit: EarningsType? = null,
    val details: List<EarningDetails>? = null,
    val trips: List<Trip> = emptyList(),
    val extras: Extra = Extra(),
    val unconfirmedTips: UnconfirmedTips? = null
) : Serializable
