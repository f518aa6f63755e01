/*
 * Names the four kinds of extra earning row that DailyEarningsExtraItemList.bind switches on.
 */
package com.miroro.sparkdriver.features.earning.ui

enum class AdditionalEarningType {
    TIPS,
    BONUS,
    ADJUSTMENT,
    ADJUSTMENT_CREDIT
}
