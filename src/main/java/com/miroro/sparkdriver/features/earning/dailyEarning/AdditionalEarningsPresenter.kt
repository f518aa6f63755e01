/*
 * Turns one earnings adjustment into screen content and routes learn-more taps. initialize is the
 * entry point: it branches on the adjustment type, formats the date range, sets the title and
 * learn-more card, and always ends by filling the header with the range and the currency-formatted
 * amount. Every view call goes through the nullable view, so calls are skipped while no view is
 * attached.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.earnings.EarningAdjustment
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.formatToUTC
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType

class AdditionalEarningsPresenter : LifecyclePresenter<IAdditionalEarningView>() {

    private fun setupAdjustmentDetails(adjustment: EarningAdjustment, currency: String) {
        var description = ""

        // Adjustment payments format the end date as a day only, so the range omits the month at
        // its end. Healthcare payments show the month on both ends. Any other type leaves
        // description empty and sets no title or card, but the header is still filled.
        if (EarningDetailType.isEarningsAdjustmentPayment(adjustment.type)) {
            val startDate = adjustment.startDate?.formatToUTC("MMM. d")
            val endDate = adjustment.endDate?.formatToUTC("d")
            description = String.format("%s - %s", startDate, endDate)

            view?.setupExtraHeaderDetails(description)

            setupTitleAndLearnMoreInformation(
                title = R.string.earnings_adjustment,
                description = R.string.earnings_adjustment_desc,
                type = EarningDetailType.EARNINGS_ADJUSTMENT_PAYMENT
            )
        } else if (EarningDetailType.isHealthCareSubsidyPayment(adjustment.type)) {
            val startDate = adjustment.startDate?.formatToUTC("MMM. d")
            val endDate = adjustment.endDate?.formatToUTC("MMM. d")
            description = "$startDate - $endDate"

            setupTitleAndLearnMoreInformation(
                title = R.string.healthcare_subsidy,
                description = R.string.healthcare_subsidy_desc,
                type = EarningDetailType.HEALTHCARE_SUBSIDY_PAYMENT
            )
        }

        view?.setupAdjustmentHeader(description, adjustment.amount.formatEarningValue(currency))
    }

    private fun setupTitleAndLearnMoreInformation(
        title: Int,
        description: Int,
        type: EarningDetailType
    ) {
        view?.setTitle(title)

        // The same title resource labels both the toolbar and the card.
        view?.setupLearnMoreCard(title, description, type)
    }

    fun initialize(adjustment: EarningAdjustment, currency: String) {
        setupAdjustmentDetails(adjustment, currency)
    }

    fun learnMoreClicked(type: EarningDetailType) {
        // Any type other than an adjustment payment goes to the subsidy screen, not only the
        // healthcare type.
        if (type == EarningDetailType.EARNINGS_ADJUSTMENT_PAYMENT) {
            view?.launchWebViewUrl(
                R.string.earnings_adjustment,
                LEARN_MORE_ADJUSTMENT_URL
            )
        } else {
            view?.navigateToHealthCareSubsidyScreen()
        }
    }

    companion object {
        /**
         * Opened in the web view under the earnings adjustment title.
         */
        private const val LEARN_MORE_ADJUSTMENT_URL =
            "https://driver-docs.example/documents/us/v1/Prop22Earnings"
    }
}
