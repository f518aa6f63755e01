/*
 * Formats a weekly earnings record for display. Each optional earning component is formatted
 * through formatEarningValue with the record's currency, or shown as "-" when the component or its
 * amount is null. The period text is built from the week's start and end dates.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning

fun WeeklyEarning.getAdjustmentCreditValueFormatted(): String =
    adjustmentCredits?.amount?.formatEarningValue(currency) ?: "-"

fun WeeklyEarning.getAdjustmentValueFormatted(): String =
    adjustmentEarning?.amount?.formatEarningValue(currency) ?: "-"

fun WeeklyEarning.getBonusesValueFormatted(): String =
    incentiveBonusEarning?.amount?.formatEarningValue(currency) ?: "-"

fun WeeklyEarning.getPeriodFormatted(context: Context): String {
    return context.getString(
        R.string.period_time,
        weekStartDate.formatTo("MMM. d"),
        weekEndDate.formatTo("MMM. d")
    )
}

fun WeeklyEarning.getTripEarningValueFormatted(): String =
    tripEarning?.amount?.formatEarningValue(currency) ?: "-"

fun WeeklyEarning.getValueFormatted(): String =
    transactionAmountInWeek.formatEarningValue(currency)

fun WeeklyEarning.hasTransaction(): Boolean {
    // A total of zero or below counts as no transaction.
    return transactionAmountInWeek > 0
}
