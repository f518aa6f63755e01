package com.miroro.sparkdriver.features.earning.dailyEarning

import com.miroro.sparkdriver.features.earning.ui.EarningDetailType

/**
 * The additional earnings screen: its header, adjustment details and learn-more card.
 */
interface IAdditionalEarningView {
    fun setTitle(titleText: Int)
    fun setupExtraHeaderDetails(extraText: String)
    fun setupAdjustmentHeader(adjustmentPeriod: String, amount: String)
    fun setupLearnMoreCard(title: Int, description: Int, type: EarningDetailType)
    fun launchWebViewUrl(title: Int, url: String)
    fun navigateToHealthCareSubsidyScreen()
}
