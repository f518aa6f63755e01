/*
 * Formats a day's earning record for display: day-of-week lookup, date labels and amounts passed
 * through formatEarningValue with the record's currency.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.features.earning.barChart.DayOfWeek

fun DailyEarning.getDayOfWeek(): DayOfWeek = DayOfWeek.getValue(dayName)

fun DailyEarning.getEarningDay(): String = date.formatTo("d")

fun DailyEarning.getPostedDate(): String = date.formatTo("EE, MMM. d")

fun DailyEarning.getValueFormatted(): String = transactionAmount
    .formatEarningValue(currency)

/**
 * A missing earning part or a null amount shows "-" rather than a formatted zero.
 */
fun DailyEarning.getTripEarningValueFormatted(): String = tripEarning?.amount
    ?.formatEarningValue(currency)
    ?: "-"

fun DailyEarning.getBonusValueFormatted(): String = incentiveBonusEarning?.amount
    ?.formatEarningValue(currency)
    ?: "-"

fun DailyEarning.getAdjustmentValueFormatted(): String = adjustmentEarning?.amount
    ?.formatEarningValue(currency)
    ?: "-"

fun DailyEarning.getAdjustmentCreditValueFormatted(): String = adjustmentCredit?.amount
    ?.formatEarningValue(currency)
    ?: "-"

/**
 * True when any of the four extras lists has at least one entry.
 */
fun DailyEarning.hasExtras() = extras.run {
    tips.isNotEmpty() ||
            incentiveList.isNotEmpty() ||
            adjustmentsList.isNotEmpty() ||
            adjustmentsCreditList.isNotEmpty()
}

/**
 * Only a strictly positive amount counts; zero or negative gives false.
 */
fun DailyEarning.hasTransaction() = transactionAmount > 0
